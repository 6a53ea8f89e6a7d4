/*
 * Binds a medical record form layout to a MedicalRecordEntity and an enabled flag, switching the
 * form between an editable look and a read-only look. Each setter stores its variable, sets its
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those flags
 * under the lock and updates only the groups whose bits were set: either the item's nickname,
 * birth date and allergy text, or the enabled-dependent hints, button visibility and clickability.
 * Instances come from the static inflate and bind factories, which all end in the constructor that
 * maps the inflated views into fields.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model.data.MedicalRecordEntity;
import app.ui.widget.RadioGroupEx;

import com.welvenor.docteam.R;

public class ActivityMedicalRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expressions to slots 42 to 53 of the array built by
     * mapBindings. Slots 0 to 41 hold the views the constructor clears or tags, so both sets
     * together fill every field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_footer, 42);
        sViewsWithIds.put(R.id.sv_content, 43);
        sViewsWithIds.put(R.id.rg_sex, 44);
        sViewsWithIds.put(R.id.rg_blood, 45);
        sViewsWithIds.put(R.id.et_other, 46);
        sViewsWithIds.put(R.id.rg_ill_history, 47);
        sViewsWithIds.put(R.id.rg_smoke, 48);
        sViewsWithIds.put(R.id.rg_drink, 49);
        sViewsWithIds.put(R.id.rg_night, 50);
        sViewsWithIds.put(R.id.rg_sick_sugar, 51);
        sViewsWithIds.put(R.id.rg_blood_presure, 52);
        sViewsWithIds.put(R.id.rg_sick_hereditary, 53);
    }

    // views
    @NonNull
    public final Button btEdit;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etOther;
    @NonNull
    public final EditText etSensitiveHistory;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioButton rb3;
    @NonNull
    public final RadioButton rb4;
    @NonNull
    public final RadioButton rb5;
    @NonNull
    public final RadioButton rb6;
    @NonNull
    public final RadioButton rbBlood1;
    @NonNull
    public final RadioButton rbBlood2;
    @NonNull
    public final RadioButton rbBlood3;
    @NonNull
    public final RadioButton rbBlood4;
    @NonNull
    public final RadioButton rbBlood5;
    @NonNull
    public final RadioButton rbBlood6;
    @NonNull
    public final RadioButton rbDrinkNo;
    @NonNull
    public final RadioButton rbDrinkYes;
    @NonNull
    public final RadioButton rbFeritinNo;
    @NonNull
    public final RadioButton rbFeritinYes;
    @NonNull
    public final RadioButton rbGlycuresisNo;
    @NonNull
    public final RadioButton rbGlycuresisYes;
    @NonNull
    public final RadioButton rbHis1;
    @NonNull
    public final RadioButton rbHis2;
    @NonNull
    public final RadioButton rbHis3;
    @NonNull
    public final RadioButton rbHis4;
    @NonNull
    public final RadioButton rbHis5;
    @NonNull
    public final RadioButton rbHis6;
    @NonNull
    public final RadioButton rbInheritNo;
    @NonNull
    public final RadioButton rbInheritYes;
    @NonNull
    public final RadioButton rbNightAll;
    @NonNull
    public final RadioButton rbNightAlways;
    @NonNull
    public final RadioButton rbNightLess;
    @NonNull
    public final RadioButton rbNightNo;
    @NonNull
    public final RadioButton rbNo;
    @NonNull
    public final RadioButton rbOther;
    @NonNull
    public final RadioButton rbSexMan;
    @NonNull
    public final RadioButton rbSexWoman;
    @NonNull
    public final RadioButton rbSmokeNo;
    @NonNull
    public final RadioButton rbSmokeYes;
    @NonNull
    public final RadioGroupEx rgBlood;
    @NonNull
    public final RadioGroup rgBloodPresure;
    @NonNull
    public final RadioGroup rgDrink;
    @NonNull
    public final RadioGroupEx rgIllHistory;
    @NonNull
    public final RadioGroupEx rgNight;
    @NonNull
    public final RadioGroup rgSex;
    @NonNull
    public final RadioGroup rgSickHereditary;
    @NonNull
    public final RadioGroup rgSickSugar;
    @NonNull
    public final RadioGroup rgSmoke;
    @NonNull
    public final RelativeLayout rlFooter;
    @NonNull
    public final ScrollView svContent;
    @NonNull
    public final TextView tvDate;
    // variables
    @Nullable
    private MedicalRecordEntity mItem;
    /**
     * Stays false until setEnabled runs, so the first pass after construction shows the read-only
     * state: edit button visible, submit button gone, null hints and nothing clickable.
     */
    @Nullable
    private boolean mEnabled;

    /**
     * The count 54 must exceed the highest slot index, 53. Each field is cast from its slot, and
     * the constructor ends with invalidateAll so that a full first bind is queued.
     */
    public ActivityMedicalRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds);
        this.btEdit = (Button) bindings[2];
        this.btEdit.setTag(null);
        this.btSubmit = (Button) bindings[1];
        this.btSubmit.setTag(null);
        this.etName = (EditText) bindings[3];
        this.etName.setTag(null);
        // etOther only has an id entry at slot 46, so unlike the bound views its tag is not
        // cleared.
        this.etOther = (EditText) bindings[46];
        this.etSensitiveHistory = (EditText) bindings[21];
        this.etSensitiveHistory.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Radio buttons get fixed string tags instead of null. In every yes/no pair "1" goes to
        // the yes button and "2" to the no button, and the sex buttons follow the same pattern.
        // rbNo takes "1", rb1 to rb6 take "2" to "7", and rbOther takes "10".
        this.rb1 = (RadioButton) bindings[14];
        this.rb1.setTag("2");
        this.rb2 = (RadioButton) bindings[15];
        this.rb2.setTag("3");
        this.rb3 = (RadioButton) bindings[16];
        this.rb3.setTag("4");
        this.rb4 = (RadioButton) bindings[17];
        this.rb4.setTag("5");
        this.rb5 = (RadioButton) bindings[18];
        this.rb5.setTag("6");
        this.rb6 = (RadioButton) bindings[19];
        this.rb6.setTag("7");
        this.rbBlood1 = (RadioButton) bindings[6];
        this.rbBlood1.setTag("1");
        this.rbBlood2 = (RadioButton) bindings[7];
        this.rbBlood2.setTag("2");
        this.rbBlood3 = (RadioButton) bindings[8];
        this.rbBlood3.setTag("3");
        this.rbBlood4 = (RadioButton) bindings[9];
        this.rbBlood4.setTag("4");
        this.rbBlood5 = (RadioButton) bindings[10];
        this.rbBlood5.setTag("5");
        this.rbBlood6 = (RadioButton) bindings[11];
        this.rbBlood6.setTag("6");
        this.rbDrinkNo = (RadioButton) bindings[31];
        this.rbDrinkNo.setTag("2");
        this.rbDrinkYes = (RadioButton) bindings[30];
        this.rbDrinkYes.setTag("1");
        this.rbFeritinNo = (RadioButton) bindings[39];
        this.rbFeritinNo.setTag("2");
        this.rbFeritinYes = (RadioButton) bindings[38];
        this.rbFeritinYes.setTag("1");
        this.rbGlycuresisNo = (RadioButton) bindings[37];
        this.rbGlycuresisNo.setTag("2");
        this.rbGlycuresisYes = (RadioButton) bindings[36];
        this.rbGlycuresisYes.setTag("1");
        this.rbHis1 = (RadioButton) bindings[22];
        this.rbHis1.setTag("1");
        this.rbHis2 = (RadioButton) bindings[23];
        this.rbHis2.setTag("2");
        this.rbHis3 = (RadioButton) bindings[24];
        this.rbHis3.setTag("3");
        this.rbHis4 = (RadioButton) bindings[25];
        this.rbHis4.setTag("4");
        this.rbHis5 = (RadioButton) bindings[26];
        this.rbHis5.setTag("5");
        this.rbHis6 = (RadioButton) bindings[27];
        this.rbHis6.setTag("6");
        this.rbInheritNo = (RadioButton) bindings[41];
        this.rbInheritNo.setTag("2");
        this.rbInheritYes = (RadioButton) bindings[40];
        this.rbInheritYes.setTag("1");
        this.rbNightAll = (RadioButton) bindings[35];
        this.rbNightAll.setTag("4");
        this.rbNightAlways = (RadioButton) bindings[34];
        this.rbNightAlways.setTag("3");
        this.rbNightLess = (RadioButton) bindings[33];
        this.rbNightLess.setTag("2");
        this.rbNightNo = (RadioButton) bindings[32];
        this.rbNightNo.setTag("1");
        this.rbNo = (RadioButton) bindings[13];
        this.rbNo.setTag("1");
        this.rbOther = (RadioButton) bindings[20];
        this.rbOther.setTag("10");
        this.rbSexMan = (RadioButton) bindings[4];
        this.rbSexMan.setTag("1");
        this.rbSexWoman = (RadioButton) bindings[5];
        this.rbSexWoman.setTag("2");
        this.rbSmokeNo = (RadioButton) bindings[29];
        this.rbSmokeNo.setTag("2");
        this.rbSmokeYes = (RadioButton) bindings[28];
        this.rbSmokeYes.setTag("1");
        // The radio groups, footer and scroll view come from the id-only slots and are never
        // touched by executeBindings.
        this.rgBlood = (RadioGroupEx) bindings[45];
        this.rgBloodPresure = (RadioGroup) bindings[52];
        this.rgDrink = (RadioGroup) bindings[49];
        this.rgIllHistory = (RadioGroupEx) bindings[47];
        this.rgNight = (RadioGroupEx) bindings[50];
        this.rgSex = (RadioGroup) bindings[44];
        this.rgSickHereditary = (RadioGroup) bindings[53];
        this.rgSickSugar = (RadioGroup) bindings[51];
        this.rgSmoke = (RadioGroup) bindings[48];
        this.rlFooter = (RelativeLayout) bindings[42];
        this.svContent = (ScrollView) bindings[43];
        this.tvDate = (TextView) bindings[12];
        this.tvDate.setTag(null);
        // Records this binding on its root view before the first rebind request.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 stands for everything. executeBindings tests 0x5 (item or all) and 0x6
            // (enabled or all), so this one bit reruns both groups. Plain assignment is enough
            // because 0x4 already covers the work of bits 0x1 and 0x2.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a requested rebind has not yet passed through executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 routes to item and id 2 to enabled; any other id returns false, meaning this layout
        // has no such variable. A value of the wrong type throws ClassCastException, and a null
        // for id 2 throws NullPointerException when it is unboxed to boolean.
        if (3 == variableId) {
            setItem((MedicalRecordEntity) variable);
        } else if (2 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the flag so that the rebind reads the new item. A null item is
     * accepted, and the next pass then sets all three text fields to null.
     */
    public void setItem(@Nullable MedicalRecordEntity Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 3, the same id setVariable uses for item.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MedicalRecordEntity getItem() {
        return mItem;
    }

    /**
     * Sets bit 0x2, which executeBindings catches through its 0x6 mask, and reports the change
     * under id 2.
     */
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public boolean getEnabled() {
        return mEnabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification returns false and
        // never marks the binding dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String enabledEtNameAndroidStringHintPersonNameEtNameAndroidStringHintNull = null;
        java.lang.String enabledTvDateAndroidStringHintPersonBirthdayTvDateAndroidStringHintNull = null;
        MedicalRecordEntity item = mItem;
        int enabledViewGONEViewVISIBLE = 0;
        boolean enabled = mEnabled;
        java.lang.String itemAllergic = null;
        java.lang.String itemDateBirth = null;
        int enabledViewVISIBLEViewGONE = 0;
        java.lang.String enabledEtSensitiveHistoryAndroidStringHintPersonAllergyEtSensitiveHistoryAndroidStringHintNull = null;
        java.lang.String itemNickname = null;

        // Example: after only setItem, dirtyFlags is 0x1. Since 0x1 & 0x5 is nonzero, the three
        // strings are read. Since 0x1 & 0x6 is zero, the hints, visibility and clickability keep
        // their last values.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.nickname
                itemNickname = item.getNickname();
                // read item.date_birth
                itemDateBirth = item.getDate_birth();
                // read item.allergic
                itemAllergic = item.getAllergic();
            }
        }
        // Example: with enabled true, the hints come from hint_person_name, hint_person_birthday
        // and hint_person_allergy, btSubmit is VISIBLE and btEdit is GONE. With enabled false, all
        // three hints become hint_null and the two visibilities swap.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // mark the branches taken for the enabled flag
                if (enabled) {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L;
                }
            }
            // read enabled ? @string/hint_person_allergy : @string/hint_null
            enabledEtSensitiveHistoryAndroidStringHintPersonAllergyEtSensitiveHistoryAndroidStringHintNull = ((enabled) ?
                    etSensitiveHistory.getResources().getString(R.string.hint_person_allergy) :
                    etSensitiveHistory.getResources().getString(R.string.hint_null));
            // read enabled ? @string/hint_person_birthday : @string/hint_null
            enabledTvDateAndroidStringHintPersonBirthdayTvDateAndroidStringHintNull = ((enabled) ?
                    tvDate.getResources().getString(R.string.hint_person_birthday) :
                    tvDate.getResources().getString(R.string.hint_null));
            // read enabled ? View.GONE : View.VISIBLE
            enabledViewGONEViewVISIBLE = ((enabled) ?
                    (View.GONE) :
                    (View.VISIBLE));
            // read enabled ? View.VISIBLE : View.GONE
            enabledViewVISIBLEViewGONE = ((enabled) ?
                    (View.VISIBLE) :
                    (View.GONE));
            // read enabled ? @string/hint_person_name : @string/hint_null
            enabledEtNameAndroidStringHintPersonNameEtNameAndroidStringHintNull = ((enabled) ?
                    etName.getResources().getString(R.string.hint_person_name) :
                    etName.getResources().getString(R.string.hint_null));
        }
        // batch bindings

        if ((dirtyFlags & 0x6L) != 0) {
            // The two values are always opposite, VISIBLE against GONE, so exactly one of the edit
            // and submit buttons is shown at a time.
            this.btEdit.setVisibility(enabledViewGONEViewVISIBLE);
            this.btSubmit.setVisibility(enabledViewVISIBLEViewGONE);
            this.etName.setHint(enabledEtNameAndroidStringHintPersonNameEtNameAndroidStringHintNull);
            this.etSensitiveHistory.setHint(enabledEtSensitiveHistoryAndroidStringHintPersonAllergyEtSensitiveHistoryAndroidStringHintNull);
            // In read-only mode the radio buttons and tvDate stop responding to clicks. etName and
            // etSensitiveHistory change only their hint here; their editability is not set in this
            // method.
            this.rb1.setClickable(enabled);
            this.rb2.setClickable(enabled);
            this.rb3.setClickable(enabled);
            this.rb4.setClickable(enabled);
            this.rb5.setClickable(enabled);
            this.rb6.setClickable(enabled);
            this.rbBlood1.setClickable(enabled);
            this.rbBlood2.setClickable(enabled);
            this.rbBlood3.setClickable(enabled);
            this.rbBlood4.setClickable(enabled);
            this.rbBlood5.setClickable(enabled);
            this.rbBlood6.setClickable(enabled);
            this.rbDrinkNo.setClickable(enabled);
            this.rbDrinkYes.setClickable(enabled);
            this.rbFeritinNo.setClickable(enabled);
            this.rbFeritinYes.setClickable(enabled);
            this.rbGlycuresisNo.setClickable(enabled);
            this.rbGlycuresisYes.setClickable(enabled);
            this.rbHis1.setClickable(enabled);
            this.rbHis2.setClickable(enabled);
            this.rbHis3.setClickable(enabled);
            this.rbHis4.setClickable(enabled);
            this.rbHis5.setClickable(enabled);
            this.rbHis6.setClickable(enabled);
            this.rbInheritNo.setClickable(enabled);
            this.rbInheritYes.setClickable(enabled);
            this.rbNightAll.setClickable(enabled);
            this.rbNightAlways.setClickable(enabled);
            this.rbNightLess.setClickable(enabled);
            this.rbNightNo.setClickable(enabled);
            this.rbNo.setClickable(enabled);
            this.rbOther.setClickable(enabled);
            this.rbSexMan.setClickable(enabled);
            this.rbSexWoman.setClickable(enabled);
            this.rbSmokeNo.setClickable(enabled);
            this.rbSmokeYes.setClickable(enabled);
            this.tvDate.setClickable(enabled);
            this.tvDate.setHint(enabledTvDateAndroidStringHintPersonBirthdayTvDateAndroidStringHintNull);
        }
        // The texts are rewritten only for item changes or a full invalidate. A change to enabled
        // alone leaves whatever the user has typed in these fields in place.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.etName, itemNickname);
            TextViewBindingAdapter.setText(this.etSensitiveHistory, itemAllergic);
            TextViewBindingAdapter.setText(this.tvDate, itemDateBirth);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates and binds a view.
     *
     * @param inflater an inflater to use
     * @return a binding
     */
    @NonNull
    public static ActivityMedicalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Every factory without a component argument falls back to the default component from
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a view.
     *
     * @param inflater  an inflater to use
     * @param component The configured component to use
     * @return a binding
     */
    @NonNull
    public static ActivityMedicalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflating with a null parent and attachToRoot false gives a detached root, which bind
        // then checks and wraps.
        return bind(inflater.inflate(R.layout.activity_medical_record, null, false), component);
    }

    /**
     * Inflates and binds a view.
     *
     * @param inflater an inflater to use
     * @return a binding
     */
    @NonNull
    public static ActivityMedicalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a view.
     *
     * @param inflater  an inflater to use
     * @param component The configured component to use
     * @return a binding
     */
    @NonNull
    public static ActivityMedicalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates against the given parent, so layout params come from root when it is not null.
        // Attaching follows attachToRoot, and the binding comes from DataBindingUtil rather than
        // from bind.
        return (ActivityMedicalRecordBinding) DataBindingUtil.<ActivityMedicalRecordBinding>inflate(inflater, R.layout.activity_medical_record, root, attachToRoot, component);
    }

    /**
     * Binds a view.
     *
     * @param view The root binding. This must have a tag.
     * @return a binding
     */
    @NonNull
    public static ActivityMedicalRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view.
     *
     * @param view      The root binding. This must have a tag.
     * @param component The configured component to use
     * @return a binding
     */
    @NonNull
    public static ActivityMedicalRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry the tag "layout/activity_medical_record_0". A view from another
        // layout, or one without a tag, fails here with a RuntimeException that shows the tag that
        // was found.
        if (!"layout/activity_medical_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The component, null included, goes straight to the constructor.
        return new ActivityMedicalRecordBinding(component, view);
    }
}
