/*
 * Immutable pair of two strings; ExitLoadTask reads the exit ad ids from one.
 */
package little.box;

class ConfigPair {
    private final String first;
    private final String second;

    ConfigPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    String getFirst() {
        return first;
    }

    String getSecond() {
        return second;
    }
}
