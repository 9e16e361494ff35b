/*
 * Binds one source item: the source's path and active flag fill the checkbox text and checked
 * state, and a SourceClickListener receives the remove-button click, the checkbox's checked change
 * and its long click, each with the item's position. Setters record which input changed as a bit
 * in mDirtyFlags (0x1 listener, 0x2 position, 0x4 source) and request a rebind; executeBindings
 * takes and clears the bits and updates only the affected views. The fixed listeners are attached
 * in the full pass marked by 0x8 and read the current fields each time they fire.
 */
package com.ralvitec.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSourceBindingImpl extends ItemSourceBinding implements com.ralvitec.tv.generated.callback.OnClickListener.Listener, com.ralvitec.tv.generated.callback.OnCheckedChangeListener.Listener, com.ralvitec.tv.generated.callback.OnLongClickListener.Listener {

    /**
     * Both null: every bound view is found through its binding tag, none through an id map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback12;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root layout, 1 the checkbox, 2 the remove button, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        this.btnRemove.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swSource.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.ralvitec.tv.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.ralvitec.tv.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback13 = new com.ralvitec.tv.generated.callback.OnLongClickListener(this, 2);
        // Marks the full pass so the listeners get attached even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone matches both the 0x8 test and the 0xc test (0x8 & 0xc = 0x8), so the full
            // pass sets the listeners, the text and the checked state.
            mDirtyFlags = 0x8L;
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
        // Variable ids: 6 listener, 9 position, 8 source; any other id returns false.
        if (6 == variableId) {
            setClickListener((com.ralvitec.tv.adapter.SourceClickListener) variable);
        }
        else if (9 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setModelSource((com.ralvitec.tv.model.Source) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.ralvitec.tv.adapter.SourceClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No branch of executeBindings tests 0x2: position only reaches the listener when an
            // event fires, so a new value applies at the next event with no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setModelSource(@Nullable com.ralvitec.tv.model.Source ModelSource) {
        this.mModelSource = ModelSource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so bits a setter sets during the pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvitec.tv.adapter.SourceClickListener clickListener = mClickListener;
        int position = mPosition;
        com.ralvitec.tv.model.Source modelSource = mModelSource;
        java.lang.String modelSourcePath = null;
        boolean modelSourceActive = false;

        // Source changed or full pass. A null source gives a null path and false, so the box shows
        // no text and is unchecked.
        if ((dirtyFlags & 0xcL) != 0) {
                if (modelSource != null) {
                    // read modelSource.path
                    modelSourcePath = modelSource.getPath();
                    // read modelSource.active
                    modelSourceActive = modelSource.getActive();
                }
        }
        // Only the full pass attaches the three listeners; they read mClickListener at event time,
        // so a later listener change needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnRemove.setOnClickListener(mCallback11);
            this.swSource.setOnLongClickListener(mCallback13);
            // The checked-change listener stays attached while setChecked runs below. A bound
            // change to active can therefore reach onCheckChanged as if the user had toggled the
            // box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swSource, mCallback12, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swSource, modelSourcePath);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swSource, modelSourceActive);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.ralvitec.tv.adapter.SourceClickListener clickListener = mClickListener;
        // position
        int position = mPosition;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            // The remove button reports only the position; the model is not read here.
            clickListener.onClicked(position);
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // clickListener
        com.ralvitec.tv.adapter.SourceClickListener clickListener = mClickListener;
        // position
        int position = mPosition;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            // Passes on the checkbox and its new checked state from the event, plus the current
            // position.
            clickListener.onCheckChanged(callbackArg_0, callbackArg_1, position);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.ralvitec.tv.adapter.SourceClickListener clickListener = mClickListener;
        // position
        int position = mPosition;
        // modelSource
        com.ralvitec.tv.model.Source modelSource = mModelSource;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Unlike the other two handlers this one also reads mModelSource; the view passed on is
        // the long-pressed checkbox.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            // clickListener.onlongClicked(swSource, modelSource, position)
            return clickListener.onlongClicked(callbackArg_0, modelSource, position);
        }
        // With no listener it returns false, so the long press is not consumed.
        return false;
    }
}
