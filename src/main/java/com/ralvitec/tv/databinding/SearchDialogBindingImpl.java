/*
 * Connects the search dialog's result list to its SearchAdapter: setting the adapter marks bit 0x1
 * dirty and requests a rebind, and executeBindings then hands the adapter to the RecyclerView. The
 * other dialog views are only found and stored, with no bound values. The full pass, flagged by
 * 0x2, also sets the adapter, so the list receives the current value even if the setter never ran.
 */
package com.ralvitec.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvitec.tv.R;

public class SearchDialogBindingImpl extends SearchDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are found by id; each id maps to the slot it fills in the
        // bindings array, e.g. search_input to slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.search_input, 3);
        sViewsWithIds.put(R.id.search_reset, 4);
        sViewsWithIds.put(R.id.search_close, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root, 1 the tagged result list, 2 to 5 the id-mapped views, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the list carry binding tags, so only their tags are cleared.
        this.searchList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 & 0x3 is nonzero, so the full pass sets the adapter, which is null if none has
            // been set yet.
            mDirtyFlags = 0x2L;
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
        // Id 10 is the adapter; any other id returns false.
        if (10 == variableId) {
            setSearchAdapter((com.ralvitec.tv.adapter.SearchAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchAdapter(@Nullable com.ralvitec.tv.adapter.SearchAdapter SearchAdapter) {
        this.mSearchAdapter = SearchAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Copying and clearing under the lock lets a setter running during the pass mark work
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvitec.tv.adapter.SearchAdapter searchAdapter = mSearchAdapter;

        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when the adapter changed or on the full pass; a null adapter clears the list's
            // adapter.
            this.searchList.setAdapter(searchAdapter);
        }
    }
}
