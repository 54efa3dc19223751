/*
 * Stand-in for the com.libra base library (not served by any registry): JSONUtils, the JSON text of
 * an object through Gson.
 */
package com.libra.utils;

import com.google.gson.Gson;

public class JSONUtils {
    private static final Gson GSON = new Gson();

    private JSONUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
