/*
 * Wraps R.layout.item_page_layout, whose root is a single TextView with no children to look up.
 * bind casts the root once and uses it as both rootView and tvPage. Any other root class throws
 * ClassCastException, and a null root throws NullPointerException.
 */
package com.torsavel.module_point_reading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsavel.module_point_reading.R;

public final class ItemPageLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same instance as rootView, because the whole layout is this TextView.
   */
  @NonNull
  public final TextView tvPage;

  private ItemPageLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params since attachToRoot is false; attaching happens next
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageLayoutBinding bind(@NonNull View rootView) {
    // Fails early with the parameter name if the root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a TextView.
    TextView tvPage = (TextView) rootView;

    return new ItemPageLayoutBinding((TextView) rootView, tvPage);
  }
}
