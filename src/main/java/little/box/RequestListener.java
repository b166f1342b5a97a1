/*
 * Callback receiving a request code and the JSON text it produced.
 */
package little.box;

public interface RequestListener {
    public void onFinish(int requestCode, String jsonString);
}
