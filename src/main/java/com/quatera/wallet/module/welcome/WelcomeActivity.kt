/*
 * Splash screen that stays up for at least three seconds while it fetches the config, retrying a
 * failed fetch, then routes to either the guide pages or the home screen. initCustomView records
 * the start time and calls getConfig. Every outcome of the request ends in goNext, either directly
 * or through a delayed Runnable that onDestroy cancels.
 */
package com.quatera.wallet.module.welcome

import android.graphics.Color
import android.os.Build
import android.preference.PreferenceManager
import android.view.View
import android.view.WindowManager
import com.libra.api.ApiException
import com.libra.base.BaseBindingActivity
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.data.Config
import com.quatera.wallet.app.App
import com.quatera.wallet.databinding.ActivityWelcomeBinding
import com.quatera.wallet.module.home.MainActivity
import io.reactivex.functions.Consumer

class WelcomeActivity : BaseBindingActivity<ActivityWelcomeBinding>(){
    override fun getLayoutID(): Int {
        return R.layout.activity_welcome
    }

    override fun initIntentData() {
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= 19) {
            val params = window.attributes
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        }
    }

    override fun initXmlModel() {
    }


    var start: Long = 0
    private var runTask: Runnable? = null
    /**
     * Attempts left for getConfig. Starting at 3, the first two failures trigger retries and the
     * third failure goes on through goNext, so at most three requests are made.
     */
    var count = 3
    override fun initCustomView() {
        // Stored in whole seconds, so the elapsed time computed in getConfig is also truncated to
        // seconds.
        start = System.currentTimeMillis() / 1000
        getConfig()
    }

    private fun getConfig() {
        addObservable(
            Api.getInstance().getConfig()
                .success(Consumer<Config> { _: Config ->
                    count = 0
                    // Example: with start = 100 and the reply arriving in second 101, dvalue = 1
                    // and goNext is posted 1000 * (3 - 1) = 2000 ms later. A reply at 3 or more
                    // seconds goes on at once.
                    val dvalue = System.currentTimeMillis() / 1000 - start

                    //判断当前启动时间是否超过启动页停留时间
                    if (dvalue >= 3) {
                        goNext()
                    } else {
                        runTask = Runnable { goNext() }
                        window.decorView.postDelayed(runTask, (1000 * (3 - dvalue)))
                    }
                })
                .error(Consumer<ApiException> { _: ApiException ->
                    count--
                    if (count > 0) {
                        getConfig()
                    } else {
                        // After the last try the app goes on without a config.
                        goNext()
                    }
                })
        )
    }


    internal fun goNext() {
        if (!isHasGuild()) {
            MainActivity.start(this)
        } else {
            // The flag defaults to true and is set to false before the guide opens, so the guide
            // is shown only on the first launch that reaches this branch.
            val isFirst = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isFirst", true)
            if (isFirst) {
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean("isFirst",false).apply()
                GuildActivity.start(this)
            } else {
                MainActivity.start(this)
            }

        }
    }


    private fun isHasGuild(): Boolean {
        // True only when the package is none of the nine listed names and is either the name
        // checked below or App reports isJH() as false.
        return !(packageName == "com.jierunda.jryg"
                || packageName == "com.guanghewehua.yqyg"
                || packageName == "com.kelanyu.klyg"
                || packageName == "com.jierunda.panda"
                || packageName == "com.zfs.caiduobao"
                || packageName == "com.sisan.sssc"
                || packageName == "com.jiawen.jwkj"
                || packageName == "com.xwjied.xjkj"
                || packageName == "com.sisan.ssscc")
                && (packageName == "com.nengsen.sensengou" || !App.getInstance().isJH())
    }

    override fun onDestroy() {
        // Cancels a pending delayed goNext so it cannot start another screen after this one is
        // destroyed.
        if (runTask != null) {
            window.decorView.removeCallbacks(runTask)
        }
        super.onDestroy()
    }
}
