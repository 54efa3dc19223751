package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quatera.wallet.R;
import com.quatera.wallet.module.bank.xmlmodel.BankAddXmlModel;

public class ActivityBankAddBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView bankType;
    private InverseBindingListener bankTypeandroidTextAttrChanged;
    @NonNull
    public final TextView city;
    private long mDirtyFlags;
    private InverseBindingListener mboundView4androidTextAttrChanged;
    private InverseBindingListener mboundView6androidTextAttrChanged;
    @NonNull
    private final Button mboundView10;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final EditText mboundView6;
    @Nullable
    private BankAddXmlModel mXmlmodel;
    @NonNull
    public final EditText number;
    private InverseBindingListener numberandroidTextAttrChanged;
    @NonNull
    public final TextView province;

    public ActivityBankAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of observable slots. It matches local field ids 0 to 7 in onFieldChange
        // and the updateRegistration calls.
        super(bindingComponent, root, 8);
        this.bankTypeandroidTextAttrChanged = new InverseBindingListener() {
            // Two-way binding copies the view's text into the model's type field. If the model or
            // the field is null, the edit is dropped and nothing is stored.
            public void onChange() {
                String bankTypeandroidTextString = TextViewBindingAdapter.getTextString(ActivityBankAddBinding.this.bankType);
                boolean xmlmodelJavaLangObjectNull = false;
                BankAddXmlModel xmlModel = ActivityBankAddBinding.this.mXmlmodel;
                boolean xmlmodelJavaLangObjectNull2 = xmlModel != null;
                if (xmlmodelJavaLangObjectNull2) {
                    xmlmodelJavaLangObjectNull = true;
                }
                if (xmlmodelJavaLangObjectNull) {
                    ObservableField<String> type = xmlModel.getType();
                    if (type != null) {
                        xmlmodelJavaLangObjectNull2 = true;
                    } else {
                        xmlmodelJavaLangObjectNull2 = false;
                    }
                    if (xmlmodelJavaLangObjectNull2) {
                        type.set(bankTypeandroidTextString);
                    }
                }
            }
        };
        this.mboundView4androidTextAttrChanged = new InverseBindingListener() {
            // Copies the text of view 4 into the model's name field. Skipped when the model or the
            // field is null.
            public void onChange() {
                String mboundView4androidTextString = TextViewBindingAdapter.getTextString(ActivityBankAddBinding.this.mboundView4);
                boolean xmlmodelJavaLangObjectNull = false;
                BankAddXmlModel xmlModel = ActivityBankAddBinding.this.mXmlmodel;
                boolean xmlmodelJavaLangObjectNull2 = xmlModel != null;
                if (xmlmodelJavaLangObjectNull2) {
                    xmlmodelJavaLangObjectNull = true;
                }
                if (xmlmodelJavaLangObjectNull) {
                    ObservableField<String> name = xmlModel.getName();
                    if (name != null) {
                        xmlmodelJavaLangObjectNull2 = true;
                    } else {
                        xmlmodelJavaLangObjectNull2 = false;
                    }
                    if (xmlmodelJavaLangObjectNull2) {
                        name.set(mboundView4androidTextString);
                    }
                }
            }
        };
        this.mboundView6androidTextAttrChanged = new InverseBindingListener() {
            // Copies the text of view 6 into the model's brach field. Skipped when the model or
            // the field is null.
            public void onChange() {
                String mboundView6androidTextString = TextViewBindingAdapter.getTextString(ActivityBankAddBinding.this.mboundView6);
                boolean xmlmodelJavaLangObjectNull = false;
                BankAddXmlModel xmlModel = ActivityBankAddBinding.this.mXmlmodel;
                boolean xmlmodelJavaLangObjectNull2 = xmlModel != null;
                if (xmlmodelJavaLangObjectNull2) {
                    xmlmodelJavaLangObjectNull = true;
                }
                if (xmlmodelJavaLangObjectNull) {
                    ObservableField<String> brach = xmlModel.getBrach();
                    if (brach != null) {
                        xmlmodelJavaLangObjectNull2 = true;
                    } else {
                        xmlmodelJavaLangObjectNull2 = false;
                    }
                    if (xmlmodelJavaLangObjectNull2) {
                        brach.set(mboundView6androidTextString);
                    }
                }
            }
        };
        this.numberandroidTextAttrChanged = new InverseBindingListener() {
            // Copies the number text into the model's number field. Skipped when the model or the
            // field is null.
            public void onChange() {
                String numberandroidTextString = TextViewBindingAdapter.getTextString(ActivityBankAddBinding.this.number);
                boolean xmlmodelJavaLangObjectNull = false;
                BankAddXmlModel xmlModel = ActivityBankAddBinding.this.mXmlmodel;
                boolean xmlmodelJavaLangObjectNull2 = xmlModel != null;
                if (xmlmodelJavaLangObjectNull2) {
                    xmlmodelJavaLangObjectNull = true;
                }
                if (xmlmodelJavaLangObjectNull) {
                    ObservableField<String> number = xmlModel.getNumber();
                    if (number != null) {
                        xmlmodelJavaLangObjectNull2 = true;
                    } else {
                        xmlmodelJavaLangObjectNull2 = false;
                    }
                    if (xmlmodelJavaLangObjectNull2) {
                        number.set(numberandroidTextString);
                    }
                }
            }
        };
        // invalidateAll below overwrites this with 256. The first pass then binds every view and
        // attaches the text watchers.
        this.mDirtyFlags = -1;
        // 11 is the number of bound views, indexed 0 to 10 below. With sIncludes and sViewsWithIds
        // null, every view is found this way.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bankType = (TextView) bindings[2];
        this.bankType.setTag(null);
        this.city = (TextView) bindings[9];
        this.city.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.number = (EditText) bindings[3];
        this.number.setTag(null);
        this.province = (TextView) bindings[8];
        this.province.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 256 alone selects every block in executeBindings,
            // because each mask includes 256.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 1 left by setXmlmodel before the pass
            // runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the variable id for xmlmodel. Any other id returns false, so the caller can tell
        // the variable is unknown here.
        if (1 == variableId) {
            setXmlmodel((BankAddXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setXmlmodel(@Nullable BankAddXmlModel Xmlmodel) {
        // Slot 0 observes the model object itself. Bit 1 then makes every member be re-read and
        // re-registered against the new model, or against null.
        updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BankAddXmlModel getXmlmodel() {
        return this.mXmlmodel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots used in executeBindings. The result
        // says whether the change made this binding dirty.
        switch (localFieldId) {
            case 0:
                return onChangeXmlmodel((BankAddXmlModel) object, fieldId);
            case 1:
                return onChangeXmlmodelNumber((ObservableField) object, fieldId);
            case 2:
                return onChangeXmlmodelBrachVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeXmlmodelName((ObservableField) object, fieldId);
            case 4:
                return onChangeXmlmodelType((ObservableField) object, fieldId);
            case 5:
                return onChangeXmlmodelBrach((ObservableField) object, fieldId);
            case 6:
                return onChangeXmlmodelCity((ObservableField) object, fieldId);
            case 7:
                return onChangeXmlmodelProvince((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeXmlmodel(BankAddXmlModel Xmlmodel, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets bit 1. Changes reported with any
        // other id return false and cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeXmlmodelNumber(ObservableField<String> XmlmodelNumber, int fieldId) {
        // Same rule as above. Bit 2 refreshes only the number text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeXmlmodelBrachVisible(ObservableBoolean XmlmodelBrachVisible, int fieldId) {
        // Bit 4 refreshes only the visibility of the two branch rows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeXmlmodelName(ObservableField<String> XmlmodelName, int fieldId) {
        // Bit 8 refreshes only the text of view 4.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeXmlmodelType(ObservableField<String> XmlmodelType, int fieldId) {
        // Bit 16 refreshes only the bankType text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeXmlmodelBrach(ObservableField<String> XmlmodelBrach, int fieldId) {
        // Bit 32 refreshes only the text of view 6.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeXmlmodelCity(ObservableField<String> XmlmodelCity, int fieldId) {
        // Bit 64 refreshes only the city text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeXmlmodelProvince(ObservableField<String> XmlmodelProvince, int fieldId) {
        // Bit 128 refreshes only the province text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    protected void executeBindings() {
        String xmlmodelTypeGet = null;
        long dirtyFlags;
        // Read and clear the flags under the lock. A change that arrives while the views are being
        // updated then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener xmlmodelBankClickAndroidDatabindingViewDataBindingSafeUnboxNullableAndroidSupportLiveDataAndroidOnClickListener = null;
        String xmlmodelNumberGet = null;
        int xmlmodelBrachVisibleViewGONE = 0;
        String xmlmodelNameGet = null;
        String xmlmodelBrachGet = null;
        String xmlmodelCityGet = null;
        String xmlmodelProvinceGet = null;
        View.OnClickListener xmlmodelAddClickAndroidDatabindingViewDataBindingSafeUnboxNullableAndroidSupportLiveDataAndroidOnClickListener = null;
        View.OnClickListener xmlmodelCityClickAndroidDatabindingViewDataBindingSafeUnboxNullableAndroidSupportLiveDataAndroidOnClickListener = null;
        View.OnClickListener xmlmodelProvinceClickAndroidDatabindingViewDataBindingSafeUnboxNullableAndroidSupportLiveDataAndroidOnClickListener = null;
        boolean xmlmodelBrachVisibleBooleanJavaLangBooleanUnboxed = false;
        BankAddXmlModel xmlmodel = this.mXmlmodel;
        // Meaning of the mDirtyFlags bits: 1 is the model itself, 2 number, 4 brachVisible, 8
        // name, 16 type, 32 brach, 64 city, 128 province, and 256 a full rebind. 511 covers all
        // nine bits. Each mask below is 256 | 1 | the field's own bit. For example, 259 = 256 + 2
        // + 1 for number and 385 = 256 + 128 + 1 for province. So a new model or a full rebind
        // refreshes every view.
        if ((511 & dirtyFlags) != 0) {
            // The click listeners come from plain getters and are not observed. A new listener on
            // the same model reaches the views only after setXmlmodel or invalidateAll. With a
            // null model all four views get a null listener.
            if ((257 & dirtyFlags) != 0 && xmlmodel != null) {
                xmlmodelBankClickAndroidDatabindingViewDataBindingSafeUnboxNullableAndroidSupportLiveDataAndroidOnClickListener = xmlmodel.getBankClick();
                xmlmodelAddClickAndroidDatabindingViewDataBindingSafeUnboxNullableAndroidSupportLiveDataAndroidOnClickListener = xmlmodel.getAddClick();
                xmlmodelCityClickAndroidDatabindingViewDataBindingSafeUnboxNullableAndroidSupportLiveDataAndroidOnClickListener = xmlmodel.getCityClick();
                xmlmodelProvinceClickAndroidDatabindingViewDataBindingSafeUnboxNullableAndroidSupportLiveDataAndroidOnClickListener = xmlmodel.getProvinceClick();
            }
            if ((259 & dirtyFlags) != 0) {
                ObservableField<String> XmlmodelNumber = xmlmodel != null ? xmlmodel.getNumber() : null;
                // This re-registers slot 1 on whichever ObservableField the current model holds.
                // With a null model it passes null, which drops the old subscription so the old
                // field no longer triggers rebinds.
                updateRegistration(1, XmlmodelNumber);
                if (XmlmodelNumber != null) {
                    xmlmodelNumberGet = XmlmodelNumber.get();
                }
            }
            if ((261 & dirtyFlags) != 0) {
                ObservableBoolean XmlmodelBrachVisible = xmlmodel != null ? xmlmodel.getBrachVisible() : null;
                updateRegistration(2, XmlmodelBrachVisible);
                if (XmlmodelBrachVisible != null) {
                    xmlmodelBrachVisibleBooleanJavaLangBooleanUnboxed = XmlmodelBrachVisible.get();
                }
                if ((261 & dirtyFlags) != 0) {
                    if (xmlmodelBrachVisibleBooleanJavaLangBooleanUnboxed) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. A null brachVisible counts as false, so
                // both branch rows are hidden.
                if (xmlmodelBrachVisibleBooleanJavaLangBooleanUnboxed) {
                    xmlmodelBrachVisibleViewGONE = 0;
                } else {
                    xmlmodelBrachVisibleViewGONE = 8;
                }
            }
            if ((265 & dirtyFlags) != 0) {
                ObservableField<String> XmlmodelName = xmlmodel != null ? xmlmodel.getName() : null;
                updateRegistration(3, XmlmodelName);
                if (XmlmodelName != null) {
                    xmlmodelNameGet = XmlmodelName.get();
                }
            }
            if ((273 & dirtyFlags) != 0) {
                ObservableField<String> XmlmodelType = xmlmodel != null ? xmlmodel.getType() : null;
                updateRegistration(4, XmlmodelType);
                if (XmlmodelType != null) {
                    xmlmodelTypeGet = XmlmodelType.get();
                }
            }
            if ((289 & dirtyFlags) != 0) {
                ObservableField<String> XmlmodelBrach = xmlmodel != null ? xmlmodel.getBrach() : null;
                updateRegistration(5, XmlmodelBrach);
                if (XmlmodelBrach != null) {
                    xmlmodelBrachGet = XmlmodelBrach.get();
                }
            }
            if ((321 & dirtyFlags) != 0) {
                ObservableField<String> XmlmodelCity = xmlmodel != null ? xmlmodel.getCity() : null;
                updateRegistration(6, XmlmodelCity);
                if (XmlmodelCity != null) {
                    xmlmodelCityGet = XmlmodelCity.get();
                }
            }
            if ((385 & dirtyFlags) != 0) {
                ObservableField<String> XmlmodelProvince = xmlmodel != null ? xmlmodel.getProvince() : null;
                updateRegistration(7, XmlmodelProvince);
                if (XmlmodelProvince != null) {
                    xmlmodelProvinceGet = XmlmodelProvince.get();
                }
            }
        }
        if ((257 & dirtyFlags) != 0) {
            this.bankType.setOnClickListener(xmlmodelBankClickAndroidDatabindingViewDataBindingSafeUnboxNullableAndroidSupportLiveDataAndroidOnClickListener);
            this.city.setOnClickListener(xmlmodelCityClickAndroidDatabindingViewDataBindingSafeUnboxNullableAndroidSupportLiveDataAndroidOnClickListener);
            this.mboundView10.setOnClickListener(xmlmodelAddClickAndroidDatabindingViewDataBindingSafeUnboxNullableAndroidSupportLiveDataAndroidOnClickListener);
            this.province.setOnClickListener(xmlmodelProvinceClickAndroidDatabindingViewDataBindingSafeUnboxNullableAndroidSupportLiveDataAndroidOnClickListener);
        }
        if ((273 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.bankType, xmlmodelTypeGet);
        }
        // The four text-watcher listeners are assigned only in the constructor, so they are
        // attached only on a full rebind, not on every field change.
        if ((256 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.bankType, null, null, null, this.bankTypeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, this.mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, this.mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.number, null, null, null, this.numberandroidTextAttrChanged);
        }
        if ((321 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.city, xmlmodelCityGet);
        }
        if ((265 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, xmlmodelNameGet);
        }
        if ((261 & dirtyFlags) != 0) {
            // Views 5 and 7 share one flag, so they are always shown or hidden together.
            this.mboundView5.setVisibility(xmlmodelBrachVisibleViewGONE);
            this.mboundView7.setVisibility(xmlmodelBrachVisibleViewGONE);
        }
        if ((289 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, xmlmodelBrachGet);
        }
        if ((259 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.number, xmlmodelNumberGet);
        }
        if ((385 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.province, xmlmodelProvinceGet);
        }
    }

    @NonNull
    public static ActivityBankAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBankAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Whether the new view is added to root depends on attachToRoot.
        return (ActivityBankAddBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bank_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBankAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBankAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflater cannot resolve the root element's layout parameters. The
        // view is also not attached anywhere.
        return bind(inflater.inflate(R.layout.activity_bank_add, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBankAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBankAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_bank_add carries this tag. Any other view, including
        // one with a null tag, throws.
        if ("layout/activity_bank_add_0".equals(view.getTag())) {
            return new ActivityBankAddBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
