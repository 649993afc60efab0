/*
 * Wraps the item_tab_for_bookshelf layout, whose root is itself a single TextView. bind therefore
 * does no id lookup and stores the same object as both rootView and tvTab.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_primary_school_fj.R;

public final class ItemTabForBookshelfBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTab;

  private ItemTabForBookshelfBinding(@NonNull TextView rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabForBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabForBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_for_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabForBookshelfBinding bind(@NonNull View rootView) {
    // Reports a null root at run time, since the @NonNull annotation itself is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is a cast rather than an id lookup, so a root of another type throws ClassCastException
    // rather than a missing-view error.
    TextView tvTab = (TextView) rootView;

    return new ItemTabForBookshelfBinding((TextView) rootView, tvTab);
  }
}
