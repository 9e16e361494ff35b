/*
 * Declares the binding for the search dialog layout: it exposes the close button, the text input,
 * the inner constraint layout, the result list and the reset image, and holds one bindable
 * variable, the SearchAdapter. setSearchAdapter is abstract, so the implementing subclass decides
 * how the adapter reaches the list, while getSearchAdapter returns the stored field. The static
 * inflate and bind methods resolve to inflateInternal or bind with R.layout.search_dialog, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ralvitec.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvitec.tv.R;
import com.ralvitec.tv.adapter.SearchAdapter;

public abstract class SearchDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button searchClose;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ImageView searchReset;

  @Bindable
  protected SearchAdapter mSearchAdapter;

  /**
   * The views arrive already found by the subclass and are kept as final public fields for direct
   * use.
   */
  protected SearchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button searchClose, TextInputEditText searchInput, ConstraintLayout searchLayout,
      RecyclerView searchList, ImageView searchReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchClose = searchClose;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.searchList = searchList;
    this.searchReset = searchReset;
  }

  public abstract void setSearchAdapter(@Nullable SearchAdapter searchAdapter);

  @Nullable
  public SearchAdapter getSearchAdapter() {
    return mSearchAdapter;
  }

  @NonNull
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates search_dialog with the given component; attachToRoot decides
    // whether the result joins root.
    return ViewDataBinding.<SearchDialogBinding>inflateInternal(inflater, R.layout.search_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent; adding the returned root to a view tree is left to the caller.
    return ViewDataBinding.<SearchDialogBinding>inflateInternal(inflater, R.layout.search_dialog, null, false, component);
  }

  public static SearchDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from search_dialog.
    return (SearchDialogBinding)bind(component, view, R.layout.search_dialog);
  }
}
