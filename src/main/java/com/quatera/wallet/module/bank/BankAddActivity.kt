/*
 * A form screen for adding a bank card, or editing one when a Bank is passed in the intent. The
 * bank, province and city fields are filled through list dialogs built from API results. The
 * config flag apiBank picks how the form is submitted. When it is 1, doAddNew sends the form
 * fields straight to addBank. Otherwise doAdd chains a card-number check, a bank-data fetch, Pay
 * bank signing and signBank. Every request goes through addObservable and is wrapped in the
 * loading dialog, and a successful submit sets RESULT_OK and finishes so the caller sees the
 * result for request code 1.
 */
package com.quatera.wallet.module.bank

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.support.v7.app.AlertDialog
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo

import com.libra.base.BaseBindingActivity
import com.libra.utils.JSONUtils
import com.libra.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.Bank
import com.quatera.wallet.api.data.BankO
import com.quatera.wallet.api.data.Region
import com.quatera.wallet.app.Constants
import com.quatera.wallet.databinding.ActivityBankAddBinding
import com.quatera.wallet.module.bank.xmlmodel.BankAddXmlModel
import com.quatera.wallet.pay.Pay

import io.reactivex.functions.Consumer

import java.io.Serializable

class BankAddActivity : BaseBindingActivity<ActivityBankAddBinding>() {

    /**
     * Card being edited, or null for a new card; its id goes to addBank, and 0 is sent when it is
     * null.
     */
    private var bank: Bank? = null

    /**
     * Caches behind the list dialogs; a dialog's item position indexes straight back into the list
     * it was built from.
     */
    private val bankList = ArrayList<BankO>()
    private val provinceList = ArrayList<Region>()
    /**
     * Cities of the most recently picked province only, replaced on every province pick.
     */
    private val cityList = ArrayList<Region>()

    private val xmlModel by lazy { BankAddXmlModel() }

    override fun getLayoutID(): Int = R.layout.activity_bank_add

    override fun initIntentData() {
        // The nullable cast yields null when the extra is absent, which puts the screen in add
        // mode.
        bank = intent.getSerializableExtra(Constants.IntentParam.tag) as Bank?
    }

    override fun initXmlModel() {
        xmlModel.name.set(DataManager.instance.getCurUser()?.realName)
        xmlModel.number.set(bank?.realbankno)
        xmlModel.type.set(bank?.bankName)
        xmlModel.brach.set(bank?.branchName)
        xmlModel.province.set(bank?.province)
        xmlModel.city.set(bank?.city)
        xmlModel.addClick = View.OnClickListener {
            val config = DataManager.instance.getConfig()
            // A missing config is treated the same as any apiBank value other than 1, so it takes
            // the signing path.
            if (config == null || config.apiBank != 1) {
                doAdd(xmlModel.number.get() ?: "")
            } else {
                doAddNew()
            }
        }
        // The branch field is only shown on the apiBank path, because only doAddNew reads and
        // requires it.
        xmlModel.brachVisible.set(DataManager.instance.getConfig()?.apiBank == 1)
        xmlModel.bankClick = View.OnClickListener { getBankList() }
        xmlModel.provinceClick = View.OnClickListener { showProvinceDialog() }
        xmlModel.cityClick = View.OnClickListener { showCityDialog() }
        binding?.xmlmodel = xmlModel
        // Regions are loaded once at startup; until they arrive, the province dialog opens with no
        // items.
        getRegion()
    }

    private fun getRegion() {
        showLoadingDialog()
        addObservable(Api.instance.getRegion()
                .success(Consumer { regions ->
                    closeLoadingDialog()
                    provinceList.clear()
                    provinceList.addAll(regions)
                })
                .error(Consumer {
                    closeLoadingDialog()
                    // Without regions, province and city cannot be chosen, so a failure closes the
                    // screen instead of leaving an unusable form.
                    finish()
                })
        )
    }

    private fun getBankList() {
        showLoadingDialog()
        addObservable(Api.instance.getBankList()
                .success(Consumer { bankList ->
                    closeLoadingDialog()
                    this.bankList.clear()
                    this.bankList.addAll(bankList)
                    // The bank list is fetched again on every tap, and the dialog only opens after
                    // the fetch succeeds.
                    showBankDialog()
                })
                .error(Consumer {
                    closeLoadingDialog()
                    toast(it?.message)
                })
        )
    }

    private fun showProvinceDialog() {
        // Null region names show as empty rows, and `which` indexes provinceList directly, so
        // labels and data stay aligned.
        val data = Array(provinceList.size) { index -> provinceList[index].cityName ?: "" }
        AlertDialog.Builder(this)
                .setItems(data) { _, which ->
                    xmlModel.province.set(data[which])
                    // The city is cleared because it belonged to the previously chosen province.
                    xmlModel.city.set("")
                    cityList.clear()
                    cityList.addAll(provinceList[which].citys ?: arrayListOf())
                }
                .show()
    }

    private fun showCityDialog() {
        // Without a province, cityList is empty or stale, so picking a city is refused.
        if (TextUtils.isEmpty(xmlModel.province.get())) {
            toast("请选择省份")
            return
        }
        val data = Array(cityList.size) { index -> cityList[index].cityName ?: "" }
        AlertDialog.Builder(this)
                .setItems(data) { _, which ->
                    xmlModel.city.set(data[which])
                }
                .show()
    }

