package com.quatera.wallet

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start (README): the host's part. Starts the API server, launches the manifest's launcher
 * activity twice (a first and a second start of the app), lets each screen run its course and
 * follows the screens it opens, printing each screen and its visible texts. Not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @get:Rule val server = ServerRule()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        repeat(2) { run ->
            println("== start ${run + 1}")
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                for (i in 0 until 50) { // up to 5 s of the screen's own time, while the server answers
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(20)
                }
                println("screen: ${type.simpleName}" + if (activity.isFinishing) " (finished)" else "")
                texts(activity.window.decorView).forEach { println("  $it") }
                intent = shadowOf(activity).nextStartedActivity
            }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
