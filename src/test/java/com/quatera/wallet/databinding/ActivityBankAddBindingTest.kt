/*
 * Tests the generated binding for activity_bank_add directly, without an activity.
 * BankAddXmlModel's fields are observables, and the layout must copy them into views, copy edits
 * back into the model, and follow a model that replaces it. The name and branch views are located
 * by their displayed text, and the branch row and province row are checked together for
 * visibility.
 */
package com.quatera.wallet.databinding

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quatera.wallet.*
import com.quatera.wallet.module.bank.xmlmodel.BankAddXmlModel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityBankAddBindingTest {
    /**
     * Arguments go in the order name, number, type, branch, province, city.
     */
    private fun model(vararg v: String) = BankAddXmlModel().apply {
        name.set(v[0]); number.set(v[1]); type.set(v[2]); brach.set(v[3]); province.set(v[4]); city.set(v[5])
    }

    @Test
    fun bindsBothWaysHidesBranchRowsAndRebindsANewModel() {
        val b = DataBindingUtil.inflate<ActivityBankAddBinding>(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.activity_bank_add, null, false)
        val m = model("Zhang", "622202", "Debit", "Haidian", "Beijing", "Dongcheng").apply { brachVisible.set(true) }
        b.xmlmodel = m
        fun find(t: String) = ArrayList<View>().also { b.root.findViewsWithText(it, t, View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
        val name = find("Zhang")
        val brach = find("Haidian")
        fun shown() = listOf(b.number, b.bankType, b.province, b.city, name, brach).map { it.text.toString() }
        val rows = listOf(brach.parent as View, b.province.parent.parent as View)
        assertEquals(listOf("622202", "Debit", "Beijing", "Dongcheng"), shown().take(4))
        // With brachVisible true, both rows are VISIBLE, which is 0.
        assertEquals(listOf(0, 0), rows.map { it.visibility })
        b.number.setText("621700"); name.text = "Li"; brach.setText("Chaoyang")
        assertEquals(listOf("Li", "621700", "Chaoyang"), listOf(m.name.get(), m.number.get(), m.brach.get()))
        // Changes to the model reach the views, and brachVisible false hides both rows.
        m.number.set("621226"); m.brachVisible.set(false)
        assertEquals("621226", b.number.text.toString())
        assertEquals(listOf(View.GONE, View.GONE), rows.map { it.visibility })
        val n = model("Wang", "621483", "Credit", "Nanshan", "Guangdong", "Shenzhen").apply { brachVisible.set(true) }
        // After rebinding, the old model is cut off: setting its number changes no view, and edits
        // reach only the new model.
        b.xmlmodel = n
        m.number.set("1")
        assertEquals(listOf("621483", "Credit", "Guangdong", "Shenzhen", "Wang", "Nanshan"), shown())
        assertEquals(listOf(0, 0), rows.map { it.visibility })
        b.number.setText("622848")
        assertEquals(listOf("622848", "1"), listOf(n.number.get(), m.number.get()))
    }
}
