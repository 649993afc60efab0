/*
 * Gives typed access to the item_book_read_hb layout, a ConstraintLayout root holding a
 * RoundImageView from the shared UI library and two TextViews. Inflation runs through the
 * three-argument inflate into bind. bind looks up the three children by id and builds the binding
 * through the private constructor only when all are present; otherwise it throws with the first
 * missing id.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.zaltabex.module_primary_school_fj.R;

public final class ItemBookReadHbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView rvCover;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLastLearn;

  private ItemBookReadHbBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView rvCover, @NonNull TextView tvGrade, @NonNull TextView tvLastLearn) {
    this.rootView = rootView;
    this.rvCover = rvCover;
    this.tvGrade = tvGrade;
    this.tvLastLearn = tvLastLearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookReadHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookReadHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off in the inflater call so that the returned view is the layout root. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_read_hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookReadHbBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups go rvCover, then tvGrade, then tvLastLearn; if several are absent, only the first in
    // that order appears in the exception.
    missingId: {
      id = R.id.rvCover;
      RoundImageView rvCover = ViewBindings.findChildViewById(rootView, id);
      if (rvCover == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvLastLearn;
      TextView tvLastLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLearn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemBookReadHbBinding((ConstraintLayout) rootView, rvCover, tvGrade,
          tvLastLearn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
