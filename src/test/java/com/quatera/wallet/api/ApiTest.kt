/*
 * Exercises the app's Api singleton against the local API server that ServerRule starts fresh for
 * each test, checking both the answers and what DataManager caches as a side effect. Each call is
 * waited on through await or value, which run the main looper until the success or error callback
 * fires. await hands back the ApiException itself, while value fails the test on one. Login state
 * carries from call to call through DataManager, so tests that need a user log in first with the
 * seeded password.
 */
package com.quatera.wallet.api

import com.libra.api.ApiException
import com.quatera.wallet.api.data.AuthConfig
import com.quatera.wallet.api.data.Response
import com.quatera.wallet.api.data.UserData
import com.quatera.wallet.ServerRule
import com.quatera.wallet.await
import com.quatera.wallet.value
import com.quatera.wallet.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import io.reactivex.Flowable
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApiTest {
    @get:Rule val server = ServerRule()

    private val api get() = Api.getInstance()
    private val data get() = DataManager.getInstance()

    private fun login(mobile: String) = api.login(mobile, "123456").value()

    @Test
    fun loginKeepsUserAndTokenOnlyForTheRightPassword() {
        // A wrong password arrives as an ApiException through the error path, and DataManager must
        // stay logged out.
        val wrong = api.login("13800000002", "bad").await() as ApiException
        assertEquals("手机号或密码错误", wrong.message)
        assertFalse(data.isLoginedIn)

        val user = login("13800000002")
        assertTrue(data.isLoginedIn)
        assertEquals(user.token, data.token)
        assertEquals("13800000002", data.curUser.mobile)
    }

    @Test
    fun configIsCachedAndPointsAtTheServer() {
        val config = api.config.value()
        // assertSame, not assertEquals: the config call must hand back the very object DataManager
        // keeps.
        assertSame(config, data.config)
        // The certification URL is built on the server's own port, so it must follow whatever port
        // ServerRule opened.
        assertTrue(config.zmxyCertUrl!!.startsWith("http://127.0.0.1:${server.server.port()}/"))
    }

    @Test
    fun userStateNeedsLoginAndIsCached() {
        // Before login the call fails with the login-required message rather than returning an
        // empty state.
        assertEquals("请先登录", (api.userState.await() as ApiException).message)
        login("13800000002")
        val state = api.userState.value()
        assertEquals(2, state.scoreFinished)
        assertEquals(state, data.userState)
    }

    @Test
    fun borrowInfoForLoggedOutAndLoggedInUser() {
        // With an empty token the borrowable amount is zero.
        val nobody = api.getBorrowInfo("").value()
        assertEquals(0, nobody.canBorrowAmount.toInt())
        login("13800000002")
        val info = api.getBorrowInfo(data.token).value()
        assertEquals(info.borrowAmount, info.canBorrowAmount)
        assertTrue(info.minAmount > 0)
    }

    @Test
    fun aNonJhLoanIsListedByTheNonJhEndpointOnly() {
        login("13800000002")
        val contract = File.createTempFile("sign", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertTrue(api.applyLoan("1000", "Android", contract).value())
        assertEquals(1000.0, api.getBorrows(data.token).value().single().borrowAmount, 0.0)
        // Once the mcc999 qualifier is set, App.isJH reads true and the same loan is no longer
        // listed by the borrows call.
        RuntimeEnvironment.setQualifiers("mcc999")
        assertTrue(App.getInstance().isJH)
        assertTrue(api.getBorrows(data.token).value().isEmpty())
    }

    @Test
    fun networkFailureReachesError() {
        // With the server stopped mid-test, the call fails at the network level and must still
        // reach the error callback.
        server.server.stop()
        assertTrue(api.banner.await() is ApiException)
    }

    @Test
    fun answersWithoutPayloadMapToEmptyData() {
        // A Response with no payload maps to a default-constructed UserData or AuthConfig.
        assertEquals(UserData(), Flowable.just(Response<UserData>()).map(UserDataMapper).blockingFirst())
        assertEquals(AuthConfig(), Flowable.just(Response<AuthConfig>()).map(GetAuthSdkConfigResult).blockingFirst())
    }
}
