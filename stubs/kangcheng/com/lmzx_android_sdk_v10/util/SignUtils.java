/*
 * Stand-in for the LMZX data SDK's signing helper (kangcheng.com.lmzx_android_sdk_v10, not served
 * by any registry): keeps the signing secret in the SDK's SharedPreferences.
 */
package kangcheng.com.lmzx_android_sdk_v10.util;

import android.content.Context;

public class SignUtils {
    private static final String SECRET = "secret";

    public static void saveSecret(Context context, String secret) {
        SharedpreferenceUtils.preferences(context).edit().putString(SECRET, secret).apply();
    }
}
