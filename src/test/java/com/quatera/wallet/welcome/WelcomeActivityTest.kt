/*
 * Robolectric tests of the splash and guide screens. splash() runs WelcomeActivity until its
 * config call has ended. next() then advances the main looper clock to show that nothing starts
 * before 3000 ms and that the next screen has started by then. The guide opens only on the first
 * start; later starts go to the main screen. The guide test checks that the page dots follow the
 * ViewPager and that the last page opens the main screen.
 */
package com.quatera.wallet.welcome

import android.os.Looper
import com.quatera.wallet.*
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.module.welcome.GuildActivity
import com.quatera.wallet.module.welcome.WelcomeActivity
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.quatera.wallet.module.welcome"]) // the splash reads the host's clock
class WelcomeActivityTest {
    @get:Rule val server = ServerRule()

    /**
     * Advances the main looper's clock, running what falls due in that time.
     */
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // Splash until its config call has ended (count is 0 after a success or the last failed try).
    private fun splash() = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get().also { a -> idleUntil { a.count == 0 } }

    private fun next(a: WelcomeActivity): String? {
        // 2900 ms pass with nothing started, then 100 ms more reach the 3000 ms mark.
        pass(2900)
        assertNull(a.nextScreen())
        pass(100)
        return a.nextScreen()
    }

    @Test
    fun splashGetsConfigStaysThreeSecondsThenGuideOnlyOnFirstStart() {
        assertEquals("GuildActivity", next(splash()))
        assertNotNull(DataManager.getInstance().config)
        // The second splash in the same test goes straight to the main screen.
        assertEquals("MainActivity", next(splash()))
    }

    @Test
    fun splashTriesThreeTimesWithoutServerThenGoesOn() {
        server.server.stop()
        val a = splash()
        // With the server stopped, the guide has started by the time the tries run out, with no
        // pass() calls.
        assertEquals("GuildActivity", a.nextScreen())
    }

    @Test
    fun guideDotsFollowPagesAndTheLastPageOpensMain() {
        val g = launch(GuildActivity::class.java)
        val b = g.binding!!
        // A dot counts as selected when its drawable came from ic_dot_selected.
        fun dots() = listOf(b.image1, b.image2, b.image3).map { shadowOf(it.drawable).createdFromResId == R.drawable.ic_dot_selected }
        assertEquals(listOf(true, false, false), dots())
        b.viewpager.currentItem = 2
        settle(100)
        assertEquals(listOf(false, false, true), dots())
        (0 until b.viewpager.childCount).map(b.viewpager::getChildAt).single { it.hasOnClickListeners() }.performClick()
        assertEquals("MainActivity", g.nextScreen())
    }
}
