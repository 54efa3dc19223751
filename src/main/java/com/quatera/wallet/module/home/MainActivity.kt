/*
 * Runs the app's three-tab home screen and links it to two data-authorization SDKs. A RadioGroup
 * drives the tabs: its listener calls changeFragment, which shows one fragment in fragmentList and
 * hides the others, while gotoTab and onNewIntent switch tabs by checking a radio button. The
 * repay tab opens only for a logged-in user whose certification fields are all set. The LMZX SDK
 * calls back into signData and messageData, and the reply to the request posted from messageData
 * is forwarded to Api by dataCallBack. Moxie tasks start in startMoxie and report their result
 * through upload.
 */
package com.quatera.wallet.module.home

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup

import com.libra.base.BaseBindingActivity
import com.libra.base.BaseBindingFragment
import com.libra.utils.toast
import com.libra.utils.Utils
import com.libra.view.CustomDialog
import com.moxie.client.exception.MoxieException
import com.moxie.client.manager.MoxieCallBack
import com.moxie.client.manager.MoxieCallBackData
import com.moxie.client.manager.MoxieContext
import com.moxie.client.manager.MoxieSDK
import com.moxie.client.model.MxLoginCustom
import com.moxie.client.model.MxParam
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.UserState
import com.quatera.wallet.app.App
import com.quatera.wallet.app.Constants
import com.quatera.wallet.databinding.ActivityMainBinding
import com.quatera.wallet.databinding.LayoutDialogAliBinding
import com.quatera.wallet.module.login.LoginActivity
import com.orhanobut.logger.Logger

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kangcheng.com.lmzx_android_sdk_v10.bean.MessageEvent
import kangcheng.com.lmzx_android_sdk_v10.bean.SignEvent
import kangcheng.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl
import kangcheng.com.lmzx_android_sdk_v10.net.OKhttpManager
import kangcheng.com.lmzx_android_sdk_v10.net.RequestFactory
import kangcheng.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils
import kangcheng.com.lmzx_android_sdk_v10.util.SignUtils
import kangcheng.com.lmzx_android_sdk_v10.util.callback.DataCallBack
import kangcheng.com.lmzx_android_sdk_v10.util.callback.ObservableManager

import okhttp3m.Call
import okhttp3m.Callback
import okhttp3m.Request
import okhttp3m.Response

/**
 * Hosts the tab fragments and implements DataCallBack so the LMZX SDK can hand it sign requests
 * and messages.
 */
class MainActivity : BaseBindingActivity<ActivityMainBinding>(), DataCallBack {
    override fun getLayoutID(): Int {
        return R.layout.activity_main
    }

