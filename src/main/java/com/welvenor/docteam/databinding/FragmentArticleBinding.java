/*
 * Binds the fragment_article layout, a LinearLayout root holding a clickable TextView and a
 * RecyclerView. It accepts two variables, an ArticleFragment model and a click listener, but only
 * the listener reaches a view. setOnclick raises bit 0x2 and requests a rebind, and invalidateAll
 * sets bit 0x4. executeBindings takes and clears the bits under the lock and puts the listener on
 * btMore when either bit is set. The inflate and bind methods reject any root that lacks this
 * layout's tag.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.fragment.ArticleFragment;

import com.welvenor.docteam.R;

public class FragmentArticleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // recycler_view takes slot 2. Slots 0 and 1, the root and btMore, have no entry here and
        // have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * -1 sets every bit, including bit 0x1, which no setter in this class raises.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    public final TextView btMore;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private ArticleFragment mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    public FragmentArticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots, indexes 0 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btMore = (TextView) bindings[1];
        this.btMore.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. Assigning it drops any pending 0x2, but 0x4 is inside
            // the 0x6 mask, so the listener is still reapplied.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 routes to setModel and id 6 to setOnclick; any other id returns false. Each cast
        // throws ClassCastException if the value has the wrong type.
        if (4 == variableId) {
            setModel((ArticleFragment) variable);
        }
        else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ArticleFragment Model) {
        // Only stores the model. It raises no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads mModel.
        this.mModel = Model;
    }
    @Nullable
    public ArticleFragment getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        // The listener is stored before bit 0x2 is raised, so the next pass reads it.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits raised during the pass for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;


        // 0x6 is the listener bit 0x2 plus the full bit 0x4. For example, 0x4 after invalidateAll
        // gives 0x4 & 0x6 = 0x4, so btMore gets the listener, including a null one.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btMore.setOnClickListener(onclick);
        }
    }
    @NonNull
    public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentArticleBinding>inflate(inflater, R.layout.fragment_article, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the root view.
        return bind(inflater.inflate(R.layout.fragment_article, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentArticleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and throws before a binding is built.
        if (!"layout/fragment_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentArticleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/
}
