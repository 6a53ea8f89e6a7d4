/*
 * Binds one DocumentEntity onto the document detail layout, putting its content, its name and a
 * date string from DateUtil.strToChinaDate into three text views. The constructor maps the view
 * tree into an eight-slot array and marks everything dirty. setItem sets bit 0x1 and asks for a
 * rebind. executeBindings then copies and clears the dirty bits under the object's lock, and
 * writes text only when bit 0x1 or 0x2 is set. Each static inflate and bind factory ends in the
 * constructor, and bind first checks the root view's layout tag.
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

import app.model.data.DocumentEntity;

import com.welvenor.docteam.R;

public class ActivityHealthyDocumentsDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids have no binding expression, so they are found by id; each number is the view's
        // slot in the bindings array, after the tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.ll_type, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.wv_info, 6);
        sViewsWithIds.put(R.id.rv_pic, 7);
    }

    // views
    @NonNull
    public final android.widget.TextView etRemark;
    @NonNull
    public final android.widget.LinearLayout llType;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    // variables
    @Nullable
    private DocumentEntity mItem;

    @NonNull
    public final android.support.v7.widget.RecyclerView rvPic;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.webkit.WebView wvInfo;
    // status bit flags
    private long mDirtyFlags = -1;
    // Binding constructor

    public ActivityHealthyDocumentsDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the number of observable local fields, which is why onFieldChange can
        // simply return false.
        super(bindingComponent, root, 0);
        // Create Bindings
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        // Slots 0 to 3 are located through layout tags, so each tag is cleared once the view is
        // captured; the id-found views in slots 4 to 7 keep their tags.
        this.etRemark = (android.widget.TextView) bindings[3];
        this.etRemark.setTag(null);
        this.llType = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvPic = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvType = (android.widget.TextView) bindings[5];
        this.wvInfo = (android.webkit.WebView) bindings[6];
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Forces the first pass to fill every bound view, even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; plain assignment is enough because the 0x3 mask in
            // executeBindings reacts to this bit alone.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Starts out true, since the flags begin at -1 and the constructor then sets them to 2.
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
        // 3 is the "item" variable id, the same id setItem reports; a value that is not a
        // DocumentEntity throws ClassCastException here.
        if (3 == variableId) {
            setItem((DocumentEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the flag update is locked; the rebind request is scheduled rather than run at once, so
     * several setter calls before the next pass lead to one executeBindings.
     */
    public void setItem(@Nullable DocumentEntity Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public DocumentEntity getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means a setter running at the same time
        // sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemContent = null;
        java.lang.String recDateObnovelUtilNormalDateUtilStrToChinaDateItemRecDate = null;
        java.lang.String itemRecDate = null;
        java.lang.String itemName = null;
        app.model.data.DocumentEntity item = mItem;

        // 0x3 combines the item bit (0x1) with the invalidate bit (0x2); for example, right after
        // construction the flags are 2, and 2 & 3 = 2, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item all three strings stay null, and strToChinaDate is still called
                // with that null.
                if (item != null) {
                    // read item.content
                    itemContent = item.getContent();
                    // read item.rec_date
                    itemRecDate = item.getRec_date();
                    // read item.name
                    itemName = item.getName();
                }


                // read obnovel.utils.normal.DateUtil.strToChinaDate(item.rec_date)
                recDateObnovelUtilNormalDateUtilStrToChinaDateItemRecDate = obnovel.utils.normal.DateUtil.strToChinaDate(itemRecDate);
        }
        // Same mask as the read block, so a null item clears the views by writing nulls rather
        // than leaving old text.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, itemContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recDateObnovelUtilNormalDateUtilStrToChinaDateItemRecDate);
        }
    }

    @NonNull
    public static ActivityHealthyDocumentsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHealthyDocumentsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for its root through the
        // given component.
        return DataBindingUtil.<ActivityHealthyDocumentsDetailsBinding>inflate(inflater, R.layout.activity_healthy_documents_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHealthyDocumentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHealthyDocumentsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params from a container are not applied, then
        // checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_healthy_documents_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHealthyDocumentsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHealthyDocumentsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, or one with no tag,
        // throws with the tag it actually had.
        if (!"layout/activity_healthy_documents_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHealthyDocumentsDetailsBinding(bindingComponent, view);
    }
}
