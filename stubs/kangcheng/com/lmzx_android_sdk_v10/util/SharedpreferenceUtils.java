/*
 * Stand-in for the LMZX data SDK's preferences (kangcheng.com.lmzx_android_sdk_v10, not served by
 * any registry): the SDK's settings kept in its own SharedPreferences file.
 */
package kangcheng.com.lmzx_android_sdk_v10.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedpreferenceUtils {
    static final String NAME = "lmzx_sdk";
    private static final String SHOW_RESULT = "show_result";

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** What LmzxSdkImpl.showResult stored; false until it is called. */
    public static boolean getIsShowResult(Context context) {
        return preferences(context).getBoolean(SHOW_RESULT, false);
    }

    public static void setIsShowResult(Context context, boolean showResult) {
        preferences(context).edit().putBoolean(SHOW_RESULT, showResult).apply();
    }
}
