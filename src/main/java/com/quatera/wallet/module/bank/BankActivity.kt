/*
 * Lists the user's bank cards as two-line rows and shows a notice chosen by the certification
 * state passed to start. initIntentData has to set bankCert before initXmlModel picks the notice.
 * initXmlModel then wires the add button, binds the model and makes the first load through
 * getMyBank. showBanks rebuilds the rows after each load, and onActivityResult asks for another
 * load.
 */
package com.quatera.wallet.module.bank

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.libra.base.BaseBindingActivity
import com.libra.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.data.Bank
import com.quatera.wallet.app.Constants
import com.quatera.wallet.databinding.ActivityBankBinding
import com.quatera.wallet.module.bank.xmlmodel.BankXmlModel

/**
 * The user's bank cards. A card opens it in BankAddActivity, the add button opens an empty one;
 * a card added or changed there (RESULT_OK, request code 1) reloads the list.
 */
class BankActivity : BaseBindingActivity<ActivityBankBinding>() {

    /**
     * Certification state read from the intent. A missing extra gives 0, which gets the "not
     * certified" notice unless 0 equals CertState.yes or CertState.ing.
     */
    private var bankCert = 0

    private val xmlModel by lazy { BankXmlModel() }

    companion object {
        fun start(activity: Activity, bankCert: Int) {
            val intent = Intent(activity, BankActivity::class.java)
            intent.putExtra(Constants.IntentParam.tag, bankCert)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutID(): Int = R.layout.activity_bank

    override fun initIntentData() {
        bankCert = intent.getIntExtra(Constants.IntentParam.tag, 0)
    }

    override fun initToolBar() {
        setTitle(R.string.bank_title)
    }

    override fun initXmlModel() {
        // Any state other than yes or ing falls to bank_cert_no.
        xmlModel.notice.set(getString(when (bankCert) {
            Constants.CertState.yes -> R.string.bank_cert_yes
            Constants.CertState.ing -> R.string.bank_cert_ing
            else -> R.string.bank_cert_no
        }))
        xmlModel.addClick = View.OnClickListener { BankAddActivity.start(this) }
        binding?.xmlmodel = xmlModel
        getMyBank()
    }

    private fun getMyBank() {
        showLoadingDialog()
        // Both outcomes close the loading dialog. A failed load leaves the rows already shown in
        // place.
        addObservable(Api.instance.getMyBank().success {
            closeLoadingDialog()
            showBanks(it)
        }.error {
            closeLoadingDialog()
            toast(it?.message)
        })
    }

    /** One row per card: the bank's name over the card number. */
    private fun showBanks(banks: List<Bank>) {
        // Does nothing if the binding is gone.
        val list = binding?.list ?: return
        // Clearing first keeps a reload from adding a second copy of every row.
        list.removeAllViews()
        banks.forEach { bank ->
            val row = layoutInflater.inflate(android.R.layout.simple_list_item_2, list, false)
            row.findViewById<TextView>(android.R.id.text1).text = bank.bankName
            // When bankNo is null the row shows realbankno instead.
            row.findViewById<TextView>(android.R.id.text2).text = bank.bankNo ?: bank.realbankno
            row.setOnClickListener { BankAddActivity.start(this, bank) }
            list.addView(row)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancelled edit, keeps the current list and makes no request.
        if (Activity.RESULT_OK == resultCode && 1 == requestCode) {
            getMyBank()
        }
    }
}
