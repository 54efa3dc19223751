/*
 * Lets a user pick a loan amount on a seek bar bounded by a maximum and minimum passed in the
 * launching Intent, shows the fee and term computed from a server rate, and submits the
 * application. start packs the two bounds and initIntentData reads them into canLoan and minLoan,
 * which the setup methods then use. Seek bar changes write the amount into xmlModel and call
 * refresh, which rebuilds the fee text from rate. Submitting needs the protocol box checked and a
 * contract file path delivered through onActivityResult, and may ask for an email before applyLoan
 * uploads everything.
 */
package com.quatera.wallet.module.borrow

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import com.libra.base.BaseBindingActivity
import com.libra.utils.toast
import com.libra.view.CustomDialog
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.DepositRate
import com.quatera.wallet.app.App
import com.quatera.wallet.app.Constants
import com.quatera.wallet.databinding.ActivityBorrowApplyBinding
import com.quatera.wallet.module.borrow.xmlmodel.BorrowApplyXmlModel
import com.quatera.wallet.module.home.MainActivity
import com.quatera.wallet.module.web.WebActivity
import java.io.File
import java.util.regex.Pattern

class BorrowApplyActivity : BaseBindingActivity<ActivityBorrowApplyBinding>() {

    /**
     * Seek bar maximum and largest amount; when it is 0 or less, initCustomView sets up nothing
     * and the rate is never fetched.
     */
    private var canLoan = 0
    /**
     * Lowest amount shown; when it is at least canLoan, the +/- buttons only toast and the seek
     * bar is disabled.
     */
    private var minLoan = 0

    /**
     * Null until getDepositRate succeeds, and refresh then falls back to 7 days and a 0.0 rate, so
     * the fees show as zero.
     */
    private var rate:DepositRate? = null

    internal val xmlModel by lazy {
        BorrowApplyXmlModel()
    }

