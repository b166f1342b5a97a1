/*
 * Receives ad load failures as the loader's name and the error code as text.
 */
package little.box;

public interface AdsListener {
    public void onError(String name, String message);
}
