/*
 * Returns one of two fixed key strings: the second only when the running package name equals the
 * exact name tested here, otherwise the first, which is also kept if reading the name throws.
 */
package com.pelrora.sercurity.internet.netcut.utils;

import android.content.Context;

public class AppKeys {

    public static String getKey(Context context) {
        String key = "W2uQMmqTNDehDCz3c23wXjG8uqS5OEZIK4U2929ZYt0="; //default Key
        try {
            String pkg = context.getPackageName();
            if (pkg.equals("com.pelrora.sercurity.internet.netcut")) {
                key = "xlLupV7muxkfq+gG9kkNnrFinvaRnDrRqC7ydCFVP34=";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }
}
