/*
 * Stand-in for the com.libra base library (not served by any registry): Utils. switch_() shows no
 * contract to its one caller (MainActivity.initIntentData), so it is a plain no-op stand-in.
 */
package com.libra.utils;

public class Utils {
    private Utils() {
    }

    public static void switch_() {
    }
}
