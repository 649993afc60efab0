/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no child views, only the root
 * through getRoot. inflate builds the layout and passes it to bind. bind checks only that the root
 * is non-null and then casts it.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_primary_school_fj.R;

public final class FragmentPicturBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPicturBookBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicturBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicturBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root; when attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_pictur_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicturBookBinding bind(@NonNull View rootView) {
    // A null root throws here instead of producing a binding whose getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no ids to look up, any ConstraintLayout root is accepted, whatever its children.
    return new FragmentPicturBookBinding((ConstraintLayout) rootView);
  }
}
