/*
 * Shows a web page in an AgentWeb view inside the binding's container, using the URL, title and
 * flag read from the extras that the companion starters put in the intent. initIntentData runs
 * first and sets url, mTitle and zmxy. initCustomView then builds the AgentWeb, loads url and
 * registers this activity as the page's JavaScript object "tb_android". Links that launch other
 * apps are passed out as intents, and every other link is loaded again in the same view. When the
 * page calls tbgoback, the activity either closes with RESULT_OK or, with the flag set, fetches
 * borrow amounts and opens BorrowApplyActivity.
 */
package com.quatera.wallet.module.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.just.library.AgentWeb
import com.just.library.ChromeClientCallbackManager
import com.libra.base.BaseBindingActivity
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.app.App
import com.quatera.wallet.databinding.ActivityWebBinding
import com.quatera.wallet.module.borrow.BorrowApplyActivity

import java.io.Serializable

class WebActivity : BaseBindingActivity<ActivityWebBinding>() {

    override fun getLayoutID() = R.layout.activity_web

    companion object {

        /**
         * createIntent writes these keys and initIntentData reads them back, so both must use the
         * same keys.
         */
        val PARAM_URL = "param_url"
        val PARAM_TITLE = "param_title"
        val PARAM_ZMXY = "param_zmxy"

        fun start(activity: Activity, title: String, url: String?) {
            activity.startActivity(createIntent(activity, PARAM_URL to url, PARAM_TITLE to title))
        }

        /**
         * Same as start, but PARAM_ZMXY is true, which sends tbgoback into the borrow flow instead
         * of returning a result.
         */
        fun startForZMXY(activity: Activity, title: String, url: String?) {
            activity.startActivity(createIntent(activity, PARAM_URL to url, PARAM_TITLE to title, PARAM_ZMXY to true))
        }

        /**
         * Request code 1; the caller gets RESULT_OK only when the page calls tbgoback, because
         * these extras leave the PARAM_ZMXY flag false.
         */
        fun startForResult(activity: Activity, title: String, url: String?) {
            activity.startActivityForResult(createIntent(activity, PARAM_URL to url, PARAM_TITLE to title), 1)
        }

        /**
         * Builds the intent for this activity; null values and values of other types are skipped.
         */
        private fun createIntent(context: Context, vararg params: Pair<String, Any?>): Intent {
            val intent = Intent(context, WebActivity::class.java)
            for (param in params) {
                val value = param.second
                // Example: PARAM_ZMXY to true takes the Boolean branch, while a null url adds no
                // extra, so initIntentData reads it as "" and finishes.
                when (value) {
                    is String -> intent.putExtra(param.first, value)
                    is Int -> intent.putExtra(param.first, value)
                    is Double -> intent.putExtra(param.first, value)
                    is Float -> intent.putExtra(param.first, value)
                    is Boolean -> intent.putExtra(param.first, value)
                    is Serializable -> intent.putExtra(param.first, value)
                }
            }
            return intent
        }
    }

    override fun initIntentData() {
        url = intent.getStringExtra(PARAM_URL) ?: ""
        mTitle = intent.getStringExtra(PARAM_TITLE)
        zmxy = intent.getBooleanExtra(PARAM_ZMXY, false)
        title = mTitle
        if (url.isEmpty()) finish()
    }

