package com.quatera.wallet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import apiserver.ApiServer
import com.libra.api.ApiCall
import com.libra.api.ApiException
import com.quatera.wallet.api.Api
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Starts the API server stand-in on the port of the app's api_base_url setting, fresh for each test. */
class ServerRule : ExternalResource() {
    lateinit var server: ApiServer

    override fun before() {
        val url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
        server = ApiServer.start(Uri.parse(url).port)
    }

    override fun after() = server.stop()
}

/** Runs the main looper until [done] holds (the io thread and the server do the rest). */
fun idleUntil(done: () -> Boolean) {
    var tries = 1000 // 10 s of real time (the clock the app sees is Robolectric's)
    while (!done()) {
        check(tries-- > 0) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Subscribes a call as a screen does and waits for its success value or its ApiException. */
fun <T> ApiCall<T>.await(): Any? {
    var result: Any? = null
    var finished = false
    success { result = it; finished = true }.error { result = it; finished = true }.subscribe()
    idleUntil { finished }
    return result
}

fun <T> ApiCall<T>.value(): T {
    val r = await()
    if (r is ApiException) throw AssertionError("call failed: " + r.message)
    @Suppress("UNCHECKED_CAST") return r as T
}

/** Logs a seeded user in through the app's own Api (password of every seeded user: 123456). */
fun loginAs(mobile: String) = Api.getInstance().login(mobile, "123456").value()

/** Creates, starts and resumes a screen as the host does, then lets its calls answer. */
fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    settle()
    return activity
}

/** Lets pending calls to the server answer: runs the main looper for a while of real time. */
fun settle(millis: Long = 600) {
    repeat((millis / 10).toInt()) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** The screen [activity] opened last, or null. */
fun Activity.nextScreen(): String? = shadowOf(this).nextStartedActivity?.component?.className?.substringAfterLast('.')
