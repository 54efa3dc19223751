/*
 * Shows the signed-in user's name and phone above a three-column grid of verification and service
 * entries, and starts the loan flow from the loan button. updateView builds the grid from three
 * parallel resource arrays. Each entry's click calls, by reflection, the no-argument method whose
 * name sits in item_user_click, so the do* methods are reached only that way. onStart and
 * onHiddenChanged refresh userState and the borrow info from the server. The loan button and the
 * entry handlers then read those cached values to decide whether to proceed, show the server's
 * stateMark or open the next screen. getUserState and doZMXY assume entries 0–3 are fixed and
 * treat a list of 8 entries as meaning the Taobao entry at index 4 was kept.
 */
package com.quatera.wallet.module.home

import android.content.Intent
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.libra.api.ApiException
import com.libra.base.BaseRecyclerViewFragment
import com.libra.base.BaseXmlModel
import com.libra.superrecyclerview.SuperRecyclerView
import com.libra.utils.dp2px
import com.libra.utils.toast
import com.libra.view.DividerGridItemDecoration
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.BorrowInfo
import com.quatera.wallet.api.data.BorrowInfoJH
import com.quatera.wallet.api.data.User
import com.quatera.wallet.api.data.UserState
import com.quatera.wallet.app.App
import com.quatera.wallet.app.Constants
import com.quatera.wallet.databinding.FragmentUserBinding
import com.quatera.wallet.module.bank.BankActivity
import com.quatera.wallet.module.borrow.BorrowApplyActivity
import com.quatera.wallet.module.home.xmlmodel.UserItemXmlModel
import com.quatera.wallet.module.home.xmlmodel.UserXmlModel
import com.quatera.wallet.module.login.LoginActivity
import com.quatera.wallet.module.user.ContactActivity
import com.quatera.wallet.module.user.SettingActivity
import com.quatera.wallet.module.user.UserAuthActivity
import com.quatera.wallet.module.web.WebActivity
import io.reactivex.functions.Consumer
import java.util.ArrayList

class UserFragment : BaseRecyclerViewFragment<FragmentUserBinding>() {


    override fun getLayoutID(): Int {
        return R.layout.fragment_user
    }

    /**
     * Starts as a default UserState so the handlers can run before the server replies;
     * getUserState replaces it on each successful call.
     */
    private var userState: UserState = UserState()

    /**
     * Filled by getBorrowInfo on the non-JH path and null until that call succeeds, so doLoan
     * returns silently before then.
     */
    private var borrowInfo: BorrowInfo? = null
    /**
     * Filled by getBorrowInfo on the JH path only; doLoanJH stops at its null check until it
     * arrives.
     */
    private var borrowInfoJH: BorrowInfoJH? = null

    /**
     * Lazy, so initXmlModel, onStart and the network callbacks all write to one instance.
     */
    private val xmlModel: UserXmlModel by lazy {
        UserXmlModel()
    }

    override fun initXmlModel() {
        // Only does something when logged out; a logged-in user tapping the name gets no response.
        xmlModel.nameClick = View.OnClickListener {
            if (!DataManager.getInstance().isLoginedIn) {
                LoginActivity.start(activity!!)
            }
        }
        // App.isJH picks between two loan rules that read different borrow-info objects, doLoanJH
        // using borrowInfoJH and doLoan using borrowInfo.
        xmlModel.loanClick = View.OnClickListener {
            if (App.getInstance().isJH) {
                doLoanJH()
            } else {
                doLoan()
            }

        }
        // Skipped if binding is null, and then the clicks set above are never wired to the layout.
        binding?.xmlmodel = xmlModel
    }

