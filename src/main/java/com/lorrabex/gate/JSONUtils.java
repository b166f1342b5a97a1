package com.lorrabex.gate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

    public static boolean getBoolean(JSONObject o, String s, boolean flag)
    {
        if(o != null)
        {
            if(o.has(s))
                try
                {
                    flag = o.getBoolean(s);
                }
                catch(JSONException e) { }
        }
        return flag;
    }

    public static float getFloat(JSONObject jsonobject, String s, float f)
    {
        if(jsonobject != null && jsonobject.has(s))
            try
            {
                f = (float)jsonobject.getDouble(s);
            }
            catch(JSONException exception) { }
        return f;
    }

    public static int getInt(JSONObject jsonobject, String s, int i)
    {
        if(jsonobject != null && jsonobject.has(s))
            try
            {
                i = jsonobject.getInt(s);
            }
            catch(JSONException exception) { }
        return i;
    }

    public static String getString(JSONObject jsonobject, String s, String s1)
    {
        if(jsonobject != null && jsonobject.has(s))
            try
            {
                s1 = jsonobject.getString(s);
            }
            catch(JSONException exception) { }
        return s1;
    }

    public static boolean isJSONArrayValid(String s)
    {
        try
        {
            new JSONArray(s);
        }
        catch(JSONException exception)
        {
            return false;
        }
        return true;
    }

    public static boolean isJSONObjectValid(String s)
    {
        try
        {
            new JSONObject(s);
        }
        catch(JSONException exception)
        {
            return false;
        }
        return true;
    }
}
