/*
 * Binds the one-view layout fragment_item_start_read_layout, whose root is itself an ImageView, to
 * a typed holder. Both inflate overloads end in bind, which wraps that root, so pictureImg and
 * getRoot() return the same ImageView object.
 */
package com.torsavel.module_picture_read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsavel.module_picture_read.R;

public final class FragmentItemStartReadLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView pictureImg;

  private FragmentItemStartReadLayoutBinding(@NonNull ImageView rootView,
      @NonNull ImageView pictureImg) {
    this.rootView = rootView;
    this.pictureImg = pictureImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemStartReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemStartReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because false stops the inflater from attaching
    // the view. The addView call below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.fragment_item_start_read_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemStartReadLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the image. A root that is not an ImageView
    // fails here with ClassCastException.
    ImageView pictureImg = (ImageView) rootView;

    return new FragmentItemStartReadLayoutBinding((ImageView) rootView, pictureImg);
  }
}
