/*
 * Keeps the views of one article row in step with an ArticleEntity, a click listener and the
 * static AritcleActivity.SHOW_BUTTON flag, updating them lazily through a bit mask of pending
 * changes. The constructor finds every view once with mapBindings, then invalidateAll marks a full
 * refresh and asks for a rebind. setModel and setOnclick each store their value, set their own bit
 * and ask again. Later, executeBindings takes and clears the mask under the object lock and
 * rewrites only the views whose inputs changed. Instances come only from the static inflate and
 * bind factories, which all end in the constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.data.ArticleEntity;
import app.ui.activity.AritcleActivity;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ItemArticleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.click_view, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.tv_type, 9);
        sViewsWithIds.put(R.id.tv_grade, 10);
        sViewsWithIds.put(R.id.view_right, 11);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout clickView;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvData;
    @NonNull
    public final TextView tvDeal;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final View view;
    @NonNull
    public final LinearLayout viewRight;
    /**
     * Pending-work bits: 0x1 means the model changed, 0x2 means the listener changed and 0x4 means
     * a full refresh; every read and write happens inside synchronized(this). The initial -1 is
     * replaced by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ArticleEntity mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ItemArticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root once and returns the views by slot, so no
        // findViewById is needed later; the bound views fill slots 0 to 6 and the id-only views
        // fill their sViewsWithIds slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.clickView = (LinearLayout) bindings[7];
        this.ivImage = (ImageView) bindings[1];
        // The binding tag has already done its job in mapBindings, so it is cleared, leaving the
        // view's tag free.
        this.ivImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClose = (TextView) bindings[6];
        this.tvClose.setTag(null);
        this.tvCount = (TextView) bindings[4];
        this.tvCount.setTag(null);
        this.tvData = (TextView) bindings[3];
        this.tvData.setTag(null);
        this.tvDeal = (TextView) bindings[5];
        this.tvDeal.setTag(null);
        this.tvGrade = (TextView) bindings[10];
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvType = (TextView) bindings[9];
        this.view = (View) bindings[8];
        this.viewRight = (LinearLayout) bindings[11];
        // Stores this binding on the root view, so the binding can be fetched from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but executeBindings tests with the masks 0x5, 0x4 and 0x6, so this
            // single bit refreshes the model views, the tvClose visibility and the tvClose
            // listener together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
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
        // Variable id 4 goes to setModel and id 6 goes to setOnclick; any other id returns false
        // and changes nothing. A value of the wrong type fails the cast with ClassCastException.
        if (4 == variableId) {
            setModel((ArticleEntity) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ArticleEntity Model) {
        // A null model is accepted; executeBindings then leaves every model string null and passes
        // null to the views.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ArticleEntity getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }

    /**
     * No observable fields are registered, since the constructor passes 0 to super, so there is
     * never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the mask under the lock means that a setter called while views
            // are being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelReadNum = null;
        java.lang.String modelContent = null;
        int aritcleActivitySHOWBUTTONViewVISIBLEViewGONE = 0;
        java.lang.String modelTitle = null;
        app.model.data.ArticleEntity model = mModel;
        java.lang.String modelImgUrl = null;
        android.view.View.OnClickListener onclick = mOnclick;
        boolean aritcleActivitySHOWBUTTON = false;
        java.lang.String modelCreateTime = null;

        // 0x5 is the model bit or the full-refresh bit. Example: after setModel alone dirtyFlags
        // is 0x1, so 0x1 & 0x5 triggers the model reads, while 0x1 & 0x4 and 0x1 & 0x6 are both 0,
        // so the visibility and the listener are left alone.
        if ((dirtyFlags & 0x5L) != 0) {


            if (model != null) {
                // read model.read_num
                modelReadNum = model.getRead_num();
                // read model.content
                modelContent = model.getContent();
                // read model.title
                modelTitle = model.getTitle();
                // read model.img_url
                modelImgUrl = model.getImg_url();
                // read model.create_time
                modelCreateTime = model.getCreate_time();
            }
        }
        // SHOW_BUTTON is read only on a full refresh, so a later change to it shows up only after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // read AritcleActivity.SHOW_BUTTON
            aritcleActivitySHOWBUTTON = AritcleActivity.SHOW_BUTTON;

            if ((dirtyFlags & 0x4L) != 0) {
                if (aritcleActivitySHOWBUTTON) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // true makes tvClose VISIBLE; false makes it GONE, so it also takes up no layout
            // space.
            aritcleActivitySHOWBUTTONViewVISIBLEViewGONE = aritcleActivitySHOWBUTTON ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image URL goes to BindingUtils.setNormalImg, and the four text views receive
            // create time, content, read count and title in that order.
            BindingUtils.setNormalImg(this.ivImage, modelImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, modelCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvData, modelContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeal, modelReadNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvClose.setVisibility(aritcleActivitySHOWBUTTONViewVISIBLEViewGONE);
        }
        // 0x6 is the listener bit or the full-refresh bit; a null listener is passed to
        // setOnClickListener as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvClose.setOnClickListener(onclick);
        }
    }

    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_article, optionally into root, and returns the
        // binding created for it.
        return (ItemArticleBinding) DataBindingUtil
                .<ItemArticleBinding>inflate(inflater, R.layout.item_article, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.item_article, null, false), bindingComponent);
    }

    @NonNull
    public static ItemArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemArticleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_article carries this tag; any other view throws
        // RuntimeException, with its tag in the message, before a binding is built.
        if (!"layout/item_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleBinding(bindingComponent, view);
    }
}