    /**
     * On Lollipop and later the status bar becomes fully transparent and content lays out behind
     * it; on KitKat only the translucent flag can be set. The window flags are set before the base
     * toolbar setup runs.
     */
    override fun initToolBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.TRANSPARENT
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.decorView.systemUiVisibility = option
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val winParams = window.attributes
            val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            winParams.flags = winParams.flags or bits
        }
        super.initToolBar()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Read but not acted on; the tab choice below does not depend on it.
        val init: Boolean? = intent?.getBooleanExtra(Constants.IntentParam.tag, false)
        if (init != null && init) {

        }
        // A missing extra or a null intent gives 0, so an intent from start() lands on the home
        // tab; startToBorrow's index 1 lands on the repay tab, which still passes the login and
        // certification checks in the listener.
        val index: Int = intent?.getIntExtra(Constants.IntentParam.index, 0) ?: 0
        gotoTab(index)
    }

    override fun initIntentData() {
        initLmzx()
        initMoxie()
        Utils.switch_()
    }

    override fun initXmlModel() {
    }

    /**
     * The home radio is checked before the listener is attached, so this first check does not call
     * changeFragment before initFragment has filled fragmentList.
     */
    override fun initCustomView() {
        binding?.group?.check(R.id.tabHome)
        binding?.group?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: RadioGroup?, i: Int) {
                when (i) {
                    R.id.tabHome -> {
                        // Radio ids map to fragmentList positions: home 0, repay 1, user 2.
                        changeFragment(0)
                    }
                    R.id.tabRepay -> {
                        var us = DataManager.instance.userState
                        if (!DataManager.instance.isLoginedIn) {

                            // Re-checks the radio of the tab shown before, so the repay radio does
                            // not stay selected while the repay page is not shown.
                            gotoTab(currentPosition)
                            toast(getString(R.string.toast_login))
                            LoginActivity.start(this@MainActivity)
                        } else if (us.userCert == Constants.CertState.yes &&
                            us.addrCert == Constants.CertState.yes &&
                            us.bankCert == Constants.CertState.yes &&
                            us.operatorsCert == Constants.CertState.yes &&
                            us.zmxyCert == Constants.CertState.yes &&
                            us.alipayCert == Constants.CertState.yes
                        ) {
                            val config = DataManager.instance.config
                            if (config != null && (config.showTaobao) == 1) {
                                if (us.taobaoCert != Constants.CertState.yes) {
                                    toast(us.stateMark)
                                    // Moves the user to the user tab (index 2) and shows stateMark
                                    // as the reason.
                                    gotoTab(2)
                                } else {
                                    changeFragment(1)
                                }
                            } else {
                                changeFragment(1)
                            }
                        } else {
                            toast(us.stateMark)
                            gotoTab(2)
                        }
                    }
                    R.id.tabUser -> {
                        changeFragment(2)
                    }
                    else -> {
                    }
                }
            }
        })

        initFragment()
    }

    /**
     * Re-applies fragment visibility each time the screen becomes visible, showing the tab that
     * was selected last.
     */
    override fun onStart() {
        super.onStart()
        changeFragment(currentPosition)
    }

    /**
     * Index order must match gotoTab and the radio mapping: 0 home, 1 repay, 2 user.
     */
    private var fragmentList = ArrayList<BaseBindingFragment<*>>()
    private fun initFragment() {
        // The home page is one of two fragment classes, chosen by App.instance.isJH; both take
        // position 0.
        if (App.instance.isJH) {
            fragmentList.add(HomeJHFragment.newInstance())
        } else {
            fragmentList.add(HomeFragment.newInstance())
        }
        fragmentList.add(RepayFragment.newInstance())
        fragmentList.add(UserFragment.newInstance())

        val transaction = supportFragmentManager.beginTransaction()
        // A recreated screen gets its tabs anew, in place of the ones the system restored.
        supportFragmentManager.fragments.filterIsInstance<BaseBindingFragment<*>>().forEach { transaction.remove(it) }
        var i = 0
        val size = fragmentList.size
        while (i < size) {
            // Every fragment is added hidden; which one is visible is decided later by
            // changeFragment.
            transaction.add(R.id.fragment, fragmentList[i]).hide(fragmentList[i])
            i++
        }
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, at the cost of the change not being in that saved state.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Position of the fragment shown last; onStart restores it and the repay listener falls back
     * to it.
     */
    private var currentPosition = 0

    /**
     * Shows only the fragment at position and hides every other, e.g. position 1 of 3 shows the
     * repay fragment and hides home and user. A position outside 0..2 hides all three.
     */
    private fun changeFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        var i = 0
        val size = fragmentList.size
        while (i < size) {
            if (i == position) {
                transaction.show(fragmentList[i])
            } else {
                transaction.hide(fragmentList[i])
            }
            i++
        }
        transaction.commitAllowingStateLoss()
        currentPosition = position
    }

    /**
     * Checks a radio button instead of swapping fragments directly, so the listener's login and
     * certification rules apply to every switch. Index 1 goes to repay, 2 to user, and any other
     * value, e.g. 0 or 5, to home.
     */
    fun gotoTab(index: Int) {
        when (index) {
            1 -> {
                binding?.group?.check(R.id.tabRepay)
            }
            2 -> {
                binding?.group?.check(R.id.tabUser)
            }
            else -> {
                binding?.group?.check(R.id.tabHome)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the Moxie SDK together with the screen that started its tasks.
        MoxieSDK.getInstance().clear()
    }

    /**
     * Returns true and shows a dialog when the user state has isRejected == 1; the dialog shows
     * the config's dcMsg (empty if missing) and its button opens dcUrl through an ACTION_VIEW
     * intent.
     */
    fun isRejected(userState: UserState): Boolean {
        if (userState.isRejected == 1) {
            CustomDialog.showCustomDialog(
                this, getString(
                    R.string.dialog_title_tip
                ), DataManager.instance.config?.dcMsg ?: "",
                DialogInterface.OnClickListener
                { dialog, which ->
                    val uri = Uri.parse(DataManager.instance.config?.dcUrl)
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        uri
                    )
                    startActivity(intent)
                }
            )
            return true
        } else {
            return false
        }
    }

    /**
     * Loads the message text from the server first, then shows it in AliDialog, whose button
     * starts a "taobao" Moxie task. The loading dialog is closed on both success and error.
     */
    fun startZhifubao() {
        showLoadingDialog()
        addObservable(
            Api.instance.alipayCertMsg
                .success {
                    closeLoadingDialog()
                    AliDialog(this, it.adMsg).show()
                }.error {
                    closeLoadingDialog()
                    toast(it.message)
                }
        )

    }

    /**
     * Fetches the user's data so the carrier task can prefill the real name and certificate
     * number.
     */
    fun startMobileCarrie() {
        showLoadingDialog()
        addObservable(
            Api.instance.userData
                .success {
                    closeLoadingDialog()
                    startMoxie("carrier", it.realName, it.certNo)
                }.error({
                    closeLoadingDialog()
                    toast(it?.message)
                })
        )
    }

    fun startTaobao() {
        // Starts the taobao task with no name or id number; startMoxie turns these into empty
        // strings.
        startMoxie("taobao")
    }

    private fun initLmzx() {
        val instance = LmzxSdkImpl.getInstance()
        // The SDK is pointed at the environment URL and app key from the server config, and the
        // logged-in user's mobile number is passed in.
        instance.setVersion(this, "1.3.0");
        instance.setEnv(this, DataManager.instance.config?.lmapiUrl);

        instance.init(
            this,
            DataManager.instance.config?.lmappKey,
            DataManager.instance.curUser?.mobile,
            ""
        );
        instance.showResult(this, true)
        // Registers this activity, which implements DataCallBack, as the receiver of the SDK's
        // events.
        instance.registEvent(this)
        LmzxSdkImpl.getInstance()
            .setBannerColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        LmzxSdkImpl.getInstance().setBannerTextColor(this, Color.WHITE)
    }

    /**
     * Compared with MessageEvent.getCode in messageData.
     */
    val SEARCH_SUCCESS = "0";
    val LOGING_SUCCESS = "2";
    /**
     * Holds the last message from the SDK; dataCallBack reads its function and token when the data
     * request answers, so a reply is matched with whichever event was stored last.
     */
    var event: MessageEvent? = null
    /**
     * Builds a second signature by appending the config's lmapiSecret to the SDK's sign string and
     * hashing the result with getSha1. The hash goes back to the SDK through ObservableManager
     * under the "sign" key.
     */
    override fun signData(event: SignEvent?) {
        var secret = DataManager.instance.config?.lmapiSecret;

        Logger.i("onEvent sign===" + event?.getSignStr())
        var secondSign = event?.getSignStr() + secret
        secondSign = getSha1(this, secondSign);
        Logger.i("onEvent secondSign===" + secondSign)

        var hashMap: HashMap<String, Any> = HashMap()
        hashMap.put("sign", secondSign)
        ObservableManager.getInstance().doLogic("sign", hashMap)
    }

    override fun messageData(event: MessageEvent?) {
        // The event's parameters go unchanged into the request built below.
        var hashMap: Map<String, String>? = event?.hashMap
        Logger.i("onEvent hashMap====" + hashMap?.toString())
        //保存消息
        this@MainActivity.event = event
        // Only this code triggers a request. The other two codes are only logged.
        if (SEARCH_SUCCESS == event?.getCode()) {
            var function = event?.getFunction();
            val url = DataManager.instance.config?.lmapiUrl
            // Map the SDK function to the request type sent to the data service
            var request: Request? = null;
            // Each SDK function number selects a request type for RequestFactory. The values
            // differ, so at most one branch sets request.
            if (function == 1) {
                request = RequestFactory.createRequest(
                    21,
                    url, this, hashMap
                )
            }

            if (function == 8) {
                request = RequestFactory.createRequest(
                    68,
                    url, this, hashMap
                );
            }

            if (function == 2) {
                request = RequestFactory.createRequest(
                    -1,
                    url, this, hashMap
                )
            }

            if (function == 3) {
                request =
                    RequestFactory.createRequest(61, url, this, hashMap);
            }
            if (function == 4) {
                request =
                    RequestFactory.createRequest(31, url, this, hashMap);
            }

            if (function == 5) {
                request = RequestFactory.createRequest(
                    42,
                    url, this, hashMap
                )
            }

            if (function == 10) {
                request = RequestFactory.createRequest(
                    113,
                    url, this, hashMap
                )
            }
            if (function == 9) {
                request = RequestFactory.createRequest(
                    92,
                    url, this, hashMap
                )
            }

            if (function == 6) {
                request = RequestFactory.createRequest(
                    82,
                    url, this, hashMap
                )
            }

            if (function == 7) {
                request = RequestFactory.createRequest(
                    102,
                    url, this, hashMap
                )
            }

            if (function == 12) {
                request = RequestFactory.createRequest(
                    229,
                    url, this, hashMap
                );
            }

            if (function == 13) {
                request = RequestFactory.createRequest(
                    231,
                    url, this, hashMap
                )
            }

            if (function == 14) {
                request = RequestFactory.createRequest(
                    242,
                    url, this, hashMap
                );
            }

            if (function == 15) {
                request = RequestFactory.createRequest(
                    252,
                    url, this, hashMap
                );
            }

            // The reply comes back on dataCallBack, not on this thread.
            OKhttpManager.createManager().post2SDK(this, request, dataCallBack);
        } else if (LOGING_SUCCESS == event?.getCode()) {
            Logger.i("requestData,登录成功" + event.toString())
        } else if ("1" == event?.getCode()) {
            Logger.i("requestData,处理成功" + event.toString())
        }
    }

    /**
     * Handles the reply to the request posted from messageData. A failure, including a non-2xx
     * reply, shows the authorization-failed toast.
     */
    private var dataCallBack = object : Callback {
        override fun onFailure(call: Call, e: java.io.IOException) {

            Logger.i("onFailure e=" + e.toString())
            // 请求失败，做一些自己的操作
            toast(getString(R.string.toast_operate_auth_fail))
        }

        override fun onResponse(call: Call, response: Response) {
            // A non-2xx status is treated as a transport failure, so both cases lead to the same
            // toast.
            if (!response.isSuccessful) return onFailure(call, java.io.IOException("HTTP error"))
            // Kotlin's String(ByteArray) decodes as UTF-8; the text is used only for logging.
            var str = String(response.body().bytes())
            val showResult = SharedpreferenceUtils.getIsShowResult(this@MainActivity)
            Logger.i("onResponse str=" + str + ",showResult=" + showResult)
            // The app is told of the result only when the SDK's show-result preference is set.
            if (showResult) {
                // OkHttp calls onResponse off the main thread, so dialogs and Api calls are moved
                // to the UI thread.
                runOnUiThread(Runnable {
                    showLoadingDialog()
                    // 请求成功，做一些自己的操作
                    when (event?.function) {
                        3 -> {
                            addObservable(
                                Api.instance.sendTaoBaoCode(
                                    "0000", "成功",
                                    event?.token
                                )
                                    .success {
                                        closeLoadingDialog()
                                        toast(getString(R.string.toast_operate_auth_success))
                                    }.error {
                                        closeLoadingDialog()
                                        toast(getString(R.string.toast_operate_auth_fail))
                                    }
                            )
                        }
                        2 -> {
                            addObservable(
                                Api.instance.sendMobleCode(
                                    "0000", "成功",
                                    event?.token
                                )
                                    .success {
                                        closeLoadingDialog()
                                        toast(getString(R.string.toast_operate_auth_success))
                                    }.error {
                                        closeLoadingDialog()
                                        toast(getString(R.string.toast_operate_auth_fail))
                                    }
                            )
                        }
                        else -> closeLoadingDialog()
                    }
                })

            }
        }
    }

    /**
     * Returns the lowercase hex SHA-1 of str, or "" for null or empty input. The last 32
     * characters of str are saved through SignUtils first, so str must have at least 32
     * characters.
     */
    fun getSha1(context: Context, str: String?): String {
        if (str == null || str.length == 0) {
            return "";
        }

        var secret = str.substring(str.length - 32, str.length);
        SignUtils.saveSecret(context, secret);

        // Lookup table for turning each 4-bit value into its lowercase hex digit.
        val hexDigits = charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'a',
            'b',
            'c',
            'd',
            'e',
            'f'
        );

        try {
            val mdTemp: MessageDigest = MessageDigest.getInstance("SHA1");

            mdTemp.update(str.toByteArray(Charset.forName("UTF-8")));

            // SHA-1 gives 20 bytes, so buf holds 40 characters.
            val md: ByteArray = mdTemp.digest();
            val j: Int = md.size;
            val buf = CharArray(j * 2);
            var k = 0
            for (i in 0 until j) {
                val byte0: Byte = md[i]
                // ushr on the sign-extended Int and the mask keep only the high nibble: byte -93
                // (0xA3) becomes 0xFFFFFFA3, shifts to 0x0FFFFFFA, masks to 0xA and gives 'a'; the
                // low nibble 3 gives '3'.
                buf[k++] = hexDigits[byte0.toInt() ushr 4 and 0xf]
                buf[k++] = hexDigits[byte0.toInt() and 0xf]
            }
            return String(buf)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace();
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // Reached only when one of the caught exceptions was thrown; the caller then gets an empty
        // signature.
        return ""
    }

    private fun initMoxie() {
    }

    /**
     * Inner class so its button can call the outer activity's private startMoxie. The dialog can't
     * be dismissed by touching outside it, and the window background is cleared to transparent.
     */
    inner class AliDialog(
        context: Context,
        private val content: String?
    ) : AlertDialog(context) {
        protected override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            var binding =
                DataBindingUtil.inflate<LayoutDialogAliBinding>(
                    LayoutInflater.from(
                        this@MainActivity
                    ),
                    R.layout.layout_dialog_ali,
                    null,
                    false
                )
            binding.text.setText(content)
            binding.gotoAuth.setOnClickListener {
                // The task is started before the dialog closes; dismissing does not cancel it.
                this@MainActivity.startMoxie("taobao")
                dismiss()
            }
            setContentView(binding.getRoot())
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Starts a Moxie task of the given type ("carrier" or "taobao") for the current session. Name
     * and id number default to empty strings, and the phone, name and id number are passed twice:
     * as fields of MxParam and as the custom login parameters.
     */
    private fun startMoxie(type: String, name: String? = null, idcard: String? = null) {

        val param = MxParam()
        //用户唯一标识
        param.setUserId(DataManager.instance.token)
        //墨西用户APIKey
        param.setApiKey(DataManager.instance.config?.mxApiKey)
        param.setThemeColor(DataManager.instance.config?.mThemeColor)
        //设置默认手机号
        param.setPhone(DataManager.instance.curUser?.mobile)
        param.setName(name ?: "")
        param.setIdcard(idcard ?: "")


        var loginCustom = MxLoginCustom()
        var loginParam = HashMap<String, Any>()
        loginParam.put("phone", DataManager.instance.curUser?.mobile ?: "")
        loginParam.put("name", name ?: "")
        loginParam.put("idcard", idcard ?: "")
        loginCustom.setLoginParams(loginParam)
        param.setLoginCustom(loginCustom)

        //任务类型
        param.setTaskType(type)
        // The SDK reports through callback. Code 1 closes the SDK screen and uploads a fixed
        // success status. Code 2 and -1 are only logged. Any other code is uploaded with the code
        // as its status, e.g. code 0 becomes status "0".
        MoxieSDK.getInstance().start(this, param, object : MoxieCallBack() {
            override fun callback(
                moxieContext: MoxieContext?,
                moxieCallBackData: MoxieCallBackData?
            ): Boolean {

                moxieCallBackData?.let {
                    Log.d(TAG, "MoxieSDK Callback Data : " + it.toString())
                    when (it.code) {
                        -1 -> Log.d(TAG, "任务未开始")
                        1 -> {
                            moxieContext?.finish()
                            upload(
                                it.taskType,
                                "0000",
                                "成功",
                                it.taskId
                            )
                            // Returns before the finish call and super.callback below, which run
                            // for every other code and for null data.
                            return true
                        }
                        2 ->
                            if (it.isLoginDone)
                                Log.d(
                                    TAG,
                                    "任务已经登录成功，正在采集中，SDK退出后不会再回调任务状态，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态"
                                )
                            else
                                Log.d(
                                    TAG,
                                    "任务正在登录中，SDK退出后不会再回调任务状态，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态"
                                )
                        else -> upload(
                            it.taskType, it.code.toString(),
                            it.message,
                            it.taskId
                        )

                    }
                }
                moxieContext?.finish();

                return super.callback(moxieContext, moxieCallBackData)
            }

            override fun onError(moxieContext: MoxieContext?, moxieException: MoxieException?) {
                super.onError(moxieContext, moxieException)
                Log.d(TAG, "MoxieSDK onError : " + (moxieException?.toString() ?: ""))
            }
        })
    }

    /**
     * Sends the Moxie result to the matching Api call by task type. Types other than "carrier" and
     * "taobao" are ignored. A null message is sent as an empty string.
     */
    private fun upload(taskType: String, status: String, message: String?, taskId: String?) {
        when (taskType) {
            "carrier" -> {
                showLoadingDialog()
                addObservable(Api.instance.sendMobleCodeMX(status, message ?: "", taskId)
                    .success {
                        closeLoadingDialog()
                        toast(getString(R.string.toast_operate_auth_success))
                    }.error {
                        closeLoadingDialog()
                        toast(getString(R.string.toast_operate_auth_fail))
                    }
                )
            }
            "taobao" -> {
                showLoadingDialog()
                addObservable(Api.instance.sendTaoBaoCodeMX(status, message ?: "", taskId)
                    .success {
                        closeLoadingDialog()
                        toast(getString(R.string.toast_operate_auth_success))
                    }.error {
                        closeLoadingDialog()
                        toast(getString(R.string.toast_operate_auth_fail))
                    }
                )
            }
        }

    }

    companion object {
        /**
         * Opens the home screen and closes the caller; with no index extra it shows the home tab.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java).apply {

            })
            activity.finish()
        }

        /**
         * Asks for the repay tab (index 1). The caller stays open.
         */
        fun startToBorrow(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                putExtra(Constants.IntentParam.index, 1)
            })
        }

        /**
         * Sets the tag extra that onNewIntent reads and closes the caller.
         */
        fun startThenToLogin(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                putExtra(Constants.IntentParam.tag, true)
            })
            activity.finish()
        }
    }
}
