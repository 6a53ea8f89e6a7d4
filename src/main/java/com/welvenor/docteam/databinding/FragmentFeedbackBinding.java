/*
 * Binds fragment_feedback, a submit button and two text fields that mirror a FeedbackFragment's
 * public content and contact strings in both directions. setModel stores the model under bit 0x1,
 * and the next executeBindings copies both strings into the fields. Typing in a field triggers an
 * inverse listener that writes the new text back into the model, so the fragment can read the
 * input directly when submit is tapped. The model is not registered for change events: a value
 * written to model.content in code appears in the field only after a later setModel or
 * invalidateAll. Bit 0x2 tracks the click listener and bit 0x4 a full refresh.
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
import android.widget.LinearLayout;

import app.ui.fragment.FeedbackFragment;

import com.welvenor.docteam.R;

/**
 * Binding for fragment_feedback. The two inputs are bound both ways to the model's public
 * content and contact fields, so the fragment reads what was typed when submit is tapped.
 */
public class FragmentFeedbackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here carries a binding tag; none is found by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final EditText etContact;
    @NonNull
    public final EditText etContent;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private FeedbackFragment mModel;
    @Nullable
    private View.OnClickListener mOnclick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout, 1 the content field, 2 the contact field and 3 the
        // submit button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btSubmit = (Button) bindings[3];
        this.btSubmit.setTag(null);
        this.etContact = (EditText) bindings[2];
        this.etContact.setTag(null);
        this.etContent = (EditText) bindings[1];
        this.etContent.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4. Each mask in executeBindings (0x5, 0x6, 0x4) includes 0x4, so a full
            // refresh redoes the texts, the listener and the watchers.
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
        // Id 4 selects the model and id 6 the listener, matching the ids the two setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (4 == variableId) {
            setModel((FeedbackFragment) variable);
        } else if (6 == variableId) {
            setOnclick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable FeedbackFragment Model) {
        // There is no updateRegistration call, so later writes to the model's fields do not
        // trigger a rebind here.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public FeedbackFragment getModel() {
        return mModel;
    }

    public void setOnclick(@Nullable View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized (this) {
            // The listener has its own bit, so changing it does not reread or reset the text
            // fields.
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
            // Copying and clearing the bits together keeps a setter that runs during this pass
            // from having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelContent = null;
        java.lang.String modelContact = null;
        FeedbackFragment model = mModel;
        View.OnClickListener onclick = mOnclick;

        // Example: after only setModel the flags are 0x1. 0x1 & 0x5 is nonzero, so the strings are
        // read. 0x1 & 0x6 is 0, so the listener is skipped. 0x1 & 0x4 is 0, so no watcher is
        // added.
        if ((dirtyFlags & 0x5L) != 0) {
            // With no model both strings stay null and are still passed to setText below.
            if (model != null) {
                // read model.content
                modelContent = model.content;
                // read model.contact
                modelContact = model.contact;
            }
        }
        // Set by setOnclick (0x2) or by a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.btSubmit.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text matches what is
            // shown. Writing back text the user just typed therefore does not reset the field.
            TextViewBindingAdapter.setText(this.etContact, modelContact);
            TextViewBindingAdapter.setText(this.etContent, modelContent);
        }
        // Bit 0x4 is set only by invalidateAll, including the constructor's call. Setting the
        // model or listener alone never adds watchers again.
        if ((dirtyFlags & 0x4L) != 0) {
            // The watchers go on only at the first full rebind, after the text above is set.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etContentAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContact, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etContactAttrChanged);
        }
    }

    /**
     * Writes the text typed into etContent back to model.content.
     */
    private android.databinding.InverseBindingListener etContentAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String at the moment the watcher fires.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            FeedbackFragment model = mModel;
            // With no model set, the typed text stays in the field and is not stored anywhere
            // else.
            if (model != null) {
                // Writes straight to the public field. Since the model is not observed, this
                // causes no rebind, and so no loop back into setText.
                model.content = callbackArg_0;
            }
        }
    };

    /**
     * Writes the text typed into etContact back to model.contact.
     */
    private android.databinding.InverseBindingListener etContactAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContact);
            FeedbackFragment model = mModel;
            if (model != null) {
                // Same path as content: the contact field's text goes into model.contact only when
                // a model is present.
                model.contact = callbackArg_0;
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onclick
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFeedbackBinding>inflate(inflater, R.layout.fragment_feedback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_feedback, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root of fragment_feedback whose tag has not been cleared yet. Anything
        // else throws with the tag it found.
        if (!"layout/fragment_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFeedbackBinding(bindingComponent, view);
    }
}
