/*
 * Lets the user narrow the server's product list step by step and submit the exact product with an
 * IMEI. getProducts fills products when the screen binds. Each dialog builds its choices from that
 * list, filtered by the selections above it. setSize is the only place that sets product, so a new
 * type or colour goes through it with an empty size. doConfirm then needs a chosen product, the
 * agreement box and an IMEI before calling savePhoneData.
 */
package com.quatera.wallet.module.home

import android.app.Activity
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.View
import com.libra.base.BaseBindingActivity
import com.libra.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.PhoneProduct
import com.quatera.wallet.databinding.ActivityPhoneBinding
import com.quatera.wallet.module.home.xmlmodel.PhoneXmlModel
import com.quatera.wallet.module.web.WebActivity

/**
 * Choosing the phone model: type (product name), then colour, then size, from the server's
 * products; the matching product's price, description and picture are shown. Confirm sends the
 * product and the IMEI (savePhoneData) and closes the screen.
 */
class PhoneActivity : BaseBindingActivity<ActivityPhoneBinding>() {

    /**
     * Empty until the load succeeds, so the dialogs offer no items before then.
     */
    private val products = ArrayList<PhoneProduct>()
    /**
     * Null until type, colour and size match a product.
     */
    private var product: PhoneProduct? = null

    private val xmlModel by lazy { PhoneXmlModel() }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PhoneActivity::class.java))
        }
    }

    override fun getLayoutID(): Int = R.layout.activity_phone

    override fun initToolBar() {
        setTitle(R.string.phone_title)
    }

    override fun initXmlModel() {
        xmlModel.typeClick = View.OnClickListener { showTypeDialog() }
        xmlModel.colorClick = View.OnClickListener { showColorDialog() }
        xmlModel.sizeClick = View.OnClickListener { showSizeDialog() }
        xmlModel.confirmClick = View.OnClickListener { doConfirm() }
        xmlModel.questionClick = View.OnClickListener {
            WebActivity.start(this, getString(R.string.phone_question_title), DataManager.instance.config?.qaUrl)
        }
        binding?.xmlmodel = xmlModel
        getProducts()
    }

    private fun getProducts() {
        showLoadingDialog()
        addObservable(Api.instance.getProducts().success {
            closeLoadingDialog()
            products.clear()
            products.addAll(it)
        }.error {
            closeLoadingDialog()
            toast(it?.message)
        })
    }

    private fun showTypeDialog() {
        // Products without a name are dropped. distinct merges repeats, e.g. a red "X" and a blue
        // "X" give one "X" item.
        val data = products.mapNotNull { it.name }.distinct().toTypedArray()
        AlertDialog.Builder(this)
                .setItems(data) { _, which ->
                    // A new type clears the colour and size chosen for the old one.
                    xmlModel.type.set(data[which])
                    xmlModel.color.set("")
                    setSize("")
                }
                .show()
    }

    private fun showColorDialog() {
        // A colour can only be picked after a type, since the colour list is filtered by type.
        if (TextUtils.isEmpty(xmlModel.type.get())) {
            toast(getString(R.string.phone_toast_type))
            return
        }
        // Only colours of products with the chosen name, without repeats or nulls.
        val data = products.filter { it.name == xmlModel.type.get() }
                .mapNotNull { it.color }.distinct().toTypedArray()
        AlertDialog.Builder(this)
                .setItems(data) { _, which ->
                    xmlModel.color.set(data[which])
                    setSize("")
                }
                .show()
    }

    private fun showSizeDialog() {
        // The same gate for size, which needs both type and colour.
        if (TextUtils.isEmpty(xmlModel.color.get())) {
            toast(getString(R.string.phone_toast_color))
            return
        }
        val data = products.filter { it.name == xmlModel.type.get() && it.color == xmlModel.color.get() }
                .mapNotNull { it.size }.distinct().toTypedArray()
        AlertDialog.Builder(this)
                .setItems(data) { _, which -> setSize(data[which]) }
                .show()
    }

    /** Sets the size and shows the product matching type, colour and size (none for ""). */
    private fun setSize(size: String) {
        xmlModel.size.set(size)
        // With several matching products, the first one wins.
        product = products.firstOrNull {
            it.name == xmlModel.type.get() && it.color == xmlModel.color.get() && it.size == size
        }
        // Two decimals, e.g. a price of 4999.0 shows "4999.00". With no match the price,
        // description and picture are cleared.
        xmlModel.price.set(product?.let { String.format("%.2f", it.price) } ?: "")
        xmlModel.des.set(product?.des ?: "")
        xmlModel.image.set(product?.image ?: "")
    }

    private fun doConfirm() {
        // A local copy of the var so the null check smart-casts it.
        val product = this.product
        // The checks run in this order and only the first failure is toasted.
        if (product == null) {
            toast(getString(R.string.phone_toast_choose))
        } else if (!xmlModel.checked.get()) {
            toast(getString(R.string.phone_toast_agree))
        } else if (TextUtils.isEmpty(xmlModel.imei.get())) {
            toast(getString(R.string.phone_toast_imei))
        } else {
            showLoadingDialog()
            // The product id goes as a string along with the typed IMEI.
            addObservable(Api.instance.savePhoneData(product.id.toString(), xmlModel.imei.get()).success {
                closeLoadingDialog()
                // The screen closes only on success. A failure keeps the selections so the user
                // can retry.
                finish()
            }.error {
                closeLoadingDialog()
                toast(it?.message)
            })
        }
    }
}