    companion object {
        /**
         * The bounds travel under the tag and index keys, and initIntentData reads them back with
         * the same keys, defaulting to 0.
         */
        fun start(activity: Activity, canLoan:Int, minLoan:Int){
            val intent = Intent(activity, BorrowApplyActivity::class.java)
            intent.putExtra(Constants.IntentParam.tag, canLoan)
            intent.putExtra(Constants.IntentParam.index, minLoan)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_borrow_apply
    }

    override fun initIntentData() {
        canLoan = intent.getIntExtra(Constants.IntentParam.tag,0)
        minLoan = intent.getIntExtra(Constants.IntentParam.index,0)
    }

    override fun initXmlModel() {
        xmlModel.max.set(canLoan.toString())
        xmlModel.min.set(minLoan.toString())

        // Steps the seek bar 100 below the shown amount, e.g. "1300" sets progress 1200, and
        // onProgressChanged then rewrites the amount and refreshes. SeekBar clamps progress to its
        // range, so stepping past either end stops at 0 or canLoan.
        xmlModel.reduceClick = View.OnClickListener {
            if(canLoan <= minLoan){
                toast(getString(R.string.toast_min_loan))
            }else{
                binding?.seekbar?.progress = xmlModel.amount.get().toInt() - 100
            }
        }
        xmlModel.addClick = View.OnClickListener {
            if(canLoan <= minLoan){
                toast(getString(R.string.toast_min_loan))
            }else{
                binding?.seekbar?.progress = xmlModel.amount.get().toInt() + 100
            }
        }
        xmlModel.protocolClick = View.OnClickListener {
            doProtocol()
        }
        xmlModel.electronicContractClick = View.OnClickListener {
            doElectronicContract()
        }
        xmlModel.confirmClick = View.OnClickListener {
            doConfirm()
        }
        binding?.xmlmodel = xmlModel
    }

    /**
     * In the JH branch each fee is amount times a rate, e.g. 1000 * 0.01 shows ¥10.00. Otherwise
     * the fee is amount * manageFee percent * days, cut to a whole number: 1000 * 0.5 / 100 * 7 =
     * 35 shows ¥35.00, and borrowings stays ¥0.00.
     */
    private fun refresh(){
        var day = 7
        rate?.let {
            day = it.day
        }
        if(App.instance.isJH()){
            xmlModel.borrowings.set(String.format("¥%.2f",xmlModel.amount.get().toInt() * (rate?.dayRate ?: 0.0)))
            xmlModel.managementFee.set(String.format("¥%.2f",xmlModel.amount.get().toInt() * (rate?.backBuyRate ?: 0.0)))
        }else{
            val managementFee = (xmlModel.amount.get().toInt() * (rate?.manageFee ?: 0.0) / 100 * day).toInt()
            xmlModel.borrowings.set("¥0.00")
            xmlModel.managementFee.set(String.format("¥%d.00",managementFee))
        }
        xmlModel.day.set(String.format("%d天",day))
    }

    override fun initCustomView() {
        if(canLoan > 0){
            //可借金额
            binding?.seekbar?.max = canLoan
            binding?.seekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean){
                    // fromUser is ignored, so button clicks and code-set progress go through the
                    // same mapping as dragging.
                    if(progress < minLoan){
                        xmlModel.amount.set(minOf(minLoan, canLoan).toString())
                    }else if(progress == canLoan){
                        xmlModel.amount.set(canLoan.toString())
                    }else{
                        // Rounds down to whole hundreds, e.g. progress 1350 gives amount 1300.
                        // Values below minLoan show minLoan (canLoan when that is smaller), and
                        // exactly canLoan shows canLoan even if it is not a multiple of 100.
                        xmlModel.amount.set((progress / 100 * 100).toString())
                    }

                    //刷新
                    refresh()
                }
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    //非整百处理
                    if(seekBar == null || seekBar.progress % 100 != 0){
                        val index = if (seekBar != null) seekBar.progress / 100 else 0
                        seekBar?.progress = index * 100
                    }

                    //刷新
                    refresh()
                }
            })
            // Moving from 0 to canLoan fires onProgressChanged, so the amount starts at the full
            // limit.
            binding?.seekbar?.progress = canLoan

            // With no room between the bounds the slider stays fixed at canLoan.
            if(canLoan <= minLoan){
                binding?.seekbar?.isEnabled = false
            }

            getRate()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The path that arrives with request code 1 under the tag key is the contract file that
        // doConfirm checks and uploads.
        if(Activity.RESULT_OK == resultCode && 1 == requestCode){
            xmlModel.filePath.set(data?.getStringExtra(Constants.IntentParam.tag))
        }
    }

    /**
     * 获取利率
     */
    private fun getRate(){
        showLoadingDialog()
        // Storing the rate and then calling refresh recomputes the fee text for the amount already
        // shown; on error rate stays null.
        addObservable(Api.instance.getDepositRate().success {
            closeLoadingDialog()
            rate = it

            refresh()
        }.error {
            closeLoadingDialog()
            toast(it?.message)
        })
    }

    /**
     * 授信
     */
    private fun doConfirm(){
        // Checks run in order: protocol agreement first, then a contract file path.
        if(!xmlModel.isChecked.get()){
            toast(getString(R.string.toast_please_agree_protocol))
        }else if(xmlModel.filePath.get().isEmpty()){
            toast(getString(R.string.toast_please_agree_electronicContract))
        }else{
            // Both branches differ only in the first request, getAdRong here and getBorrowInfo
            // with a token below. A needEmail of 1 closes the loading dialog and asks for an
            // email; any other value goes straight to applyLoan. A successful applyLoan opens
            // MainActivity.startToBorrow.
            if(App.instance.isJH()){
                showLoadingDialog()
                addObservable(Api.instance.getAdRong().success {
                    if(1 == it.needEmail){
                        closeLoadingDialog()

                        CustomDialog.showEditDialog(this@BorrowApplyActivity,getString(R.string.hint_input_email)) { dialog, _ ->
                            val email = (dialog as CustomDialog).editText.trim()
                            // An invalid email only toasts, and nothing is sent.
                            if(!isEmail(email)){
                                toast(getString(R.string.input_right_email))
                            } else {
                                showLoadingDialog()
                                addObservable(Api.instance.saveEmail(email).success {
                                    // applyLoan is nested in the saveEmail success, so the loan is
                                    // sent only after the email is stored, and the loading dialog
                                    // opened above stays up across both calls.
                                    addObservable(Api.instance.applyLoan(xmlModel.amount.get(),"Android",File(xmlModel.filePath.get()))
                                            .success {
                                                closeLoadingDialog()

                                                MainActivity.startToBorrow(this@BorrowApplyActivity)
                                            }.error {
                                                closeLoadingDialog()
                                                toast(it?.message)
                                            })
                                }.error {
                                    closeLoadingDialog()
                                    toast(it?.message)
                                })
                            }
                        }
                    }else{
                        // The loading dialog from before getAdRong stays shown until applyLoan
                        // finishes or fails.
                        addObservable(Api.instance.applyLoan(xmlModel.amount.get(),"Android",File(xmlModel.filePath.get()))
                                .success {
                                    closeLoadingDialog()

                                    MainActivity.startToBorrow(this@BorrowApplyActivity)
                                }.error {
                                    closeLoadingDialog()
                                    toast(it?.message)
                                })
                    }
                }.error {
                    closeLoadingDialog()
                    toast(it?.message)
                })
            }else{
                // When not logged in, getBorrowInfo receives an empty token.
                var token = ""
                if(DataManager.instance.isLoginedIn()){
                    token = DataManager.instance.token ?: ""
                }
                showLoadingDialog()
                addObservable(Api.instance.getBorrowInfo(token).success {
                    if(1 == it.needEmail){
                        closeLoadingDialog()

                        CustomDialog.showEditDialog(this@BorrowApplyActivity,getString(R.string.hint_input_email)) { dialog, _ ->
                            val email = (dialog as CustomDialog).editText.trim()
                            if(!isEmail(email)){
                                toast(getString(R.string.input_right_email))
                            } else {
                                showLoadingDialog()
                                addObservable(Api.instance.saveEmail(email).success {
                                    addObservable(Api.instance.applyLoan(xmlModel.amount.get(),"Android",File(xmlModel.filePath.get()))
                                            .success {
                                                closeLoadingDialog()

                                                MainActivity.startToBorrow(this@BorrowApplyActivity)
                                            }.error {
                                                closeLoadingDialog()
                                                toast(it?.message)
                                            })
                                }.error {
                                    closeLoadingDialog()
                                    toast(it?.message)
                                })
                            }
                        }
                    }else{
                        addObservable(Api.instance.applyLoan(xmlModel.amount.get(),"Android",File(xmlModel.filePath.get()))
                                .success {
                                    closeLoadingDialog()

                                    MainActivity.startToBorrow(this@BorrowApplyActivity)
                                }.error {
                                    closeLoadingDialog()
                                    toast(it?.message)
                                })
                    }
                }.error {
                    closeLoadingDialog()
                    toast(it?.message)
                })
            }
        }
    }

    /**
     * 电子签约
     */
    private fun doElectronicContract(){
        BorrowSignActivity.start(this)
    }

    /*
     *查看授信协议
     */
    private fun doProtocol(){
        // Opens agreeUrl with the session token added as a token query parameter.
        WebActivity.start(this,getString(R.string.title_borrowProtocol),DataManager.instance.config?.agreeUrl + "?token=" + DataManager.instance.token)
    }

    /*
     *验证email
     */
    fun isEmail(email:String):Boolean{
        val str = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z]++)+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$"
        val p = Pattern.compile(str)
        val m = p.matcher(email)
        return m.matches()
    }
}
