/*
 * Abstract, so the setters are implemented by ItemChannelBindingImpl. DataBinderMapperImpl creates
 * that class when the inflated root carries the item_channel tag. SearchAdapter inflates one
 * binding per row, then sets the channel, both indices and itself as listener before executing the
 * bindings.
 */
package com.ralvitec.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvitec.tv.R;
import com.ralvitec.tv.adapter.ChannelClickListener;
import com.ralvitec.tv.model.Channel;

/**
 * Base binding for R.layout.item_channel. It exposes imgChannel and holds four bindable values.
 */
public abstract class ItemChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgChannel;

  @Bindable
  protected ChannelClickListener mClickListener;

  @Bindable
  protected Channel mModelChannel;

  @Bindable
  protected int mCatId;

  @Bindable
  protected int mChId;

  /**
   * The binding component, root and local field count pass straight to ViewDataBinding; the
   * subclass supplies the image view.
   */
  protected ItemChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChannel = imgChannel;
  }

  public abstract void setClickListener(@Nullable ChannelClickListener clickListener);

  public abstract void setModelChannel(@Nullable Channel modelChannel);

  public abstract void setCatId(int catId);

  public abstract void setChId(int chId);

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null; the app's binding adapters are
    // static and need none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_channel and hands the root to the mapper, which checks its
    // layout tag and builds the implementation.
    return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, R.layout.item_channel, root, attachToRoot, component);
  }
}
