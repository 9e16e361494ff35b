/*
 * Holds direct references to the picker dialog's views, found once by id under a root
 * RelativeLayout, with no data variables and no rebinding. inflate always inflates
 * R.layout.picker_dialog without attaching it, adds the root to the parent itself when asked, then
 * calls bind. bind looks up ten required children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a layout lacking any of them fails
 * at binding time instead of on later use.
 */
package com.ralvitec.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvitec.tv.R;

public final class PickerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView dirPath;

  @NonNull
  public final TextView dname;

  /**
   * Typed as plain View: bind only checks that a child with this id exists, not its class.
   */
  @NonNull
  public final View fileList;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button select;

  @NonNull
  public final AppCompatCheckBox showHide;

  @NonNull
  public final TextView title;

  private PickerDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull TextView dirPath, @NonNull TextView dname, @NonNull View fileList,
      @NonNull LinearLayout footer, @NonNull LinearLayout header, @NonNull ImageView imageView,
      @NonNull Button select, @NonNull AppCompatCheckBox showHide, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dirPath = dirPath;
    this.dname = dname;
    this.fileList = fileList;
    this.footer = footer;
    this.header = header;
    this.imageView = imageView;
    this.select = select;
    this.showHide = showHide;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root instead of the parent;
    // attaching is done with addView only when requested.
    View root = inflater.inflate(R.layout.picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Each step stores the id before its lookup, so after a break id holds the first missing one;
    // e.g. with dname absent, cancel and dir_path are found and id ends as R.id.dname.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dir_path;
      TextView dirPath = ViewBindings.findChildViewById(rootView, id);
      if (dirPath == null) {
        break missingId;
      }

      id = R.id.dname;
      TextView dname = ViewBindings.findChildViewById(rootView, id);
      if (dname == null) {
        break missingId;
      }

      id = R.id.fileList;
      View fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.select;
      Button select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.show_hide;
      AppCompatCheckBox showHide = ViewBindings.findChildViewById(rootView, id);
      if (showHide == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new PickerDialogBinding((RelativeLayout) rootView, cancel, dirPath, dname, fileList,
          footer, header, imageView, select, showHide, title);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