    private fun showBankDialog() {
        val data = Array(bankList.size) { index -> bankList[index].name ?: "" }
        AlertDialog.Builder(this)
                .setItems(data) { _, which ->
                    xmlModel.type.set(data[which])
                }
                .show()
    }

    override fun initCustomView() {
        if (DataManager.instance.getConfig()?.apiBank == 1) {
            // On the apiBank path, Done does not look up the card, so the parenthesised phrase is
            // stripped from the hint.
            binding?.bankType?.hint = binding?.bankType?.hint?.toString()
                    ?.replace("(根据银行卡号自动判断)", "")
        } else {
            val spannableStringBuilder = SpannableStringBuilder(binding?.bankType?.hint.toString())
            val redSpan = ForegroundColorSpan(Color.RED)
            // Colours hint characters 5 through 14 red; the hint must be at least 15 characters
            // long, or setSpan throws IndexOutOfBoundsException.
            spannableStringBuilder.setSpan(redSpan, 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.bankType?.hint = spannableStringBuilder
            // On Done with a non-empty number, checkBankNo fills the type field, e.g. bankname "A"
            // and banktype "B" become "A  B" with two spaces.
            binding?.number?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!xmlModel.number.get().isNullOrEmpty()) {
                        showLoadingDialog()
                        addObservable(Api.instance.checkBankNo(xmlModel.number.get()!!)
                                .success(Consumer {
                                    closeLoadingDialog()
                                    xmlModel.type.set("${it.bankname}  ${it.banktype}")
                                })
                                .error(Consumer {
                                    closeLoadingDialog()
                                    toast(it.message)
                                }))
                    }
                }
                // Returning false leaves the Done action unconsumed, so the keyboard's default
                // handling still runs.
                false
            }
        }
    }

    /**
     * The loading dialog is shown once here and closed by whichever step ends the chain, whether
     * by success or error. The checkBankNo result itself is unused; only its success lets the
     * chain continue.
     */
    private fun doAdd(bankNo: String) {
        showLoadingDialog()
        addObservable(Api.instance.checkBankNo(bankNo)
                .success(Consumer {
                    // This request is nested inside the check's success, so bank data is only
                    // fetched for a number that passed the check.
                    addObservable(Api.instance.getBankData(bankNo)
                            .success(Consumer { data ->
                                Pay()
                                        .success(Consumer { item ->
                                            addObservable(Api.instance.signBank(item.user_id, item.result_sign)
                                                    .success(Consumer {
                                                        closeLoadingDialog()
                                                        setResult(Activity.RESULT_OK)
                                                        finish()
                                                    })
                                                    .error(Consumer { ex ->
                                                        closeLoadingDialog()
                                                        toast(ex.message)
                                                    }))
                                        })
                                        .error(Consumer { result ->
                                            closeLoadingDialog()
                                            // Pay reports failure through ret_msg rather than an
                                            // exception message.
                                            toast(result.ret_msg)
                                        })
                                        .bankSign(this, JSONUtils.toJson(data))
                            })
                            .error(Consumer {
                                closeLoadingDialog()
                                toast(it?.message)
                            }))
                })
                .error(Consumer {
                    closeLoadingDialog()
                    toast(it.message)
                }))
    }

    private fun doAddNew() {
        // Number, name, province, city and branch must all be non-empty; type is not checked and
        // may be sent empty.
        if (!TextUtils.isEmpty(xmlModel.number.get())
                && !TextUtils.isEmpty(xmlModel.name.get())
                && !TextUtils.isEmpty(xmlModel.province.get())
                && !TextUtils.isEmpty(xmlModel.city.get())
                && !TextUtils.isEmpty(xmlModel.brach.get())) {
            showLoadingDialog()
            addObservable(Api.instance.addBank(
                    xmlModel.number.get(),
                    xmlModel.type.get(),
                    xmlModel.province.get(),
                    xmlModel.city.get(),
                    xmlModel.brach.get(),
                    bank?.id ?: 0
            )
                    .success(Consumer {
                        closeLoadingDialog()
                        setResult(Activity.RESULT_OK)
                        finish()
                    })
                    .error(Consumer {
                        closeLoadingDialog()
                        toast(it?.message)
                    }))
        } else {
            // Shown when any of the five required fields is empty.
            toast("请填写完整")
        }
    }

    companion object {
        fun start(activity: Activity) {
            // Request code 1 is what the caller sees alongside RESULT_OK.
            activity.startActivityForResult(createIntent(activity), 1)
        }

        fun start(activity: Activity, bank: Bank) {
            // The Bank travels through the Serializable branch of createIntent and is read back by
            // initIntentData under the same key.
            activity.startActivityForResult(createIntent(activity, Constants.IntentParam.tag to bank), 1)
        }

        // Builds the intent, copying only String, Int, Double, Float, Boolean and Serializable extras
        private fun createIntent(activity: Activity, vararg params: Pair<String, Any?>): Intent {
            val intent = Intent(activity, BankAddActivity::class.java)
            // Values of any other type, including null, match no branch and are dropped without
            // error.
            params.forEach {
                when (it.second) {
                    is String -> intent.putExtra(it.first, it.second as String)
                    is Int -> intent.putExtra(it.first, it.second as Int)
                    is Double -> intent.putExtra(it.first, it.second as Double)
                    is Float -> intent.putExtra(it.first, it.second as Float)
                    is Boolean -> intent.putExtra(it.first, it.second as Boolean)
                    is Serializable -> intent.putExtra(it.first, it.second as Serializable)
                }
            }
            return intent
        }
    }

}
