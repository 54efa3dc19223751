package com.quatera.wallet

import android.net.Uri
import android.os.Looper
import apiserver.ApiServer
import com.libra.api.ApiCall
import com.libra.api.ApiException
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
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
