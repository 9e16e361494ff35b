/*
 * inflate creates the about page's layout, and bind looks up its six required children in turn and
 * wraps them with the LinearLayout root. The first child not found ends the search, and its
 * resource name goes into a NullPointerException.
 */
package com.ralvitec.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvitec.tv.R;

/**
 * View binding for R.layout.setting_about_fragment, with no data variables. Each field is a
 * required child looked up by id.
 */
public final class SettingAboutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOrder;

  @NonNull
  public final Button buttonTelegram;

  @NonNull
  public final Button buttonWebsite;

  @NonNull
  public final TextView idAppsRSMVTV;

  @NonNull
  public final TextView textUsers;

  @NonNull
  public final TextView textVersion;

  private SettingAboutFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOrder,
      @NonNull Button buttonTelegram, @NonNull Button buttonWebsite,
      @NonNull TextView idAppsRSMVTV, @NonNull TextView textUsers, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.buttonOrder = buttonOrder;
    this.buttonTelegram = buttonTelegram;
    this.buttonWebsite = buttonWebsite;
    this.idAppsRSMVTV = idAppsRSMVTV;
    this.textUsers = textUsers;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent still supplies the root's layout params; the root
    // is added by hand only when asked.
    View root = inflater.inflate(R.layout.setting_about_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument inflate passes
      // null together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAboutFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the child
    // that was not found.
    int id;
    // Each lookup breaks out of this block on null, and only a complete set reaches the return.
    // For example, if textUsers is missing, the three buttons and idAppsRSMVTV are found, the
    // break leaves with id set to R.id.textUsers, and the exception names that resource.
    missingId: {
      id = R.id.button_order;
      Button buttonOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrder == null) {
        break missingId;
      }

      id = R.id.button_telegram;
      Button buttonTelegram = ViewBindings.findChildViewById(rootView, id);
      if (buttonTelegram == null) {
        break missingId;
      }

      id = R.id.button_website;
      Button buttonWebsite = ViewBindings.findChildViewById(rootView, id);
      if (buttonWebsite == null) {
        break missingId;
      }

      id = R.id.idAppsRSMVTV;
      TextView idAppsRSMVTV = ViewBindings.findChildViewById(rootView, id);
      if (idAppsRSMVTV == null) {
        break missingId;
      }

      id = R.id.textUsers;
      TextView textUsers = ViewBindings.findChildViewById(rootView, id);
      if (textUsers == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SettingAboutFragmentBinding((LinearLayout) rootView, buttonOrder, buttonTelegram,
          buttonWebsite, idAppsRSMVTV, textUsers, textVersion);
    }
    // Reached only through a break; getResourceName gives the full name in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
