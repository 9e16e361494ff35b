/*
 * Binds the splash layout's RelativeLayout root and its one required status text. inflate builds
 * the view tree, then bind looks the child up by id and fails at once if it is absent.
 */
package com.ralvitec.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvitec.tv.R;

/**
 * View binding for R.layout.activity_splash, with no data variables.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textStatus;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent still supplies the root's layout params; the root
    // is added by hand only when asked.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument inflate passes
      // null together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id = R.id.text_status;
    TextView textStatus = ViewBindings.findChildViewById(rootView, id);
    if (textStatus == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // Throws with the full resource name, so a layout lacking text_status fails here rather than
      // at first use.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a RelativeLayout.
    return new ActivitySplashBinding((RelativeLayout) rootView, textStatus);
  }
}
