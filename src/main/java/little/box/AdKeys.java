/*
 * Maps the int key constants to the strings used in the ad JSON config, so getKey(KEY_PRIMARY)
 * returns "primary_id".
 */
package little.box;

class AdKeys {
    static final int NETWORK_ADMOB = 0;
    static final int NETWORK_THIRD = 1;
    static final int NETWORK_FACEBOOK = 2;
    static final int COUNT_PREFIX = 3;
    static final int CONFIG_KEY = 4;
    static final int KEY_PRIMARY = 5;
    static final int KEY_SECONDARY = 6;
    static final int KEY_SETTINGS = 7;
    static final int NAME_KEY = 8;
    static final int KEY_COUNT = 9;
    static final int KEY_INTERVAL = 10;

    /**
     * Each constant is an index into this array, so the order must match them; an index outside
     * 0..10 throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] keys = {
            "admob", "third", "facebook", "request_count_", "ads_config", "primary_id", "secondary_id",
            "settings", "name", "count", "interval"
    };

    static String getKey(int key) {
        return keys[key];
    }
}
