/*
 * Gives typed access to the item_grade_point_read_book layout: a ConstraintLayout root with an
 * ImageView and three TextViews. Calls flow from either inflate overload into bind, which resolves
 * the four children by id in a fixed order. It then passes them, with the cast root, to the
 * private constructor, so a built binding has every field set and non-null. Any missing child
 * stops the lookup and raises a NullPointerException that names it.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_primary_school_fj.R;

public final class ItemGradePointReadBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLastLearn;

  @NonNull
  public final TextView tvNums;

  private ItemGradePointReadBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull TextView tvGrade, @NonNull TextView tvLastLearn,
      @NonNull TextView tvNums) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvGrade = tvGrade;
    this.tvLastLearn = tvLastLearn;
    this.tvNums = tvNums;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradePointReadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradePointReadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is off. A non-null parent only supplies
    // layout params here, and the manual addView requires one whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_grade_point_read_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradePointReadBookBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Order matters only for the error. With tvGrade and tvNums both absent, id still holds
    // R.id.tvGrade when the block is left, so tvGrade is the one reported.
    missingId: {
      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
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

      id = R.id.tvNums;
      TextView tvNums = ViewBindings.findChildViewById(rootView, id);
      if (tvNums == null) {
        break missingId;
      }

      return new ItemGradePointReadBookBinding((ConstraintLayout) rootView, ivBookCover, tvGrade,
          tvLastLearn, tvNums);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
