/*
 * Wraps the inflated activity_guides layout, whose root is also its only bound view. inflate
 * builds the view tree and hands it to bind, which rejects a null root and casts the root to
 * ConstraintLayout. It then stores that root both as the binding's root and as conslayout.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_host.R;

public final class ActivityGuidesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the one root view for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout conslayout;

  private ActivityGuidesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conslayout) {
    this.rootView = rootView;
    this.conslayout = conslayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_guides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout conslayout = (ConstraintLayout) rootView;

    return new ActivityGuidesBinding((ConstraintLayout) rootView, conslayout);
  }
}
