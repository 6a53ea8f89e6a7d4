/*
 * Fills a recommended-article row from an ArticleEntity: the image, title, content, create time
 * and read count. The constructor finds every view with mapBindings and then calls invalidateAll,
 * which marks a full refresh and asks for a rebind. setModel sets the model bit and asks again.
 * executeBindings clears the mask under the lock and rewrites the five views when the model bit or
 * the full-refresh bit is set. The static inflate and bind factories are the ways in, and both end
 * in the constructor.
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

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

public class ItemArticleRecommendBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.click_view, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.tv_type, 8);
        sViewsWithIds.put(R.id.tv_grade, 9);
        sViewsWithIds.put(R.id.view_right, 10);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout clickView;
    @NonNull
    public final ImageView ivImage;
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
     * Bits: 0x1 means the model changed and 0x4 means a full refresh; every access is guarded by
     * synchronized(this). The starting -1 is overwritten by the invalidateAll call in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ArticleEntity mModel;
    @Nullable
    private View.OnClickListener mOnclick;

    public ItemArticleRecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The single tree walk fills all 11 slots, so every view field is set before invalidateAll
        // runs.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.clickView = (LinearLayout) bindings[6];
        this.ivImage = (ImageView) bindings[1];
        // The binding tag is cleared once its view has been found, leaving the tag free.
        this.ivImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount = (TextView) bindings[4];
        this.tvCount.setTag(null);
        this.tvData = (TextView) bindings[3];
        this.tvData.setTag(null);
        this.tvDeal = (TextView) bindings[5];
        this.tvDeal.setTag(null);
        this.tvGrade = (TextView) bindings[9];
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvType = (TextView) bindings[8];
        this.view = (View) bindings[7];
        this.viewRight = (LinearLayout) bindings[10];
        // Attaches this binding to root, so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone is enough, because executeBindings tests with 0x5, which includes
            // it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a model change not yet applied, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 goes to setModel and id 6 goes to setOnclick; other ids return false. A value of
        // the wrong type throws ClassCastException at the cast.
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
        // The field is written before the bit is set, so a rebind triggered by the bit always sees
        // the new model; null is allowed.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of this binding that variable 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ArticleEntity getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
    }

    @Nullable
    public View.OnClickListener getOnclick() {
        return mOnclick;
    }

    /**
     * Nothing is observed, since super was given 0 local fields, so there is never a field change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask under the lock lets a setModel that runs during binding
            // schedule another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelReadNum = null;
        java.lang.String modelContent = null;
        java.lang.String modelTitle = null;
        app.model.data.ArticleEntity model = mModel;
        java.lang.String modelImgUrl = null;
        java.lang.String modelCreateTime = null;

        // 0x5 is the model bit or the full-refresh bit. Example: after invalidateAll the mask is
        // 0x4, and 0x4 & 0x5 is nonzero, so the getters are read. If the model is null they are
        // skipped, and every string stays null.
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
        // All five views are rewritten together, even if only one model value changed.
        if ((dirtyFlags & 0x5L) != 0) {

            // The image URL goes to BindingUtils.setNormalImg; the text views take create time,
            // content, read count and title in that order.
            BindingUtils.setNormalImg(this.ivImage, modelImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, modelCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvData, modelContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeal, modelReadNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelTitle);
        }
    }

    @NonNull
    public static ItemArticleRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemArticleRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.item_article_recommend through DataBindingUtil, optionally into root,
        // and returns its binding.
        return (ItemArticleRecommendBinding) DataBindingUtil
                .<ItemArticleRecommendBinding>inflate(inflater, R.layout.item_article_recommend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemArticleRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemArticleRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_article_recommend, null, false), bindingComponent);
    }

    @NonNull
    public static ItemArticleRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemArticleRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws RuntimeException before a
        // binding is built.
        if (!"layout/item_article_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleRecommendBinding(bindingComponent, view);
    }
}
