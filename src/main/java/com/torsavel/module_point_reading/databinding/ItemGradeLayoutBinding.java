/*
 * Wraps R.layout.item_grade_layout, whose root is itself the only view, a TextView. bind does no
 * ID lookup: it casts the root and stores that same object in both rootView and tvGrade. A
 * non-TextView root fails with ClassCastException.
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

public final class ItemGradeLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, since the layout's root is this TextView.
   */
  @NonNull
  public final TextView tvGrade;

  private ItemGradeLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvGrade) {
    this.rootView = rootView;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_grade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeLayoutBinding bind(@NonNull View rootView) {
    // Explicit check for a null root; it names the parameter in the NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tvGrade = (TextView) rootView;

    return new ItemGradeLayoutBinding((TextView) rootView, tvGrade);
  }
}
