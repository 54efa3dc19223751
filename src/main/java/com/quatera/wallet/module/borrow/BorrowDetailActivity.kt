/*
 * Shows one borrow's amounts, dates and state. The borrow from the intent only supplies the id for
 * getDetail. On success the server's copy replaces it, money formats its amounts, and canBack
 * switches the repay button. The repay click reads borrow when tapped, so it passes the loaded
 * borrow once the request has succeeded and the intent's copy before that.
 */
package com.quatera.wallet.module.borrow

import android.app.Activity
import android.content.Intent
import android.view.View
import com.libra.base.BaseBindingActivity
import com.libra.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.data.Borrow
import com.quatera.wallet.app.Constants
import com.quatera.wallet.databinding.ActivityBorrowDetailBinding
import com.quatera.wallet.module.borrow.xmlmodel.BorrowDetailXmlModel

/**
 * One borrow's detail, loaded from the server by the id of the borrow it was opened with; a
 * repayable borrow can be repaid from here (BorrowPayActivity with the loaded borrow).
 */
class BorrowDetailActivity : BaseBindingActivity<ActivityBorrowDetailBinding>() {

    /**
     * Null when the extra is missing; replaced by the server's copy after a successful load.
     */
    private var borrow: Borrow? = null

    private val xmlModel by lazy { BorrowDetailXmlModel() }

    companion object {
        fun start(activity: Activity, borrow: Borrow) {
            val intent = Intent(activity, BorrowDetailActivity::class.java)
            intent.putExtra(Constants.IntentParam.tag, borrow)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutID(): Int = R.layout.activity_borrow_detail

    override fun initIntentData() {
        // The nullable cast yields null for a missing extra. An extra of another type throws
        // ClassCastException.
        borrow = intent.getSerializableExtra(Constants.IntentParam.tag) as Borrow?
    }

    override fun initToolBar() {
        setTitle(R.string.borrow_detail_title)
    }

    override fun initXmlModel() {
        // borrow is read at tap time, not when the listener is made.
        xmlModel.repayClick = View.OnClickListener { BorrowPayActivity.start(this, borrow) }
        binding?.xmlmodel = xmlModel
        getDetail()
    }

    private fun getDetail() {
        showLoadingDialog()
        // Without a borrow or id, an empty string is sent as the id.
        addObservable(Api.instance.getBorrowDetail(borrow?.id ?: "").success {
            closeLoadingDialog()
            // Kept so the repay screen gets the fresh values.
            borrow = it
            xmlModel.amount.set(money(it.borrowAmount))
            xmlModel.borrowDate.set(it.borrowDate)
            xmlModel.endDate.set(it.endDate)
            xmlModel.stateMark.set(it.stateMark)
            xmlModel.manageAmount.set(money(it.manageAmount))
            xmlModel.interest.set(money(it.interest))
            xmlModel.sumAmount.set(money(it.sumAmount))
            xmlModel.canBack.set(it.canBack)
        }.error {
            closeLoadingDialog()
            toast(it?.message)
        })
    }

    /**
     * Two decimals with a yuan sign, e.g. 1234.5 gives "¥1234.50". The default locale decides the
     * decimal mark.
     */
    private fun money(value: Double): String = String.format("¥%.2f", value)
}
