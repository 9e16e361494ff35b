package androidx.databinding;

import android.view.View;

import com.ralvitec.tv.R;
import com.ralvitec.tv.databinding.ItemChannelBindingImpl;
import com.ralvitec.tv.databinding.ItemSourceBindingImpl;
import com.ralvitec.tv.databinding.SearchDialogBindingImpl;

/**
 * Maps each data-binding layout of com.ralvitec.tv to its binding class; DataBindingUtil creates
 * it. The root of an inflated layout carries the tag "layout/name_0" until its binding replaces it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /** The BR names by id; the ids that BR does not hold are null. */
  private static final String[] BR_NAMES = {"_all", null, "catId", null, null, "chId",
      "clickListener", "modelChannel", "modelSource", "position", "searchAdapter"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag instanceof String && getLayoutId((String) tag) == layoutId) {
      if (layoutId == R.layout.item_channel) {
        return new ItemChannelBindingImpl(component, view);
      }
      if (layoutId == R.layout.item_source) {
        return new ItemSourceBindingImpl(component, view);
      }
      if (layoutId == R.layout.search_dialog) {
        return new SearchDialogBindingImpl(component, view);
      }
    }
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  /** Only a layout with a merge root binds several views; none of the app's has one. */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/item_channel_0".equals(tag)) {
      return R.layout.item_channel;
    }
    if ("layout/item_source_0".equals(tag)) {
      return R.layout.item_source;
    }
    if ("layout/search_dialog_0".equals(tag)) {
      return R.layout.search_dialog;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
