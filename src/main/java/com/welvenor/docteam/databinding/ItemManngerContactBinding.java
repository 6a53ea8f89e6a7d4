/*
 * Binds one contact row: a ContactEntity fills a name line and a phone line, and a click listener
 * is attached to the delete button. Each setter stores its variable, sets its bit in mDirtyFlags
 * and asks for a rebind. executeBindings later copies and clears those bits under the lock and
 * writes only the views whose inputs changed. Instances come from the static inflate and bind
 * methods, which check the layout tag before the constructor maps the views.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.welvenor.docteam.R;

public class ItemManngerContactBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.click_view, 4);
        sViewsWithIds.put(R.id.activity_family_record, 5);
        sViewsWithIds.put(R.id.right, 6);
    }

    @NonNull
    public final android.widget.LinearLayout activityFamilyRecord;
    @NonNull
    public final android.widget.Button btDelete;
    @NonNull
    public final EasySwipeMenuLayout clickView;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout right;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPhone;
    // variables
    @Nullable
    private app.model.data.ContactEntity mModel;
    @Nullable
    private android.view.View.OnClickListener mOnclick;
    /**
     * Bit 0x1 marks a new model, 0x2 a new listener and 0x4 a full refresh; the -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public ItemManngerContactBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 to 3 for tagged views (root, name, phone, delete button) and 4 to 6 for
        // the id-mapped views above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activityFamilyRecord = (android.widget.LinearLayout) bindings[5];
        this.btDelete = (android.widget.Button) bindings[3];
        // Each tagged view has its marker tag cleared once it has been mapped.
        this.btDelete.setTag(null);
        this.clickView = (EasySwipeMenuLayout) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.right = (android.widget.RelativeLayout) bindings[6];
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[2];
        this.tvPhone.setTag(null);
        // Ties this binding to the root view so later lookups of that view find this instance.
        setRootTag(root);
        // Forces the first pass to fill every bound view before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x4 alone passes both the 0x5 and 0x6 tests in
            // executeBindings, so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the full-refresh bit left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 routes to setModel and id 6 to setOnclick; any other id returns false, and a value
        // of the wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setModel((app.model.data.ContactEntity) variable);
        } else if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable app.model.data.ContactEntity Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told first; the view refresh happens later through the rebind
        // request, not inside this call.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public app.model.data.ContactEntity getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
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
        // The constructor registers no observable fields, so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass sets bits for
        // the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String modelLinkname = null;
        java.lang.String modelNexusString = null;
        app.model.data.ContactEntity model = mModel;
        java.lang.String modelPhone = null;
        android.view.View.OnClickListener onclick = mOnclick;
        java.lang.String modelNexus = null;

        // 0x5 means the model changed or a full refresh is pending.
        if ((dirtyFlags & 0x5L) != 0) {


                if (model != null) {
                    // read model.linkname
                    modelLinkname = model.getLinkname();
                    // read model.phone
                    modelPhone = model.getPhone();
                    // read model.nexus
                    modelNexus = model.getNexus();
                }


            // read String.valueOf(model.nexus)
            modelNexusString = java.lang.String.valueOf(modelNexus);
            // read (String.valueOf(model.nexus)) + (":")
            modelNexusString = (modelNexusString) + (":");
            // Builds nexus + ":" + linkname; e.g. nexus "Father" and linkname "Li" give
            // "Father:Li". With no model both parts stay null and the text becomes "null:null",
            // since String.valueOf and string concatenation both turn null into "null".
            modelLinkname = (modelNexusString) + (modelLinkname);
        }
        // 0x6 means the listener changed or a full refresh is pending; a null listener removes any
        // earlier one.
        if ((dirtyFlags & 0x6L) != 0) {
            // read onclick
            this.btDelete.setOnClickListener(onclick);
        }
        // Same condition as the first block, so the name and phone texts computed there are
        // applied here.
        if ((dirtyFlags & 0x5L) != 0) {
            // read model.nexus + ":" + model.linkname
            TextViewBindingAdapter.setText(this.tvName, modelLinkname);
            // read model.phone
            TextViewBindingAdapter.setText(this.tvPhone, modelPhone);
        }
    }

    @NonNull
    public static ItemManngerContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemManngerContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding registered for it; the cast
        // relies on that layout producing this class.
        return (ItemManngerContactBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_mannger_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemManngerContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemManngerContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds the new root directly.
        return bind(inflater.inflate(R.layout.item_mannger_contact, null, false), bindingComponent);
    }
    @NonNull
    public static ItemManngerContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemManngerContactBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker; any other tag, or none, means the view
        // is not this layout, and binding fails at once.
        if (!"layout/item_mannger_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemManngerContactBinding(bindingComponent, view);
    }
}
