/*
 * Declares the binding for a source list item: it exposes the remove button and the checkbox,
 * holds the bindable click listener, position and source model, and offers static ways to inflate
 * R.layout.item_source or bind an existing view. The setters are abstract, so the implementing
 * subclass decides how a change reaches the views; the getters only return the stored fields. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to the one that takes
 * it.
 */
package com.ralvitec.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvitec.tv.R;
import com.ralvitec.tv.adapter.SourceClickListener;
import com.ralvitec.tv.model.Source;

public abstract class ItemSourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final AppCompatCheckBox swSource;

  @Bindable
  protected SourceClickListener mClickListener;

  @Bindable
  protected int mPosition;

  @Bindable
  protected Source mModelSource;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the views arrive already
   * found and are stored as final fields.
   */
  protected ItemSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnRemove, AppCompatCheckBox swSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.swSource = swSource;
  }

  public abstract void setClickListener(@Nullable SourceClickListener clickListener);

  public abstract void setPosition(int position);

  public abstract void setModelSource(@Nullable Source modelSource);

  public int getPosition() {
    return mPosition;
  }

  @Nullable
  public Source getModelSource() {
    return mModelSource;
  }

  @Nullable
  public SourceClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_source with the given component; attachToRoot decides whether
    // the result is added to root.
    return ViewDataBinding.<ItemSourceBinding>inflateInternal(inflater, R.layout.item_source, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemSourceBinding>inflateInternal(inflater, R.layout.item_source, null, false, component);
  }

  public static ItemSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_source, since bind resolves the binding by
    // that layout id.
    return (ItemSourceBinding)bind(component, view, R.layout.item_source);
  }
}
