/*
 * Keeps the intro screen in step with two variables: an IntroduceActivity whose textIntroduce
 * field fills the text view, and a click listener for the submit button. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * the bits under the object lock and touches only the views whose bits were set. The model is not
 * registered as an observable, so a later change to textIntroduce reaches the screen only when
 * setModel is called again or everything is invalidated. Instances come from the inflate and bind
 * factories, which check the root's layout tag first.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.activity.IntroduceActivity;

import com.welvenor.docteam.R;

/**
 * Binding for the guided-consultation intro: a banner image, the introduction text read from
 * the activity (model.textIntroduce), the content page and the submit button. The banner sits
 * directly in the LinearLayout root, because the activity sizes it with LinearLayout params.
 */
public class ActivityIntroduceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The banner and the web view are located by id into slots 3 and 4. The root, the text
        // view and the button fill slots 0 to 2 from their layout tags, so mapBindings is given
        // five slots.
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.web_content, 4);
    }
    // views
    @NonNull
    public final ImageView banner;
    @NonNull
    public final Button btSubmit;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final WebView webContent;
    // variables
    @Nullable
    private IntroduceActivity mModel;
    @Nullable
    private OnClickListener mOnclick;

    public ActivityIntroduceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.banner = (ImageView) bindings[3];
        this.btSubmit = (Button) bindings[2];
        // The tag was only needed to find the view in mapBindings, so it is cleared once the view
        // is held in a field.
        this.btSubmit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.webContent = (WebView) bindings[4];
        // setRootTag stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Marking everything dirty here means the first executeBindings writes both the text and
        // the listener, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit, and it overlaps both masks in executeBindings (0x4
                // & 0x5 = 0x4, 0x4 & 0x6 = 0x4). Plain assignment therefore loses nothing pending,
                // because a full pass refreshes the text and the listener alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, including a variable set but not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 6 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller learns the variable does not belong to this layout.
        if (4 == variableId) {
            setModel((IntroduceActivity) variable);
        }
        else if (6 == variableId) {
            setOnclick((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IntroduceActivity Model) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also sees the
        // new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public IntroduceActivity getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable OnClickListener Onclick) {
        // Only bit 0x2 is set, so the next pass rebinds the button listener and leaves the text
        // alone (0x2 & 0x5 is zero).
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public OnClickListener getOnclick() {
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
            // Copying and zeroing the bits under the lock means a setter called during this pass
            // marks its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IntroduceActivity model = mModel;
        View.OnClickListener onclick = mOnclick;
        java.lang.String modelTextIntroduce = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the text stays null and is still written, which empties the
                // text view.
                if (model != null) {
                    // read model.textIntroduce
                    modelTextIntroduce = model.textIntroduce;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener is passed through as well, replacing whatever listener the button
            // had.
            this.btSubmit.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelTextIntroduce);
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
    public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates and creates the binding itself, and
        // attachToRoot decides whether the new root is added to that parent.
        return DataBindingUtil.<ActivityIntroduceBinding>inflate(inflater, R.layout.activity_introduce, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached from any parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_introduce, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIntroduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntroduceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check fails for a view from another layout, or for a root already bound, since the
        // constructor clears the root's tag; either way the exception reports the tag it found.
        if (!"layout/activity_introduce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntroduceBinding(bindingComponent, view);
    }
}
