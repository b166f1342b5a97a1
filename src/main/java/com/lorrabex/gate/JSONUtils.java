package com.lorrabex.gate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

    public static boolean getBoolean(JSONObject json, String key, boolean defValue)
    {
        if(json != null)
        {
            if(json.has(key))
                try
                {
                    defValue = json.getBoolean(key);
                }
                catch(JSONException e) { }
        }
        return defValue;
    }

    public static float getFloat(JSONObject json, String key, float defValue)
    {
        if(json != null && json.has(key))
            try
            {
                defValue = (float)json.getDouble(key);
            }
            catch(JSONException exception) { }
        return defValue;
    }

    public static int getInt(JSONObject json, String key, int defValue)
    {
        if(json != null && json.has(key))
            try
            {
                defValue = json.getInt(key);
            }
            catch(JSONException exception) { }
        return defValue;
    }

    public static String getString(JSONObject json, String key, String defValue)
    {
        if(json != null && json.has(key))
            try
            {
                defValue = json.getString(key);
            }
            catch(JSONException exception) { }
        return defValue;
    }

    public static boolean isJSONArrayValid(String json)
    {
        try
        {
            new JSONArray(json);
        }
        catch(JSONException exception)
        {
            return false;
        }
        return true;
    }

    public static boolean isJSONObjectValid(String json)
    {
        try
        {
            new JSONObject(json);
        }
        catch(JSONException exception)
        {
            return false;
        }
        return true;
    }
}
