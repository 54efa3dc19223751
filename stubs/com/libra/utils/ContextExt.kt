/*
 * Stand-in for the com.libra base library (not served by any registry): its context helpers, the
 * toast in its two forms (an extension on a Context, and a function taking the Context, for
 * fragments whose context may be null) and dp2px. A toast asked for off the main thread (a network
 * callback) is shown from the main thread; a null context or message shows nothing.
 */
package com.libra.utils

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.widget.Toast

fun Context?.toast(msg: CharSequence?) {
    if (this == null || msg.isNullOrEmpty()) return
    val context = this
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }
}

// Same JVM signature as the extension above, hence its own JVM name.
@JvmName("toastWith")
fun toast(context: Context?, msg: CharSequence?) = context.toast(msg)

/** dp in pixels on the context's screen, rounded. */
fun dp2px(context: Context?, dp: Float): Int {
    val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
    return (dp * density + 0.5f).toInt()
}
