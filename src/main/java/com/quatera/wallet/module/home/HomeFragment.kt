/*
 * Home screen fragment that shows a banner carousel sized from the screen width, shows three
 * borrow amounts and gates the loan button. Each request goes through addObservable. Banner
 * results refill bannerList and refresh the pager adapter. Borrow results fill the xmlModel fields
 * bound to the layout, and the user-state result replaces userState. Both requests run again
 * whenever the fragment starts or is shown again. doLoan only reads the last stored borrowInfo and
 * userState, so what a click does depends on which requests have finished.
 */
package com.quatera.wallet.module.home

import android.os.Bundle
import android.support.v4.view.PagerAdapter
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
import com.quatera.wallet.api.data.BorrowInfo
import com.quatera.wallet.api.data.UserState
import com.quatera.wallet.app.Constants
import com.quatera.wallet.databinding.FragmentHomeBinding
import com.quatera.wallet.module.borrow.BorrowApplyActivity
import com.quatera.wallet.module.home.xmlmodel.HomeXmlModel
import com.quatera.wallet.module.login.LoginActivity
import com.quatera.wallet.module.web.WebActivity
import com.orhanobut.logger.Logger

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {
    /**
     * Stays null until the first successful getBorrowInfo. While it is null, a click that passes
     * every certification check does nothing.
     */
    private var borrowInfo: BorrowInfo? = null
    private val xmlModel: HomeXmlModel by lazy { HomeXmlModel() }

    override fun getLayoutID() = R.layout.fragment_home

    override fun initXmlModel() {
        // The binding gets the model on the next line, so the click listener is already set when
        // the layout can use it.
        xmlModel.loanClick = View.OnClickListener { doLoan() }
        binding?.xmlmodel = xmlModel
    }

    /**
     * The adapter reads this list by position, so it is changed in place and the adapter is told
     * after each change.
     */
    val bannerList = ArrayList<Banner>()
    override fun initCustomView() {
        val w = resources.displayMetrics.widthPixels
        // Keeps a 750:200 ratio. For example, a width of 1080 px gives a height of 288 px.
        val h = w * 200 / 750

        binding?.viewpager?.layoutParams?.height = h

        binding?.viewpager?.adapter = object : PagerAdapter() {

            // Each page object is the ImageView itself, so a plain equality check is enough.
            override fun isViewFromObject(view: View?, o: Any?) = view == o

            override fun instantiateItem(container: ViewGroup?, position: Int): Any {
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // override(w, h) loads the image at the pager's size, and the gray color shows
                // until it arrives.
                Glide.with(imageView.context).load(bannerList[position].imgurl)
                        .apply(RequestOptions().override(w, h).placeholder(R.color.gray)).into(imageView)
                imageView.setOnClickListener {
                    // Reads the list again at click time, using the position the page was built
                    // for.
                    WebActivity.start(activity, "", bannerList.get(position).link)
                }

                container?.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                return imageView
            }

            override fun destroyItem(container: ViewGroup?, position: Int, o: Any?) {
                container?.removeView(o as View)
            }

            override fun getCount(): Int {
                return bannerList.size
            }
        }
        // The loading dialog is closed only by the borrow-info and user-state callbacks, not by
        // the banner callback.
        fetchBanner()
        showLoadingDialog()
    }

    override fun updateView() {

    }

    override fun onStart() {
        super.onStart()
        getBorrowInfo()
        getUserState()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide and show transactions do not call onStart, so the data is refreshed here when the
        // fragment becomes visible again.
        if (isAdded && !isHidden) {
            getBorrowInfo()
            getUserState()
        }
    }

    private var userState = UserState()

    private fun getUserState() {
        // When the user is logged out, no request is made and userState keeps its default values.
        if (DataManager.getInstance().isLoginedIn) {
            addObservable(
                    Api.getInstance().userState
                            .success {
                                closeLoadingDialog()
                                userState = it
                            }
                            .error {
                                closeLoadingDialog()
                            }
            )
        }

    }

    private fun getBorrowInfo() {
        // When the user is logged out, the request still goes out, with an empty token.
        var s = ""
        if (DataManager.getInstance().isLoginedIn) {
            s = DataManager.getInstance().token ?: ""
        }
        addObservable(
                Api.getInstance().getBorrowInfo(s)
                        .success {
                            closeLoadingDialog()
                            borrowInfo = it
                            // toInt drops the fraction, so 1500.9 is shown as 1500 followed by the
                            // yuan string.
                            xmlModel.maxLoan.set(it.borrowAmount.toInt().toString() + getString(R.string.yuan))
                            xmlModel.canLoan.set(it.canBorrowAmount.toInt().toString() + getString(R.string.yuan))
                            xmlModel.repay.set(it.alreadyBorrow.toInt().toString() + getString(R.string.yuan))
                        }
                        .error {
                            closeLoadingDialog()
                        })

    }

    private fun fetchBanner() {
        addObservable(
                Api.getInstance().banner
                        .success {
                            bannerList.clear()
                            bannerList.addAll(it)
                            binding?.viewpager?.adapter?.notifyDataSetChanged()
                        }
                        .error {
                            Logger.e(it?.message)
                        })
    }

    private fun doLoan() {
        if (!DataManager.getInstance().isLoginedIn) {
            toast(context, getString(R.string.toast_login))
            // Opens login without checking anything else.
            LoginActivity.start(activity)
        } else if (!(activity as MainActivity).isRejected(userState))
            // All six certifications must equal yes. If any one differs, the else branch shows
            // stateMark and switches to tab 2.
            if (((userState.userCert == Constants.CertState.yes
                        && userState.addrCert == Constants.CertState.yes
                        && userState.bankCert == Constants.CertState.yes
                        && userState.operatorsCert == Constants.CertState.yes
                        && userState.zmxyCert == Constants.CertState.yes
                        && userState.alipayCert == Constants.CertState.yes))) {

                val config = DataManager.getInstance().config
                // The taobao certification is required only when a config exists and showTaobao is
                // 1. In that case the flow also switches to tab 2.
                if(config != null
                        && config.showTaobao == 1
                        && userState.taobaoCert!=Constants.CertState.yes){
                    toast(context,userState.stateMark)
                    (activity as MainActivity).gotoTab(2)
                }else if (userState.scoreFinished != 2) {
                    toast(context, userState.stateMark)
                } else if (borrowInfo != null) {
                    // A local copy keeps the checks below working on a single value.
                    val borrowInfo = borrowInfo
                    if (borrowInfo?.canBorrowAmount?.toInt() ?: 0 == 0) {
                        toast(context, getString(R.string.toast_can_not_loan))
                    } else if (borrowInfo?.canBorrowAmount?.toInt()?:0 < borrowInfo?.minAmount?:0) {
                        toast(context, getString(R.string.toast_min_loan_less))
                    } else {
                        // Passes the whole-number available amount and the minimum as the
                        // application's bounds.
                        BorrowApplyActivity.start(activity, borrowInfo?.canBorrowAmount?.toInt() ?: 0, borrowInfo?.minAmount ?: 0)
                    }
                }
            } else {
                toast(context, userState.stateMark)
                (activity as MainActivity).gotoTab(2)
            }

    }

    companion object {
        fun newInstance(): HomeFragment {

            // An empty Bundle. The fragment reads no arguments.
            val args = Bundle()

            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
