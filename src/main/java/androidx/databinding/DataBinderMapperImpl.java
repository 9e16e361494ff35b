package androidx.databinding;

import android.view.View;

import com.ralvitec.tv.R;
import com.ralvitec.tv.databinding.ItemChannelBindingImpl;
import com.ralvitec.tv.databinding.ItemSourceBindingImpl;
import com.ralvitec.tv.databinding.SearchDialogBindingImpl;

/**
 * Maps each data-binding layout of com.ralvitec.tv to its binding class. The root of an inflated
 * layout carries the tag "layout/name_0" until its binding replaces it.
 */
public class DataBinderMapperImpl {
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.item_channel && "layout/item_channel_0".equals(tag)) {
      return new ItemChannelBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_source && "layout/item_source_0".equals(tag)) {
      return new ItemSourceBindingImpl(component, view);
    }
    if (layoutId == R.layout.search_dialog && "layout/search_dialog_0".equals(tag)) {
      return new SearchDialogBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }
}