    override fun initCustomView() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding?.container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setWebViewClient(object : WebViewClient() {

                    // Returning true for every URL stops the WebView from loading on its own, so
                    // ordinary links are loaded again through AgentWeb's loader.
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        if (url != null && url.contains("platformapi/startapp")) {
                            startAlipayActivity(url)
                        } else if (Build.VERSION.SDK_INT > 23 && url != null && url.contains("platformapi") && url.contains("startapp")) {
                            startAlipayActivity(url)
                        } else if (url != null && url.contains("alipays://platformapi")) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        } else {
                            mAgentWeb?.loader?.loadUrl(url);
                        }
                        return true
                    }

                }).setReceivedTitleCallback(object : ChromeClientCallbackManager.ReceivedTitleCallback {
                    // The page title is used only when the starter passed no title.
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        if (mTitle.isNullOrEmpty()) {
                            setTitle(title)
                        }
                    }

                }).createAgentWeb().ready().go(url)
        // Page scripts can now call tbgoback as tb_android.tbgoback(); only methods marked
        // @JavascriptInterface are reachable.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("tb_android", this@WebActivity)
    }

    private fun startAlipayActivity(url: String) {
        try {
            // The URL is parsed as an intent: URI. Clearing the component and selector leaves the
            // system to resolve the intent through browsable filters. The activity closes after
            // launching, while a parse or launch failure is only logged and the page stays open.
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * AgentWeb
     */
    private var mAgentWeb: AgentWeb? = null

    /**
     * url
     */
    private var url: String = ""


    private var mTitle = ""

    /**
     * tbgoback reads this on the main thread to pick between the borrow flow and a plain result.
     */
    var zmxy: Boolean = false


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (url.isNotEmpty()) {
            // Item id 2 is added only when the URL contains "open", and onOptionsItemSelected
            // handles the same id.
            if (url.contains("open")) {
                menu?.add(0, 2, 0, getString(R.string.open_in_browser))?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }
        } else {
            return super.onCreateOptionsMenu(menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.let {
            when (item.itemId) {
                2 -> {
                    // Opens the URL the activity was started with, not the page currently shown,
                    // in an external app.
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    val contentUrl = Uri.parse(url)
                    intent.data = contentUrl
                    startActivity(intent)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * AgentWeb's web lifecycle is paused and destroyed before the activity's own callbacks run.
     */
    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun initXmlModel() {
    }

    @JavascriptInterface
    fun tbgoback() {
        // Methods marked @JavascriptInterface are called by the page off the UI thread, so the
        // work is queued on the main thread's Handler instead of running inside the bridge call.
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                // With the flag set, the activity fetches borrow amounts only when config goBorrow
                // is 1. The endpoint is chosen by App.instance.isJH(). Any other config, or a
                // request error, simply closes the activity.
                if (zmxy) {
                    if (App.instance.isJH()) {
                        val config = DataManager.instance.config
                        if (config?.goBorrow == 1) {
                            // The loading dialog is closed on both success and error before the
                            // activity finishes.
                            showLoadingDialog()
                            addObservable(Api.instance.adRong
                                    .success {
                                        closeLoadingDialog()
                                        // Null amounts become 0. Example: a borrowAmount of 5000.0
                                        // is passed as 5000.
                                        BorrowApplyActivity.start(this@WebActivity, it?.borrowAmount?.toInt() ?: 0, it?.minAmount?.toInt() ?: 0)
                                        finish()
                                    }.error {
                                        closeLoadingDialog()
                                        finish()
                                    })
                            // The userState request runs alongside; its result is ignored and it
                            // is not passed to addObservable.
                            Api.instance.userState.success {}.error {}.subscribe()
                        } else {
                            finish()
                        }
                    } else {
                        val config = DataManager.instance.config
                        if (config?.goBorrow == 1) {
                            // Logged-out users send an empty token.
                            var token = ""
                            if (DataManager.instance.isLoginedIn()) {
                                token = DataManager.instance.token ?: ""
                            }
                            showLoadingDialog()
                            addObservable(Api.instance.getBorrowInfo(token).success {
                                closeLoadingDialog()
                                BorrowApplyActivity.start(this@WebActivity, it?.canBorrowAmount?.toInt() ?: 0, it?.minAmount ?: 0)
                                finish()
                            }.error {
                                closeLoadingDialog()
                                finish()
                            })
                            Api.instance.userState.success {}.error {}.subscribe()
                        } else {
                            finish()
                        }
                    }
                } else {
                    // RESULT_OK is set only on this path; the borrow paths finish without setting
                    // a result.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
    }
}
