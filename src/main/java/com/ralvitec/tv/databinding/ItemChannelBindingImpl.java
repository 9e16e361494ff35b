/*
 * Binds one channel list item to its views: a channel model fills the image and the name text, and
 * a click listener receives click, long-click and focus events from the root frame together with
 * the category and channel ids. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears the flags under the object's lock and
 * updates only the views whose inputs changed. Bit 0x10 marks the full first pass, which attaches
 * the fixed click and long-click callbacks. The event handlers read the current fields when they
 * fire, so a setter changes what an event passes on without waiting for a rebind.
 */
package com.ralvitec.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemChannelBindingImpl extends ItemChannelBinding implements com.ralvitec.tv.generated.callback.OnLongClickListener.Listener, com.ralvitec.tv.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views looked up through an id map,
     * so every bound view is found by its binding tag.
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Built once in the constructor with source id 2; it forwards long clicks to
     * _internalCallbackOnLongClick on this binding.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback14;
    /**
     * Built with source id 1; it forwards clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // listeners
    private OnFocusChangeListenerImpl mFocusChangeListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 3 slots: 0 the frame, 1 the image, 2 the
        // name text, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none of the bound values is observed, and
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing the tags drops the markers mapBindings used to locate these views.
        this.imgChannel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.ralvitec.tv.generated.callback.OnLongClickListener(this, 2);
        mCallback13 = new com.ralvitec.tv.generated.callback.OnClickListener(this, 1);
        // Marks the first pass so the callbacks get attached even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. The 0x11 and 0x12 tests in executeBindings both match this
            // bit (0x10 & 0x12 = 0x10), so a full pass runs every branch.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; it resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 6 listener, 7 channel, 2 category id, 5 channel id; any other id returns
        // false so the caller learns the variable is not part of this layout.
        if (6 == variableId) {
            setClickListener((com.ralvitec.tv.adapter.ChannelClickListener) variable);
        }
        else if (7 == variableId) {
            setModelChannel((com.ralvitec.tv.model.Channel) variable);
        }
        else if (2 == variableId) {
            setCatId((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setChId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.ralvitec.tv.adapter.ChannelClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is the listener; the other setters use 0x2 channel, 0x4 category id and 0x8
            // channel id.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setModelChannel(@Nullable com.ralvitec.tv.model.Channel ModelChannel) {
        this.mModelChannel = ModelChannel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCatId(int CatId) {
        // No view shows catId, so no branch of executeBindings tests 0x4; the value only matters
        // when an event fires. The same holds for chId and 0x8.
        this.mCatId = CatId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setChId(int ChId) {
        this.mChId = ChId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during the pass sets fresh
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvitec.tv.adapter.ChannelClickListener clickListener = mClickListener;
        com.ralvitec.tv.model.Channel modelChannel = mModelChannel;
        int catId = mCatId;
        int chId = mChId;
        java.lang.String modelChannelLogoUrl = null;
        java.lang.String modelChannelName = null;
        android.view.View.OnFocusChangeListener androidViewViewOnFocusChangeClickListener = null;

        // Listener changed or first pass. With a null listener the focus listener stays null and
        // the view's earlier focus listener is removed below.
        if ((dirtyFlags & 0x11L) != 0) {
                if (clickListener != null) {
                    // read clickListener::onFocusChanged, reusing the cached listener
                    if (mFocusChangeListener == null) {
                        mFocusChangeListener = new OnFocusChangeListenerImpl();
                    }
                    androidViewViewOnFocusChangeClickListener = mFocusChangeListener.setValue(clickListener);
                }
        }
        // Channel changed or first pass. A null channel leaves logo URL and name null, and those
        // nulls are still passed to the views.
        if ((dirtyFlags & 0x12L) != 0) {
                if (modelChannel != null) {
                    // read modelChannel.logoUrl
                    modelChannelLogoUrl = modelChannel.getLogoUrl();
                    // read modelChannel.name
                    modelChannelName = modelChannel.getName();
                }
        }
        // The image and the name are set in the same pass, from the same channel read above.
        if ((dirtyFlags & 0x12L) != 0) {

            com.ralvitec.tv.binding.BindingAdaptersKt.loadImage(this.imgChannel, modelChannelLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelChannelName);
        }
        // Only a full pass attaches click and long-click; they can stay for the binding's life
        // because they read the listener at event time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback13);
            this.mboundView0.setOnLongClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView0.setOnFocusChangeListener(androidViewViewOnFocusChangeClickListener);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.ralvitec.tv.adapter.ChannelClickListener clickListener = mClickListener;
        // modelChannel
        com.ralvitec.tv.model.Channel modelChannel = mModelChannel;
        // catId
        int catId = mCatId;
        // chId
        int chId = mChId;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            // The listener's answer becomes the long-click result; with no listener the method
            // returns false and the press is not consumed.
            return clickListener.onLongClicked(modelChannel, catId, chId);
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.ralvitec.tv.adapter.ChannelClickListener clickListener = mClickListener;
        // modelChannel
        com.ralvitec.tv.model.Channel modelChannel = mModelChannel;
        // catId
        int catId = mCatId;
        // chId
        int chId = mChId;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            // Fields are copied into locals at event time, so a click reports the latest setter
            // values even before a rebind has run.
            clickListener.onClicked(modelChannel, catId, chId);
        }
    }
    /**
     * Holds the current listener and forwards focus changes to its onFocusChanged.
     */
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.ralvitec.tv.adapter.ChannelClickListener value;
        public OnFocusChangeListenerImpl setValue(com.ralvitec.tv.adapter.ChannelClickListener value) {
            this.value = value;
            // Returns null for a null listener, so the view is given no focus listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onFocusChanged(arg0, arg1);
        }
    }
}
