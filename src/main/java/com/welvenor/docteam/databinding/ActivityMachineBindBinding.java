/*
 * Binds a MachineBindActivity's public sn field two-way to an EditText and one click listener to
 * three views. The dirty bits are 0x1 for the model, 0x2 for the listener and 0x4 for the full
 * pass that invalidateAll starts. executeBindings writes sn into the EditText when the model or
 * full-pass bit is set, and sets the listener when the listener or full-pass bit is set. It
 * installs the text watcher only on a full pass. After that, each edit flows back through
 * etSnTextAttrChanged into model.sn.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.activity.heartwork.MachineBindActivity;

import com.welvenor.docteam.R;

public class ActivityMachineBindBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Five views with ids but no bindings, placed in slots 5 to 9 of the mapped array.
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.iv_macine, 6);
        sViewsWithIds.put(R.id.bt_user, 7);
        sViewsWithIds.put(R.id.iv_link_service, 8);
        sViewsWithIds.put(R.id.bt_link_service, 9);
    }
    // views
    @NonNull
    public final TextView btJumpShop;
    @NonNull
    public final TextView btLinkService;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final TextView btUser;
    @NonNull
    public final ConstraintLayout clLinkService;
    @NonNull
    public final EditText etSn;
    @NonNull
    public final ImageView ivLinkService;
    @NonNull
    public final ImageView ivMacine;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvName;
    // variables
    @Nullable
    private MachineBindActivity mModel;
    @Nullable
    private android.view.View.OnClickListener mOnclick;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSnTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once the watcher is installed by a full pass.
        @Override
        public void onChange() {
            // Writes the edited text back to model.sn
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSn);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            app.ui.activity.heartwork.MachineBindActivity model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            // With no model set, the typed text is dropped and the view keeps it.
            if (modelJavaLangObjectNull) {

                // A direct field write sets no dirty bit and requests no rebind, so the edit does
                // not loop back into the EditText.
                model.sn = callbackArg_0;
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;
    public ActivityMachineBindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The ten slots cover the five tagged views (0 to 4) and the five id-located ones (5 to
        // 9).
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btJumpShop = (TextView) bindings[2];
        this.btJumpShop.setTag(null);
        // Id-located views keep their tags; only the tagged bound views are cleared.
        this.btLinkService = (TextView) bindings[9];
        this.btSubmit = (Button) bindings[3];
        this.btSubmit.setTag(null);
        this.btUser = (TextView) bindings[7];
        this.clLinkService = (ConstraintLayout) bindings[4];
        this.clLinkService.setTag(null);
        this.etSn = (EditText) bindings[1];
        this.etSn.setTag(null);
        this.ivLinkService = (ImageView) bindings[8];
        this.ivMacine = (ImageView) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets bit 0x4, so only passes it starts reinstall the text
                // watcher.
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
        // Id 4 goes to setModel and id 6 to setOnclick; any other id returns false.
        if (4 == variableId) {
            setModel((MachineBindActivity) variable);
        }
        else if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MachineBindActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change before the rebind is queued; setOnclick does the same with
        // id 6.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public MachineBindActivity getModel() {
        return mModel;
    }
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The activity is not observed, so a write to model.sn from code shows in the EditText
        // only after setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.activity.heartwork.MachineBindActivity model = mModel;
        android.view.View.OnClickListener onclick = mOnclick;
        java.lang.String modelSn = null;

        // Mask 0x5 means model or full pass; the listener bit alone does not reread sn.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.sn
                    modelSn = model.sn;
                }
        }
        // Example: after setOnclick alone the flags are 0x2; 0x2 & 0x6 is nonzero, so the
        // listeners are set, while 0x2 & 0x5 is zero, so the text is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            // One listener serves three views, so it has to tell them apart by the clicked view.
            this.btJumpShop.setOnClickListener(onclick);
            this.btSubmit.setOnClickListener(onclick);
            this.clLinkService.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.etSn, modelSn);
        }
        // setModel and setOnclick never set 0x4, so they do not reinstall the watcher.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etSn, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSnTextAttrChanged);
        }
    }
    @NonNull
    public static ActivityMachineBindBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMachineBindBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMachineBindBinding)DataBindingUtil.<ActivityMachineBindBinding>inflate(inflater, R.layout.activity_machine_bind, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMachineBindBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMachineBindBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_machine_bind, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMachineBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMachineBindBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's first-configuration tag, including an
        // untagged view.
        if (!"layout/activity_machine_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMachineBindBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/
}
