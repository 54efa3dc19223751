/*
 * Binds a phone screen to a PhoneXmlModel. Eight texts plus the IMEI are observed through text()
 * in slots 0–8, the image URL in slot 9 and the agree flag in slot 10. The IMEI EditText and the
 * CheckBox also write back to the model from listeners set in the constructor. The image is handed
 * to Glide only when the URL differs from mImageUrl, and five views get the model's click
 * listeners on each rebind.
 */
package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatera.wallet.module.home.xmlmodel.PhoneXmlModel;

public class ActivityPhoneBinding extends XmlModelBinding<PhoneXmlModel> {
    private final TextView type;
    private final TextView colorTitle;
    private final TextView color;
    private final TextView sizeTitle;
    private final TextView size;
    private final ImageView image;
    private final TextView des;
    private final TextView unit;
    private final TextView price;
    private final EditText imei;
    private final CheckBox checked;
    private final TextView question;
    private final Button confirm;
    private String mImageUrl = "";             // the URL last given to Glide ("" for none)

    public ActivityPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven observed slots, 0 to 10; a new observed field needs this count raised past its
        // slot.
        super(bindingComponent, root, 11);
        Object[] bindings = mapBindings(bindingComponent, root, 14, null, null);
        this.type = (TextView) bindings[1];
        this.colorTitle = (TextView) bindings[2];
        this.color = (TextView) bindings[3];
        this.sizeTitle = (TextView) bindings[4];
        this.size = (TextView) bindings[5];
        this.image = (ImageView) bindings[6];
        this.image.setTag(null);               // Glide keeps its request in the view's tag
        this.des = (TextView) bindings[7];
        this.unit = (TextView) bindings[8];
        this.price = (TextView) bindings[9];
        this.imei = (EditText) bindings[10];
        this.checked = (CheckBox) bindings[11];
        this.question = (TextView) bindings[12];
        this.confirm = (Button) bindings[13];
        // Two-way: the typed IMEI and the agree box write the model.
        TextViewBindingAdapter.setTextWatcher(imei, null, null, null, new InverseBindingListener() {
            public void onChange() {
                PhoneXmlModel m = mXmlmodel;
                // Both the model and its IMEI field are checked, so typing before a model is set,
                // or when it has no IMEI field, changes only the view.
                if (m != null && m.getImei() != null) m.getImei().set(TextViewBindingAdapter.getTextString(imei));
            }
        });
        this.checked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PhoneXmlModel m = mXmlmodel;
                // Writing the flag causes a rebind, and setChecked then gets the same value;
                // CompoundButton notifies only on a real change, so this does not loop.
                if (m != null && m.getChecked() != null) m.getChecked().set(isChecked);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        super.executeBindings();
        PhoneXmlModel m = mXmlmodel;
        TextViewBindingAdapter.setText(type, text(0, m != null ? m.getType() : null));
        TextViewBindingAdapter.setText(colorTitle, text(1, m != null ? m.getColorTitle() : null));
        TextViewBindingAdapter.setText(color, text(2, m != null ? m.getColor() : null));
        TextViewBindingAdapter.setText(sizeTitle, text(3, m != null ? m.getSizeTitle() : null));
        TextViewBindingAdapter.setText(size, text(4, m != null ? m.getSize() : null));
        TextViewBindingAdapter.setText(des, text(5, m != null ? m.getDes() : null));
        TextViewBindingAdapter.setText(unit, text(6, m != null ? m.getUnit() : null));
        TextViewBindingAdapter.setText(price, text(7, m != null ? m.getPrice() : null));
        TextViewBindingAdapter.setText(imei, text(8, m != null ? m.getImei() : null));
        String url = text(9, m != null ? m.getImage() : null);
        // A null URL is folded into "" so it compares equal to the empty starting value.
        if (url == null) url = "";
        // Glide is called only when the URL changes, so rebinds caused by other fields, such as
        // each IMEI keystroke, do not restart the image load.
        if (!url.equals(mImageUrl)) {
            mImageUrl = url;
            if (url.isEmpty()) {
                // Going from a URL to none cancels the load and empties the view; at start both
                // values are "" and Glide is never touched.
                Glide.with(image).clear(image);
            } else {
                Glide.with(image).load(url).into(image);
            }
        }
        ObservableBoolean checkedField = m != null ? m.getChecked() : null;
        updateRegistration(10, checkedField);
        // A null model or flag shows the box unchecked.
        checked.setChecked(checkedField != null && checkedField.get());
        type.setOnClickListener(m != null ? m.getTypeClick() : null);
        color.setOnClickListener(m != null ? m.getColorClick() : null);
        size.setOnClickListener(m != null ? m.getSizeClick() : null);
        question.setOnClickListener(m != null ? m.getQuestionClick() : null);
        confirm.setOnClickListener(m != null ? m.getConfirmClick() : null);
    }
}
