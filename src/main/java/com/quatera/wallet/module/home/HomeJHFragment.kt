/*
 * Home screen that shows an auto-scrolling banner carousel and a borrow product summary, and
 * checks login and user state before the loan and modify buttons act. initXmlModel wires the two
 * clicks to doLoan and doModify, and initCustomView sizes and fills the pager and then requests
 * banners. onStart and onHiddenChanged refresh borrowInfo and userState, which the click handlers
 * read, so a click before a response sees the default UserState and a null borrowInfo. Auto-scroll
 * posts one reused runnable on the activity's decor view, re-posted when the pager settles, and
 * removed on drag and in onDestroyView.
 */
package com.quatera.wallet.module.home

import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.libra.base.BaseBindingFragment
import com.libra.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.Banner
import com.quatera.wallet.api.data.BorrowInfoJH
import com.quatera.wallet.api.data.UserState
import com.quatera.wallet.app.Constants.CertState
import com.quatera.wallet.databinding.FragmentHomeJhBinding
import com.quatera.wallet.module.borrow.BorrowApplyActivity
import com.quatera.wallet.module.home.xmlmodel.HomeJHXmlModel
import com.quatera.wallet.module.login.LoginActivity
import com.quatera.wallet.module.web.WebActivity
import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer

class HomeJHFragment : BaseBindingFragment<FragmentHomeJhBinding>() {
    companion object {
        fun newInstance(): HomeJHFragment {
            val fragment = HomeJHFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private val xmlModel: HomeJHXmlModel by lazy { HomeJHXmlModel() }
    /**
     * The pager adapter's only data source: getCount and instantiateItem index into it, and
     * fetchBanner replaces its contents before notifying.
     */
    val bannerList = ArrayList<Banner>()
    /**
     * Holds a default UserState until getUserState succeeds, which is only requested while logged
     * in.
     */
    private var userState = UserState()
    /**
     * Null until getBorrowInfo succeeds; while null, the borrowInfo checks in doLoan and doModify
     * are skipped.
     */
    private var borrowInfo: BorrowInfoJH? = null

    override fun getLayoutID(): Int = R.layout.fragment_home_jh

    override fun initXmlModel() {
        xmlModel.loanClick = View.OnClickListener { doLoan() }
        xmlModel.modifyClick = View.OnClickListener { doModify() }

        binding?.xmlmodel = xmlModel
    }

    private fun doModify() {
        // doModify and doLoan share these first two gates, login and then the rejection check on
        // the current userState.
        if (!DataManager.getInstance().isLoginedIn()) {
            toast(context, getString(R.string.toast_login))
            LoginActivity.start(activity)
            return
        }

        if ((activity as MainActivity).isRejected(userState)) return

        // Blocks only when canBorrow is 0 and isSelect is 1 together, and shows the
        // server-supplied btnName as the message.
        if (borrowInfo != null && borrowInfo!!.canBorrow == 0 && 1 == borrowInfo!!.isSelect) {
            toast(context, borrowInfo!!.btnName)
            return
        }

        PhoneActivity.start(activity)
    }

    /**
     * Created once by startViewPagerAutoScroll and then reused, so stopViewPagerAutoScroll removes
     * the same instance that was posted.
     */
    private var runnable: Runnable? = null

    override fun initCustomView() {
        val w = resources.displayMetrics.widthPixels
        // keep the banner at a 750:400 aspect ratio
        val h = w * 400 / 750
        // With integer math, a 1080 px wide screen gives 1080 * 400 / 750 = 576 px of height.
        binding?.viewpager?.layoutParams?.height = h
        binding?.viewpager?.adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View?, any: Any?): Boolean {
                return view == any
            }

            override fun instantiateItem(container: ViewGroup?, position: Int): Any {
                val imageView = ImageView(context)
                // Glide decodes to the same w by h as the pager, with a gray placeholder shown
                // until the image loads.
                Glide.with(imageView.context)
                        .load(bannerList[position].imgurl)
                        .apply(RequestOptions().override(w, h).placeholder(R.color.gray))
                        .into(imageView)
                // bannerList is read when the click happens, so the link comes from whatever entry
                // sits at this position then.
                imageView.setOnClickListener { WebActivity.start(activity, "", bannerList[position].link) }

                container?.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                return imageView
            }

            override fun destroyItem(container: ViewGroup?, position: Int, any: Any?) {
                // Removes the ImageView that instantiateItem returned; isViewFromObject matches
                // pages by that same object.
                container?.removeView(any as View?)
            }

            override fun getCount(): Int = bannerList.size
        }

        binding?.viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Settling to idle schedules the next auto-advance, and a user drag removes the
                // pending one so it does not jump mid-gesture.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startViewPagerAutoScroll()
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopViewPagerAutoScroll()
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

            }
        })

        // Closed by the success or error callbacks of the user state and borrow info requests; the
        // banner callbacks never close it.
        showLoadingDialog()
        fetchBanner()
    }

    override fun onStart() {
        super.onStart()
        getBorrowInfo()
        getUserState()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing or hiding a fragment does not call onStart, so data is refreshed here whenever
        // it becomes visible again.
        if (isAdded && !isHidden) {
            getBorrowInfo()
            getUserState()
        }
    }

    private fun getUserState() {
        if (DataManager.getInstance().isLoginedIn()) {
            addObservable(Api.getInstance().userState
                    .success(Consumer { t ->
                        closeLoadingDialog()
                        userState = t
                    })
                    .error(Consumer {
                        closeLoadingDialog()
                    }))
        }
    }

    private fun getBorrowInfo() {
        addObservable(Api.getInstance().adRong
                .success(Consumer { info ->
                    closeLoadingDialog()
                    borrowInfo = info
                    xmlModel.type.set(info.productName)
                    // isSelect 0 picks one label and any other value picks the other.
                    if (info.isSelect == 0) {
                        xmlModel.typeDes.set("选择机型")
                    } else {
                        xmlModel.typeDes.set("更换机型")
                    }
                    // toInt truncates, so an amount of 1999.9 is shown as "1999".
                    xmlModel.price.set(info.borrowAmount.toInt().toString())
                    xmlModel.price1.set(info.accountAmount.toInt().toString())
                    xmlModel.price2.set(info.dayAmount.toInt().toString())
                    xmlModel.price3.set(info.backBuyAmount.toInt().toString())
                })
                .error(Consumer {
                    it.printStackTrace()
                    Logger.e(it.message)
                    closeLoadingDialog()
                }))
    }

    private fun fetchBanner() {
        addObservable(Api.getInstance().banner
                .success(Consumer { o ->
                    bannerList.clear()
                    bannerList.addAll(o)
                    binding?.viewpager?.adapter?.notifyDataSetChanged()
                    startViewPagerAutoScroll()
                })
                .error(Consumer {
                    Logger.e(it?.message)
                }))
    }

    private fun doLoan() {
        if (!DataManager.getInstance().isLoginedIn()) {
            toast(context, getString(R.string.toast_login))
            LoginActivity.start(activity)
            return
        }

        if ((activity as MainActivity).isRejected(userState)) return

        // All six certifications must equal CertState.yes; otherwise the else branch shows
        // stateMark and switches to tab 2.
        if (userState.userCert == CertState.yes
                && userState.addrCert == CertState.yes
                && userState.bankCert == CertState.yes
                && userState.operatorsCert == CertState.yes
                && userState.zmxyCert == CertState.yes
                && userState.alipayCert == CertState.yes) {

            val config = DataManager.getInstance().getConfig()
            // The Taobao certification is required only when a config exists and its showTaobao is
            // exactly 1.
            if (config != null && config.showTaobao == 1 && userState.taobaoCert != CertState.yes) {
                toast(context, userState.stateMark)
                (activity as MainActivity).gotoTab(2)
                return
            }

            // Only a scoreFinished of exactly 2 passes; any other value stops here with stateMark.
            if (userState.scoreFinished != 2) {
                toast(context, userState.stateMark)
                return
            }

            // An unselected product is sent to PhoneActivity before canBorrow is checked, so
            // selection comes first.
            if (borrowInfo != null && borrowInfo!!.isSelect == 0) {
                PhoneActivity.start(activity)
                return
            }

            if (borrowInfo != null && borrowInfo!!.canBorrow == 0) {
                toast(context, borrowInfo!!.btnName)
                return
            }

            if (borrowInfo != null) {
                // Truncation means an amount of 0.5 also counts as 0 and is blocked.
                if (borrowInfo!!.borrowAmount.toInt() == 0){
                    toast(context, "很遗憾，没有回购额度了")
                    return
                }
                // Both borrowAmount and minAmount are truncated to whole numbers before they are
                // passed on.
                BorrowApplyActivity.start(activity, borrowInfo!!.borrowAmount.toInt(), borrowInfo!!.minAmount.toInt())
            }

        } else {
            toast(context, userState.stateMark)
            (activity as MainActivity).gotoTab(2)
        }
    }

    override fun updateView() {
    }

    override fun onDestroyView() {
        // Removing the callback before the view goes away keeps the runnable from touching the
        // pager after it is destroyed.
        stopViewPagerAutoScroll()
        super.onDestroyView()
    }

    private fun startViewPagerAutoScroll() {
        var len = bannerList.size
        // With zero or one banner nothing is scheduled, since there is nothing to rotate to.
        if (len > 1) {
            if (runnable == null) {
                runnable = Runnable {
                    var current = binding?.viewpager?.currentItem ?: 0
                    // With 3 banners, item 2 increments to 3, which equals len, so the pager wraps
                    // back to item 0.
                    if (++current == len) {
                        current = 0
                    }
                    binding?.viewpager?.currentItem = current
                }
            }
            // Posts a single advance 3000 ms later; the resulting scroll settles to idle, whose
            // listener calls this again, which keeps the rotation going.
            activity?.window?.decorView?.postDelayed(runnable, 3 * 1000)
        }
    }

    private fun stopViewPagerAutoScroll() {
        if (runnable != null) activity?.window?.decorView?.removeCallbacks(runnable)
    }

}
