package com.lorrabex.gate;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Iterator;

import org.json.JSONObject;

public class Utils {

    public static class AdsInfo {
        private String adsId;
        private String adsType;

        public AdsInfo(String adsId, String adsType) {
            this.adsId = adsId;
            this.adsType = adsType;
        }

        public String getAdsId() {
            return adsId;
        }

        public String getAdsType() {
            return adsType;
        }

        public void setAdsId(String adsId) {
            this.adsId = adsId;
        }

        public void setAdsType(String adsType) {
            this.adsType = adsType;
        }
    }

    public static final String PREF = "setting.pref";
    public static final String PREF_SETTING = "ac_token";
    public static int pos = 4;
    public static int team = 81;
    public static boolean is_public = true;


    public static AdsInfo getAds(Activity context, String screen) {
        String type = "";
        String id = "";
        SharedPreferences prefs = context.getSharedPreferences(PREF, Activity.MODE_PRIVATE);
        JSONObject obj = null;
        try {
            String decoded = new String(Base64.decode(prefs.getString(PREF_SETTING, "").getBytes(), Base64.CRLF));
            if (JSONUtils.isJSONObjectValid(decoded)) {
                JSONObject json = new JSONObject(decoded);
                if (json.has("inters_ads")) {
                    obj = (JSONObject) json.get("inters_ads");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (obj == null) {
            return new AdsInfo("", "");
        }

        try {
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (obj.get(key) instanceof JSONObject) {
                    JSONObject item = (JSONObject) obj.get(key);
                    if (key.equalsIgnoreCase(screen)) {
                        type = JSONUtils.getString(item, "type", "");
                        id = JSONUtils.getString(item, "id", "");
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(id)) {
            return new AdsInfo("", "");
        }
        return new AdsInfo(id, type);
    }

    public static String getID(Activity ctx, String screen) {
        return getAds(ctx, screen).getAdsId();
    }           

}
