/*
 * Binds a PrescriptionEntity and a separate title string onto the prescription layout, one text
 * view per entity field plus one for the title. The two variables have their own dirty bits: item
 * is 0x1 and title is 0x2, and 0x4 marks a full invalidate. executeBindings copies and clears the
 * bits under the lock and then uses two masks, 0x5 for the item's fields and 0x6 for the title.
 * This way, changing one variable rewrites only its own views. Each static inflate and bind
 * factory ends in the constructor after a check of the root's layout tag.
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

import app.model.data.PrescriptionEntity;

import com.welvenor.docteam.R;

public class ActivityHealthyDocumentsPrescriptionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ll_type has no binding expression, so it is found by id and takes slot 11, after the
        // tagged views in slots 0 to 10.
        sViewsWithIds.put(R.id.ll_type, 11);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout llType;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final app.ui.widget.UnderlineTextView mboundView10;
    @NonNull
    private final app.ui.widget.UnderlineTextView mboundView2;
    @NonNull
    private final app.ui.widget.UnderlineTextView mboundView3;
    @NonNull
    private final app.ui.widget.UnderlineTextView mboundView4;
    @NonNull
    private final app.ui.widget.UnderlineTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final app.ui.widget.UnderlineTextView mboundView7;
    @NonNull
    private final app.ui.widget.UnderlineTextView mboundView8;
    @NonNull
    private final app.ui.widget.UnderlineTextView mboundView9;

    // variables
    @Nullable
    private PrescriptionEntity mItem;
    @Nullable
    private java.lang.String mTitle;
    // status bit flags
    private long mDirtyFlags = -1;
    // Binding constructor

    public ActivityHealthyDocumentsPrescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable local fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        // Create Bindings
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);

        // llType is found by id, so its tag is left alone; the tagged views below have their tags
        // cleared once captured.
        this.llType = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (app.ui.widget.UnderlineTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (app.ui.widget.UnderlineTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (app.ui.widget.UnderlineTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (app.ui.widget.UnderlineTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (app.ui.widget.UnderlineTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (app.ui.widget.UnderlineTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (app.ui.widget.UnderlineTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (app.ui.widget.UnderlineTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Sets the invalidate bit so the first pass fills the title and every item field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit shared by both masks, 0x5 and 0x6, so it refreshes every view.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * True from construction onward, because the flags start at -1 and are then set to 4.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is item and id 8 is title; a value of the wrong type throws
        // ClassCastException, and any other id reports false.
        if (3 == variableId) {
            setItem((PrescriptionEntity) variable);
        } else if (8 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x1, so the pass that follows rewrites the nine entity fields but not the
     * title.
     */
    public void setItem(@Nullable PrescriptionEntity Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public PrescriptionEntity getItem() {
        return mItem;
    }

    /**
     * Sets only bit 0x2; for example, flags 0x2 give 0x2 & 0x5 = 0, so the item views are skipped,
     * and 0x2 & 0x6 = 0x2, so only the title view is written.
     */
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step keeps bits set by a concurrent setter
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is copied whether or not its bit is set; a null title is passed through to the
        // view as is.
        java.lang.String title = mTitle;
        java.lang.String itemDiagnose = null;
        java.lang.String itemAge = null;
        java.lang.String itemDocname = null;
        java.lang.String itemAddYear = null;
        java.lang.String itemContent = null;
        java.lang.String itemSex = null;
        java.lang.String itemAddDay = null;
        java.lang.String itemAddMouth = null;
        java.lang.String itemUsername = null;
        app.model.data.PrescriptionEntity item = mItem;

        // 0x5 is the item bit plus the invalidate bit; a null item leaves every field string null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.add_mouth
                    itemAddMouth = item.getAdd_mouth();
                    // read item.diagnose
                    itemDiagnose = item.getDiagnose();
                    // read item.age
                    itemAge = item.getAge();
                    // read item.docname
                    itemDocname = item.getDocname();
                    // read item.add_year
                    itemAddYear = item.getAdd_year();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.sex
                    itemSex = item.getSex();
                    // read item.add_day
                    itemAddDay = item.getAdd_day();
                    // read item.username
                    itemUsername = item.getUsername();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // Same 0x5 mask as the reads, so when the item is null all nine views are given null.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemAddDay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemAge);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemSex);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemDiagnose);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemDocname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemAddYear);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemAddMouth);
        }
    }

    @NonNull
    public static ActivityHealthyDocumentsPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHealthyDocumentsPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root using the given
        // component.
        return DataBindingUtil.<ActivityHealthyDocumentsPrescriptionBinding>inflate(inflater, R.layout.activity_healthy_documents_prescription, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHealthyDocumentsPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHealthyDocumentsPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check also applies here.
        return bind(inflater.inflate(R.layout.activity_healthy_documents_prescription, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHealthyDocumentsPrescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHealthyDocumentsPrescriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reports the tag that
        // was actually found.
        if (!"layout/activity_healthy_documents_prescription_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHealthyDocumentsPrescriptionBinding(bindingComponent, view);
    }
}