    /**
     * Its order follows the resource arrays. getUserState writes badges by fixed index, so
     * reordering the arrays moves the badges onto other entries.
     */
    private val itemList = ArrayList<UserItemXmlModel>()
    override fun updateView() {
        // Names, icons and click method names are matched by index. The loop runs over the names,
        // so the other two arrays need at least as many entries.
        val itemUserNameList = resources.getStringArray(R.array.item_user_name)
        val ar = context!!.resources.obtainTypedArray(R.array.item_user_icon)//加载图标数组
        val len = ar.length()
        val itemUserIconList = IntArray(len)
        for (i in 0 until len) {
            // getResourceId falls back to 0 when an entry is not a resource reference.
            itemUserIconList[i] = ar.getResourceId(i, 0)
        }
        // The TypedArray is recycled once all ids are copied into itemUserIconList, and it is not
        // read again.
        ar.recycle()
        val itemUserClickList = resources.getStringArray(R.array.item_user_click)


        // Cleared first so that a repeated updateView replaces the entries instead of appending
        // copies.
        itemList.clear()
        for (i in itemUserNameList.indices) {
            val item = UserItemXmlModel()
            item.name.set(itemUserNameList[i])
            item.icon.set(ContextCompat.getDrawable(context!!, itemUserIconList[i]))
            val clazz = this.javaClass
            val index = i
            // each item calls the fragment method named in item_user_click by reflection
            item.click = View.OnClickListener {
                try {
                    // getDeclaredMethod without parameter types finds only no-argument methods
                    // declared on this class. A missing or failing method just prints a stack
                    // trace, and the tap does nothing.
                    val me = clazz.getDeclaredMethod(itemUserClickList[index]);
                    me.invoke(this@UserFragment);
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Every entry gets the question handler, but only the one shown below makes its
            // question icon visible.
            item.questionClick = View.OnClickListener {
                doQuestion()
            }

            // Index 3 is counted before the Taobao removal. That removal sits at index 4, so this
            // entry keeps its place.
            if (i == 3) {
                item.questionVisiable.set(true)
            } else {
                item.questionVisiable.set(false)
            }
            itemList.add(item)
        }

        //处理淘宝是否显示
        val config = DataManager.getInstance().config
        // With no config loaded every entry stays. With showTaobao equal to 0, the entry at index
        // 4 is dropped and the later ones shift down by one.
        if (config != null) {
            if (config.showTaobao == 0) {
                itemList.removeAt(4)
            }
        }

        // The adapter receives the same list object that getUserState later mutates through
        // observable fields.
        baseAdapter.setData(itemList)
    }

    /**
     * Shows the cached user at once, then asks the server for fresh state, profile and borrow
     * info.
     */
    override fun onStart() {
        super.onStart()
        xmlModel.name.set(DataManager.getInstance().curUser?.realName)
        xmlModel.phone.set(DataManager.getInstance().curUser?.mobile)
        getUserState()
        getUserInfo()
        getBorrowInfo()
    }

    /**
     * A fragment switched by hide and show gets no onStart, so the same refresh runs here when it
     * becomes visible while attached.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (isAdded) {
            if (!isHidden) {
                xmlModel.name.set(DataManager.getInstance().curUser?.realName)
                xmlModel.phone.set(DataManager.getInstance().curUser?.mobile)
                getUserState()
                getUserInfo()
                getBorrowInfo()
            }
        }
    }


    /**
     * 获取借款信息
     */
    private fun getBorrowInfo() {
        // JH builds fetch through adRong into borrowInfoJH. Both callbacks close the loading
        // dialog, and an error keeps the previous value.
        if (App.getInstance().isJH) {
            addObservable(Api.getInstance().adRong
                    .success(Consumer<BorrowInfoJH> {
                        closeLoadingDialog()
                        borrowInfoJH = it
                    })
                    .error(Consumer<ApiException> {
                        closeLoadingDialog()
                    }))
        } else {
            // The token is sent only when logged in, and an empty string is sent when logged out
            // or when the token is null.
            addObservable(Api.getInstance().getBorrowInfo(if (DataManager.getInstance().isLoginedIn) DataManager.getInstance().token ?: "" else "")
                    .success(Consumer<BorrowInfo> {
                        closeLoadingDialog()
                        borrowInfo = it
                    })
                    .error(Consumer<ApiException> {
                        closeLoadingDialog()
                    })
            )
        }

    }


    /**
     * 立即借款点击事件
     */
    private fun doLoanJH() {
        // A logged-out user is sent to login. Otherwise the checks run in order and stop at the
        // first that fails: rejection, the five certificates, Taobao if required, score, then
        // borrow info.
        if (!DataManager.getInstance().isLoginedIn) {
            context.toast(getString(R.string.toast_login))
            LoginActivity.start(activity!!)
            return
        } else {

            // MainActivity.isRejected decides on rejection from userState; a true result ends the
            // flow here.
            if ((activity as MainActivity).isRejected(userState)) {
                return
            }

            //处理审核是否通过
            if (userState.userCert != Constants.CertState.yes ||
                    //个人资料
                    userState.addrCert != Constants.CertState.yes ||
                    //联系人
                    userState.bankCert != Constants.CertState.yes ||
                    //银行
                    userState.operatorsCert != Constants.CertState.yes ||
                    //运营商
                    userState.zmxyCert != Constants.CertState.yes
                    //芝麻信用
                    ) {
                // Reached when any of the five certificates is not yes. The server's stateMark is
                // shown and MainActivity switches to tab 2.
                context.toast(userState.stateMark)
                (activity as MainActivity).gotoTab(2)
                return
            }
            // Taobao is required only when config is loaded and showTaobao is 1; a null config
            // skips this check.
            if (DataManager.getInstance().config != null) {
                if (DataManager.getInstance().config!!.showTaobao == 1) {
                    if (userState.taobaoCert != Constants.CertState.yes) {
                        context.toast(userState.stateMark)
                        (activity as MainActivity).gotoTab(2)
                        return
                    }
                }
            }

            // The score step must be exactly 2; any other value, including the default, stops
            // here.
            if (userState.scoreFinished != 2) {
                context.toast(userState.stateMark)
                return
            }
            // isSelect 0 opens PhoneActivity instead of applying. The null guards let these checks
            // be skipped before the data arrives.
            if (borrowInfoJH != null && borrowInfoJH!!.isSelect == 0) {
                PhoneActivity.start(activity!!)
                return
            }
            // When canBorrow is 0, the server's btnName is used as the toast text.
            if (borrowInfoJH != null && borrowInfoJH!!.canBorrow == 0) {
                context.toast(borrowInfoJH?.btnName)
                return
            }

            // Reached when data has not arrived; the flow ends with no message.
            if (borrowInfoJH == null) {
                return
            }

            // An amount that converts to 0 stops with a toast. Otherwise borrowAmount is the cap
            // and minAmount the floor passed to BorrowApplyActivity.
            if (borrowInfoJH!!.borrowAmount.toInt() == 0) {
                context.toast("很遗憾，没有回购额度了")
                return
            }

            //审核都通过了
            BorrowApplyActivity.start(activity!!, borrowInfoJH!!.borrowAmount.toInt(), borrowInfoJH!!.minAmount.toInt())
        }
    }

    /**
     * 立即借款点击事件
     */
    private fun doLoan() {
        // Runs the same gates as doLoanJH but reads borrowInfo. It has no isSelect step and adds a
        // minimum-amount comparison.
        if (!DataManager.getInstance().isLoginedIn) {
            context.toast(getString(R.string.toast_login))
            LoginActivity.start(activity!!)
            return
        } else {

            if ((activity as MainActivity).isRejected(userState)) {
                return
            }

            //处理审核是否通过
            if (userState.userCert != Constants.CertState.yes ||
                    //个人资料
                    userState.addrCert != Constants.CertState.yes ||
                    //联系人
                    userState.bankCert != Constants.CertState.yes ||
                    //银行
                    userState.operatorsCert != Constants.CertState.yes ||
                    //运营商
                    userState.zmxyCert != Constants.CertState.yes
                    //芝麻信用
                    ) {
                context.toast(userState.stateMark)
                (activity as MainActivity).gotoTab(2)
                return
            }

            if (DataManager.getInstance().config != null) {
                if (DataManager.getInstance().config!!.showTaobao == 1) {
                    if (userState.taobaoCert != Constants.CertState.yes) {
                        context.toast(userState.stateMark)
                        (activity as MainActivity).gotoTab(2)
                        return
                    }
                }
            }

            if (userState.scoreFinished != 2) {
                context.toast(userState.stateMark)
                return
            }

            if (borrowInfo == null) {
                return
            }

            // A zero canBorrowAmount is checked before the minimum, so a user with 0 sees
            // toast_can_not_loan, not toast_min_loan_less.
            if (borrowInfo!!.canBorrowAmount.toInt() == 0) {
                context.toast(getString(R.string.toast_can_not_loan))
                return
            }

            // For example, canBorrowAmount 300 with minAmount 500 shows toast_min_loan_less.
            if (borrowInfo!!.canBorrowAmount.toInt() < borrowInfo!!.minAmount) {
                context.toast(getString(R.string.toast_min_loan_less))
                return
            }

            //审核都通过了
            BorrowApplyActivity.start(activity!!, borrowInfo!!.canBorrowAmount.toInt(), borrowInfo!!.minAmount)
        }
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo() {
        // Called only when logged in. Success reads curUser from DataManager again instead of
        // using the User it receives, and errors are ignored.
        if (DataManager.getInstance().isLoginedIn) {
            addObservable(Api.getInstance().userInfo
                    .success(Consumer<User> {
                        xmlModel.name.set(DataManager.getInstance().curUser?.realName)
                        xmlModel.phone.set(DataManager.getInstance().curUser?.mobile)
                    })
                    .error(Consumer<ApiException> {

                    }))
        }
    }

    /**
     * 获取用户状态
     */
    private fun getUserState() {
        // When logged out, the header shows the login prompt and both badges on every entry are
        // cleared, so no stale status stays visible.
        if (!DataManager.getInstance().isLoginedIn) {
            xmlModel.phone.set("") //隐藏电话
            xmlModel.name.set(getString(R.string.clickLogin))
            for (item in itemList) {
                item.stateYes.set(false)
                item.stateNo.set(false)
            }
            return
        }

        // Success stores the state for the click handlers and sets the badges; on error the old
        // state and badges remain.
        addObservable(Api.getInstance().userState
                .success(Consumer<UserState> {
                    userState = it
                    // Each pair keeps stateYes and stateNo opposite. For example, userCert yes
                    // gives entry 0 stateYes true and stateNo false.
                    if (userState.userCert == Constants.CertState.yes) itemList[0].stateYes.set(true) else itemList[0].stateYes.set(false)
                    if (userState.userCert == Constants.CertState.yes) itemList[0].stateNo.set(false) else itemList[0].stateNo.set(true)
                    if (userState.addrCert == Constants.CertState.yes) itemList[1].stateYes.set(true) else itemList[1].stateYes.set(false)
                    if (userState.addrCert == Constants.CertState.yes) itemList[1].stateNo.set(false) else itemList[1].stateNo.set(true)
                    if (userState.bankCert == Constants.CertState.yes) itemList[2].stateYes.set(true) else itemList[2].stateYes.set(false)
                    if (userState.bankCert == Constants.CertState.yes) itemList[2].stateNo.set(false) else itemList[2].stateNo.set(true)
                    if (userState.operatorsCert == Constants.CertState.yes) itemList[3].stateYes.set(true) else itemList[3].stateYes.set(false)
                    if (userState.operatorsCert == Constants.CertState.yes) itemList[3].stateNo.set(false) else itemList[3].stateNo.set(true)

                    //有淘宝
                    if (itemList.size == 8) {
                        if (userState.taobaoCert == Constants.CertState.yes) itemList[4].stateYes.set(true) else itemList[4].stateYes.set(false)
                        if (userState.taobaoCert == Constants.CertState.yes) itemList[4].stateNo.set(false) else itemList[4].stateNo.set(true)
                        if (userState.zmxyCert == Constants.CertState.yes) itemList[5].stateYes.set(true) else itemList[5].stateYes.set(false)
                        if (userState.zmxyCert == Constants.CertState.yes) itemList[5].stateNo.set(false) else itemList[5].stateNo.set(true)
                    } else {
                        if (userState.zmxyCert == Constants.CertState.yes) itemList[4].stateYes.set(true) else itemList[4].stateYes.set(false)
                        if (userState.zmxyCert == Constants.CertState.yes) itemList[4].stateNo.set(false) else itemList[4].stateNo.set(true)
                    }
                }).error(Consumer<ApiException> {
                }))
    }


    /**
     * Runs updateView after the base class sets up the list, so the entries exist before the first
     * onStart refresh reads itemList.
     */
    override fun initRecycleView() {
        super.initRecycleView()
        updateView()
    }


    companion object {

        fun newInstance(): UserFragment {
            val fragment = UserFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Grid lines are drawn with the divider colour at a thickness of 1dp converted to pixels.
     */
    override fun initItemDecoration(): RecyclerView.ItemDecoration {
        val drawable = ContextCompat.getDrawable(context!!, R.color.devide)
        return DividerGridItemDecoration(context, drawable, dp2px(context, 1f))
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 3)
    }

    override fun getRecyclerView(): SuperRecyclerView {
        return binding!!.recyclerView
    }

    override fun getItemLayoutID(): Int {
        return R.layout.item_user
    }

    /**
     * Each cell is square and one third of the screen width minus 32dp. For example, 1080px wide
     * at density 3 gives (1080 − 96) / 3 = 328px.
     */
    override fun initViewHolderView(binding: ViewDataBinding) {
        val params = binding.root.layoutParams
        params.width = (resources.displayMetrics.widthPixels - dp2px(context, 32f)) / 3
        params.height = params.width

    }

    /**
     * The list holds UserItemXmlModel objects, so each item is bound as its own model.
     */
    override fun initItemXmlModel(item: Any?, binding: ViewDataBinding): BaseXmlModel {
        return item as BaseXmlModel
    }


    /**
     * 判断是否登录
     */
    private fun isLogin(): Boolean {
        // Returns true only when logged in, and otherwise shows a toast and opens login.
        val isLoggedOut = !DataManager.getInstance().isLoginedIn
        // Both the toast and the login screen happen inside this check, so callers only need to
        // return on false.
        if (isLoggedOut) {
            context.toast(getString(R.string.toast_login))
            LoginActivity.start(activity!!)
        }
        return !isLoggedOut
    }


    /**
     * 进入用户信息校验页面
     */
    @Suppress("unused")
    fun doUserAuth() {
        // Reached by reflection from the grid. Only the pending and failed states stop here; yes
        // and any other value go on to UserAuthActivity.
        if (!isLogin()) {
            return
        }

        //先判断是否审核被拒绝
        if ((activity as MainActivity).isRejected(userState)) {
            return
        }

        //实名状态
        when (userState.userCert) {
            Constants.CertState.yes -> {
            }
            Constants.CertState.ing -> {
                context.toast(userState.stateMark)
                return
            }
            Constants.CertState.fail -> {
                context.toast(userState.stateMark)
                return
            }
            else -> {
            }
        }

        //进行实名认证
        UserAuthActivity.start(activity!!)
    }

    /**
     * 进入联系人信息校验页面
     */
    @Suppress("unused")
    fun doContact() {
        // Needs real-name approval first. It stops with a message if contacts are approved or
        // pending, and otherwise opens ContactActivity.
        if (!isLogin()) {
            return
        }

        if ((activity as MainActivity).isRejected(userState)) {
            return
        }

        if (userState.userCert != Constants.CertState.yes) {
            context.toast(userState.stateMark)
            return
        }

        //联系人
        when (userState.addrCert) {
            Constants.CertState.yes -> {
                context.toast(getString(R.string.toast_contact_auth_pass))
                return
            }
            Constants.CertState.ing -> {
                context.toast(userState.stateMark)
                return
            }
            else -> {
            }
        }
        //如果认证被拒绝,或者没有认证, 重新进行验证
        ContactActivity.start(activity!!)
    }

    /**
     * 进入银行卡校验页面
     */
    @Suppress("unused")
    fun doBank() {
        // Needs contact approval. BankActivity always opens past that point and receives bankCert
        // to choose its own behaviour.
        if (!isLogin()) {
            return
        }

        if ((activity as MainActivity).isRejected(userState)) {
            return
        }

        if (userState.addrCert != Constants.CertState.yes) {
            context.toast(userState.stateMark)
            return
        }

        BankActivity.start(activity!!, userState.bankCert)
    }

    /**
     * 进入运营商校验页面
     */
    @Suppress("unused")
    fun doOperatorAuth() {
        // Needs bank approval and stops when the operator check is approved or pending. useSKD 1
        // picks the web flow, and anything else uses MainActivity's carrier flow.
        if (!isLogin()) {
            return
        }

        if ((activity as MainActivity).isRejected(userState)) {
            return
        }

        if (userState.bankCert != Constants.CertState.yes) {
            context.toast(userState.stateMark)
            return
        }

        when (userState.operatorsCert) {
            Constants.CertState.yes -> {
                context.toast(getString(R.string.toast_operate_auth_pass))
                return
            }
            Constants.CertState.ing -> {
                context.toast(userState.stateMark)
                return
            }
            else -> {
            }
        }

        //进行运营商认证
        if (DataManager.getInstance().config != null && DataManager.getInstance().config!!.useSKD == 1) {
            // A null h5url becomes empty. The token is added with & when the URL already has a
            // query, so "a?b=1" becomes "a?b=1&token=T" and "a" becomes "a?token=T".
            var mH5Url = DataManager.getInstance().config?.h5url ?: ""
            if (mH5Url.contains("?")) {
                mH5Url = "${mH5Url}&token=${DataManager.getInstance().curUser?.token}"
            } else {
                mH5Url = "${mH5Url}?token=${DataManager.getInstance().curUser?.token}"
            }
            WebActivity.start(activity!!, getString(R.string.operate_auth), mH5Url)

        } else {
            (activity as MainActivity).startMobileCarrie()
        }
    }


    /**
     * 进入芝麻信用校验页面
     */
    @Suppress("unused")
    fun doZMXY() {
        // The prerequisite follows the grid. When the Taobao entry is shown it needs taobaoCert,
        // and otherwise operatorsCert.
        if (!isLogin()) {
            return
        }

        if ((activity as MainActivity).isRejected(userState)) {
            return
        }

        //判断前置条件是否通过
        if (itemList.size ==8){
            if (userState.taobaoCert != Constants.CertState.yes) {
                context.toast(userState.stateMark)
                return
            }
        }else {
            if (userState.operatorsCert != Constants.CertState.yes) {
                context.toast(userState.stateMark)
                return
            }
        }

        if ((activity as MainActivity).isRejected(userState)) {
            return
        }

        // Approved or pending stops here with a message; failed, unset or any other value goes on
        // to the web page.
        when (userState.zmxyCert) {
            Constants.CertState.yes -> {
                context.toast(getString(R.string.toast_zmxy_auth_pass))
                return
            }

            Constants.CertState.ing -> {
                context.toast(userState.stateMark)
                return
            }

            else -> {
            }
        }

        //进行芝麻信用验证， 跳转h5
        var mH5Url = DataManager.getInstance().config?.zmxyCertUrl
        // An empty or null zmxyCertUrl is passed to startForZMXY as it is, with no token added.
        if (!TextUtils.isEmpty(mH5Url)){
            if (mH5Url!!.contains("?")) {
                mH5Url = "${mH5Url}&token=${DataManager.getInstance().curUser?.token}"
            } else {
                mH5Url = "${mH5Url}?token=${DataManager.getInstance().curUser?.token}"
            }
        }

        WebActivity.startForZMXY(activity!!, getString(R.string.title_zmxy), mH5Url)
    }

    /**
     * 进入淘宝确认页面
     */
    @Suppress("unused")
    fun doAli() {
        // Needs operator approval. Approved or pending Taobao status stops with a message;
        // otherwise MainActivity starts the Zhifubao flow.
        if (!isLogin()) {
            return
        }

        if ((activity as MainActivity).isRejected(userState)) {
            return
        }

        if (userState.operatorsCert != Constants.CertState.yes) {
            context.toast(userState.stateMark)
            return
        }


        //淘宝校验状态
        when (userState.taobaoCert) {
            Constants.CertState.yes -> {
                context.toast(getString(R.string.toast_zhifubao_auth_pass))
                return
            }

            Constants.CertState.ing -> {
                context.toast(userState.stateMark)
                return
            }

            else -> {
            }
        }

        (activity as MainActivity).startZhifubao()
    }

    /**
     * 客服
     */
    @Suppress("unused")
    fun doCS() {
        val config = DataManager.getInstance().config
        // ACTION_DIAL opens the dialer with the configured number filled in. The user still has to
        // place the call, and no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + config?.callnumber))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * 进入设置
     */
    @Suppress("unused")
    fun doSetting() {
        SettingActivity.start(activity!!)
    }

    /**
     * 进入常见问题页面
     */
    @Suppress("unused")
    fun doQuestion() {
        // qaUrl is passed even when config is null, so WebActivity may receive null.
        val config = DataManager.getInstance().config
        WebActivity.start(activity!!, getString(R.string.title_question), config?.qaUrl)
    }

}
