/*
 * Shows the user's borrow records in a list, with a status image above it, and reloads both from
 * the server each time the fragment starts or is shown again. updateView requests the borrows and
 * puts the result into the adapter. It then picks the status image from the rows' states, using
 * one rule set when App.instance.isJH() is true and another otherwise. initItemXmlModel turns one
 * item into a RepayItemXmlModel holding the formatted amount, date and state text, plus a color
 * chosen by state, and opens BorrowDetailActivity on click.
 */
package com.quatera.wallet.module.home

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.libra.api.ApiException
import com.libra.base.BaseRecyclerViewFragment
import com.libra.base.BaseXmlModel
import com.libra.superrecyclerview.SuperRecyclerView
import com.libra.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.Borrow
import com.quatera.wallet.app.App
import com.quatera.wallet.app.Constants.BorrowState
import com.quatera.wallet.databinding.FragmentRepayBinding
import com.quatera.wallet.module.borrow.BorrowDetailActivity
import com.quatera.wallet.module.home.xmlmodel.RepayItemXmlModel
import io.reactivex.functions.Consumer
import android.databinding.ViewDataBinding

class RepayFragment : BaseRecyclerViewFragment<FragmentRepayBinding>() {
    companion object {
        /**
         * The argument Bundle is empty, so arguments is non-null but holds no keys.
         */
        fun newInstance(): RepayFragment {
            var fragment = RepayFragment()
            var args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutID() = R.layout.fragment_repay

    override fun initXmlModel() {
    }

    override fun initCustomView() {
        // The status image stays hidden until updateView has rows and decides whether to show it.
        binding?.state?.visibility = View.INVISIBLE
    }

    override fun onStart() {
        super.onStart()
        // Reloading on every start keeps the list current when the user returns to this screen.
        updateView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Toggling with show/hide does not rerun onStart, so this reloads when the fragment
        // becomes visible again; isAdded skips the reload while detached.
        if (isAdded && !isHidden) {
            updateView()
        }
    }

    override fun updateView() {
        // The token is sent only when logged in; when logged out, or when the stored token is
        // null, an empty string is sent.
        addObservable(
                Api.instance.getBorrows(
                        if (DataManager.instance.isLoginedIn()) (DataManager.instance.getToken() ?: "") else ""
                )
                        .success(Consumer { rows ->
                            baseAdapter.clear()
                            // Together with the clear just before, the new rows replace the shown
                            // list instead of being added to it.
                            baseAdapter.setData(rows)
                            if (App.instance.isJH()) {
                                var isNeedRepay = false
                                var isFail = false
                                // return@forEach ends only this row's lambda, like continue, so
                                // every row is still visited, and a row with state 1..8 is never
                                // checked for isFail. Example: states [3] give ic_borrow_1; an
                                // empty list leaves both flags false and gives ic_borrow_2.
                                rows.forEach {
                                    if (it.state in 1..8) {
                                        isNeedRepay = true
                                        return@forEach
                                    }
                                    if (it.state != BorrowState.hasRepay) isFail = true
                                }
                                // In this branch the image is always shown. Precedence: any row
                                // needing repayment, then all rows hasRepay or no rows at all,
                                // otherwise ic_borrow_0.
                                binding?.state?.visibility = View.VISIBLE
                                if (isNeedRepay)
                                    binding?.state?.setImageResource(R.drawable.ic_borrow_1)
                                else if (!isFail)
                                    binding?.state?.setImageResource(R.drawable.ic_borrow_2)
                                else binding?.state?.setImageResource(R.drawable.ic_borrow_0)
                            } else {
                                // The image is hidden first and shown only if some row is
                                // hasBorrow or hasBorrow1 (ic_borrow_no), or if every row is
                                // hasRepay, which includes an empty list (ic_borrow_yes). It stays
                                // hidden when no row is borrowed but some row is in another state.
                                binding?.state?.visibility = View.INVISIBLE
                                var isNeedRepay = false
                                var isFail = false
                                rows.forEach {
                                    if (it.state == BorrowState.hasBorrow || it.state == BorrowState.hasBorrow1) {
                                        isNeedRepay = true
                                        return@forEach
                                    }
                                    if (it.state != BorrowState.hasRepay) isFail = true
                                }
                                if (isNeedRepay) {
                                    binding?.state?.visibility = View.VISIBLE
                                    binding?.state?.setImageResource(R.drawable.ic_borrow_no)
                                } else if (!isFail) {
                                    binding?.state?.visibility = View.VISIBLE
                                    binding?.state?.setImageResource(R.drawable.ic_borrow_yes)
                                }
                            }
                        })
                        .error(Consumer<ApiException> { context.toast(it?.message) })
        )
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun getRecyclerView(): SuperRecyclerView {
        return binding?.recyclerView!!
    }

    override fun getItemLayoutID(): Int {
        return R.layout.item_repay
    }

    /**
     * An item that is not a Borrow gets a model with default fields and no click listener.
     */
    override fun initItemXmlModel(item: Any?, binding: ViewDataBinding): BaseXmlModel {
        var xmlModel = RepayItemXmlModel()
        if (item is Borrow) {
            xmlModel.repay.set(getString(R.string.format_money, item.borrowAmount))
            xmlModel.status.set(item.stateMark)
            xmlModel.timer.set(getString(R.string.borrowTime, item.borrowDate))
            xmlModel.itemClick = View.OnClickListener {
                BorrowDetailActivity.start(activity, item)
            }
            // The three ing states share one color, and hasBorrow and hasBorrow1 share another.
            // hasRepay has its own color, and any other state shows textGray.
            when (item.state) {
                BorrowState.ing1 -> xmlModel.statusColor.set(ContextCompat.getColor(activity, R.color.borrowState_ing))
                BorrowState.ing2 -> xmlModel.statusColor.set(ContextCompat.getColor(activity, R.color.borrowState_ing))
                BorrowState.ing3 -> xmlModel.statusColor.set(ContextCompat.getColor(activity, R.color.borrowState_ing))
                BorrowState.hasBorrow -> xmlModel.statusColor.set(ContextCompat.getColor(activity, R.color.borrowState_borrow))
                BorrowState.hasBorrow1 -> xmlModel.statusColor.set(ContextCompat.getColor(activity, R.color.borrowState_borrow))
                BorrowState.hasRepay -> xmlModel.statusColor.set(ContextCompat.getColor(activity, R.color.borrowState_repay))
                else -> xmlModel.statusColor.set(ContextCompat.getColor(activity, R.color.textGray))
            }
        }
        return xmlModel
    }
}
