/*
 * Reads typed values from an org.json object with a caller-supplied fallback, and tests whether
 * text parses as a JSON object or array. Each opt method returns the default when the object is
 * null, the key is absent, or the typed getter throws JSONException, so callers never see that
 * exception.
 */
package little.box;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonOptions {
    // optBoolean
    public static boolean optBoolean(JSONObject json, String key,
                                     boolean defaultValue) {
        if (json != null && json.has(key)) {
            try {
                return json.getBoolean(key);
            } catch (JSONException e) {
            }
        }
        return defaultValue;
    }


    // optString
    public static String optString(JSONObject json, String key,
                                   String defaultValue) {
        if (json != null && json.has(key)) {
            try {
                return json.getString(key);
            } catch (JSONException e) {
            }
        }
        return defaultValue;
    }


    // optFloat
    public static float optFloat(JSONObject json, String key,
                                 float defaultValue) {
        if (json != null && json.has(key)) {
            try {
                // The double is narrowed to float, so precision can drop; 0.1 comes back as the
                // nearest float value rather than the exact double.
                return (float) json.getDouble(key);
            } catch (JSONException e) {
            }
        }
        return defaultValue;
    }


    // optInt
    public static int optInt(JSONObject json, String key,
                             int defaultValue) {
        if (json != null && json.has(key)) {
            try {
                return json.getInt(key);
            } catch (JSONException e) {
            }
        }
        return defaultValue;
    }


    // check if is json object
    public static boolean isJsonObject(String json) {
        try {
            // Parsing is the test: the built object is discarded, and only whether construction
            // threw JSONException decides the result.
            new JSONObject(json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }


    // check if is jsonArray
    public static boolean isJsonArray(String json) {
        try {
            new JSONArray(json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
