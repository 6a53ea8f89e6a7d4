/*
 * Binds a window layout to a RepeatWindow model and a click listener: seven week radio buttons,
 * the btEveryday button and the etInterval text field. The constructor maps 11 slots, gives each
 * radio button a string tag from "0" to "6" and invalidates. setModel sets dirty bit 0x1 and
 * setOnclick sets 0x2. executeBindings sets the listener on all eight clickable views and copies
 * model.intervalShow into etInterval. On a full invalidate (0x4) it also installs a text watcher.
 * The watcher's inverse listener writes the edited text back into model.intervalShow, so the
 * interval is bound both ways.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.widget.RepeatWindow;

import com.welvenor.docteam.R;

/**
 * Only mModel and mOnclick feed the views. tvWeek is looked up but never written by this binding.
 */
public class WindowDosegeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only tv_week is found by id, into slot 10. Slots 0–9 have their tags cleared or replaced
        // in the constructor.
        sViewsWithIds.put(R.id.tv_week, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private RepeatWindow mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    @NonNull
    public final RadioButton rbWeek1;
    @NonNull
    public final RadioButton rbWeek2;
    @NonNull
    public final RadioButton rbWeek3;
    @NonNull
    public final RadioButton rbWeek4;
    @NonNull
    public final RadioButton rbWeek5;
    @NonNull
    public final RadioButton rbWeek6;
    @NonNull
    public final RadioButton rbWeek7;

    public WindowDosegeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds 11 slots, covering indices 0 through 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btEveryday = (android.widget.TextView) bindings[1];
        this.btEveryday.setTag(null);
        this.etInterval = (android.widget.EditText) bindings[9];
        this.etInterval.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbWeek1 = (android.widget.RadioButton) bindings[2];
        // The seven radio buttons get distinct tags, from "0" on rbWeek1 to "6" on rbWeek7. One
        // listener is set on all seven, so getTag() is what separates them when it runs.
        this.rbWeek1.setTag("0");
        this.rbWeek2 = (android.widget.RadioButton) bindings[3];
        this.rbWeek2.setTag("1");
        this.rbWeek3 = (android.widget.RadioButton) bindings[4];
        this.rbWeek3.setTag("2");
        this.rbWeek4 = (android.widget.RadioButton) bindings[5];
        this.rbWeek4.setTag("3");
        this.rbWeek5 = (android.widget.RadioButton) bindings[6];
        this.rbWeek5.setTag("4");
        this.rbWeek6 = (android.widget.RadioButton) bindings[7];
        this.rbWeek6.setTag("5");
        this.rbWeek7 = (android.widget.RadioButton) bindings[8];
        this.rbWeek7.setTag("6");
        this.tvWeek = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // This makes the first executeBindings install the text watcher, set the listeners and set
        // the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but it lies inside both the 0x5 and 0x6 masks. So a full
                // invalidate rewrites the text, all eight listeners and the watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 4 selects the model and id 6 the listener. Any other id returns false and nothing
            // changes.
            if (4 == variableId) {
                setModel((RepeatWindow) variable);
            }
            else if (6 == variableId) {
                setOnclick((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable RepeatWindow Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 alone only refreshes the text. It does not reset the listeners or the
            // watcher.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public RepeatWindow getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0x2 alone only reapplies the listener to the eight views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelIntervalShow = null;
        // model
        app.ui.widget.RepeatWindow model = mModel;
        // onclick
        android.view.View.OnClickListener onclick = mOnclick;
        // 0x5 combines the model bit and the invalidate bit. When the model is null,
        // modelIntervalShow stays null and the field is given null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.intervalShow
                    modelIntervalShow = model.intervalShow;
                }
        }
        // 0x6 combines the listener bit and the invalidate bit. For example, flags 0x2 give 0x2 &
        // 0x6 = 2, so the listeners are set, but 0x2 & 0x5 = 0, so the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // The same listener object, or null, goes on btEveryday and on every radio button.
            this.btEveryday.setOnClickListener(onclick);
            this.rbWeek1.setOnClickListener(onclick);
            this.rbWeek2.setOnClickListener(onclick);
            this.rbWeek3.setOnClickListener(onclick);
            this.rbWeek4.setOnClickListener(onclick);
            this.rbWeek5.setOnClickListener(onclick);
            this.rbWeek6.setOnClickListener(onclick);
            this.rbWeek7.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter returns early when the new text equals the current text. This keeps the
            // watcher's write-back from feeding the same value round again.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etInterval, modelIntervalShow);
        }
        // The watcher is attached only on a full invalidate, not on every model change, so it is
        // not reattached each time the model is set.
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the after-change hook is given, as etIntervalAttrChanged; the before and
            // on-change hooks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInterval, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIntervalAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static WindowDosegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindowDosegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WindowDosegeBinding>inflate(inflater, com.welvenor.docteam.R.layout.window_dosege, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WindowDosegeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindowDosegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.welvenor.docteam.R.layout.window_dosege, null, false), bindingComponent);
    }
    @NonNull
    public static WindowDosegeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindowDosegeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/window_dosege_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WindowDosegeBinding(bindingComponent, view);
    }
    @NonNull
    public final TextView btEveryday;
    @NonNull
    public final EditText etInterval;
    @NonNull
    public final TextView tvWeek;
    /**
     * Runs on each text change in etInterval and reads the text back as a String for the current
     * model.
     */
    private android.databinding.InverseBindingListener etIntervalAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.intervalShow
            //         is model.intervalShow = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etInterval);
            // localize variables for thread safety
            // model
            app.ui.widget.RepeatWindow model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // When no model is set, the typed text is not stored anywhere.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // The field is written directly, with no dirty bit and no requestRebind, so this
                // write triggers no rebind of its own.
                model.intervalShow = callbackArg_0;
            }
        }
    };
}
