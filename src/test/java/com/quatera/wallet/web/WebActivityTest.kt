/*
 * Robolectric tests of WebActivity with pages from the local test server. open() starts
 * WebActivity from a plain host activity through start or startForZMXY, then launches the intent
 * that call produced. The tests drive the WebView's shadow clients directly. They check which
 * title wins, the browser menu item, how http and alipays links are handled, and what the
 * tb_android JavaScript bridge does on go-back, both plainly and in the zmxy mode.
 */
package com.quatera.wallet.web

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.quatera.wallet.*
import com.quatera.wallet.api.Api
import com.quatera.wallet.module.borrow.BorrowApplyActivity
import com.quatera.wallet.module.web.WebActivity
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @get:Rule val server = ServerRule()

    /**
     * Pages served by the test server under /h5/.
     */
    private fun url(path: String) = "http://127.0.0.1:${server.server.port()}/h5/$path"

    private fun open(title: String, url: String?, zmxy: Boolean = false): WebActivity {
        val host = Robolectric.setupActivity(Activity::class.java)
        if (zmxy) WebActivity.startForZMXY(host, title, url) else WebActivity.start(host, title, url)
        return launch(WebActivity::class.java, shadowOf(host).nextStartedActivity)
    }

    /**
     * The WebView is the container's first child; the shadow exposes its clients and the last
     * loaded url.
     */
    private val WebActivity.web get() = shadowOf(binding!!.container.getChildAt(0) as WebView)
    /**
     * A fake menu filled by the activity's own onCreateOptionsMenu.
     */
    private fun WebActivity.menu() = RoboMenu(this).also { onCreateOptionsMenu(it) }

    @Test
    fun loadsWithGivenTitleOffersBrowserAndHandsAlipayOn() {
        val a = open("T", url("open"))
        val w = a.web
        assertEquals(url("open"), w.lastLoadedUrl)
        w.webChromeClient.onReceivedTitle(null, "Page")
        // A given title is kept over the page's title.
        assertEquals("T", a.title)
        // Menu item 2 hands the current url to an outside viewer.
        a.onOptionsItemSelected(a.menu().findItem(2))
        assertEquals(url("open"), shadowOf(a).nextStartedActivity.dataString)
        // http links keep loading inside the WebView.
        w.webViewClient.shouldOverrideUrlLoading(null, url("qa"))
        assertEquals(url("qa"), w.lastLoadedUrl)
        val pay = "alipays://platformapi/startapp?appId=20000067"
        // An alipays link leaves the WebView as an ACTION_VIEW intent.
        w.webViewClient.shouldOverrideUrlLoading(null, pay)
        val i = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to pay, i.action to i.dataString)
    }

    @Test
    fun pageTitleWithoutGivenTitleNoMenuAndGoBackReturnsOk() {
        // With an empty title, the page's title is shown and the menu has no item 2.
        val a = open("", url("about"))
        a.web.webChromeClient.onReceivedTitle(null, "Page")
        assertEquals("Page", a.title)
        assertNull(a.menu().findItem(2))
        thread { (a.web.getJavascriptInterface("tb_android") as WebActivity).tbgoback() }.join() // the page's bridge thread
        // Lets the main looper run what the bridge call posted before the result is checked.
        settle(50)
        assertEquals(Activity.RESULT_OK to true, shadowOf(a).resultCode to a.isFinishing)
        // A null url finishes the screen at once.
        assertTrue(open("T", null).isFinishing)
    }

    @Test
    fun zmxyGoBackOpensBorrowApplyWithTheAmounts() {
        Api.getInstance().config.value()
        loginAs("13800000002")
        val a = open("Z", url("zmxy"), true)
        (a.web.getJavascriptInterface("tb_android") as WebActivity).tbgoback()
        // In the zmxy mode, go-back waits for the server before it finishes.
        idleUntil { a.isFinishing }
        val i = shadowOf(a).nextStartedActivity
        assertEquals(BorrowApplyActivity::class.java.name, i.component!!.className)
        // The two amounts reach BorrowApplyActivity as the "tag" and "index" int extras.
        assertEquals(3000 to 500, i.getIntExtra("tag", 0) to i.getIntExtra("index", 0))
    }
}
