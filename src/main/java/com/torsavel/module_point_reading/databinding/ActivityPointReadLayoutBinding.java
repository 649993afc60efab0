/*
 * Wraps R.layout.activity_point_read_layout and exposes its six child views, including a
 * RecyclerView, as non-null typed fields. inflate always delegates to bind. bind looks up each ID
 * in order and either builds the instance or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.torsavel.module_point_reading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_point_reading.R;

public final class ActivityPointReadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGrade;

  @NonNull
  public final ImageView imgGrade;

  @NonNull
  public final View line;

  /**
   * Must be a RecyclerView or a subclass of it, otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvTitle;

  private ActivityPointReadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGrade, @NonNull ImageView imgGrade, @NonNull View line,
      @NonNull RecyclerView recycler, @NonNull TextView tvGrade, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clGrade = clGrade;
    this.imgGrade = imgGrade;
    this.line = line;
    this.recycler = recycler;
    this.tvGrade = tvGrade;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params because attachToRoot is false;
    // the real attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_point_read_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointReadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the break leaves the failing ID in id for the error
    // below.
    missingId: {
      id = R.id.clGrade;
      // Returns null when no descendant of rootView carries the ID; the root's own ID is not
      // checked.
      ConstraintLayout clGrade = ViewBindings.findChildViewById(rootView, id);
      if (clGrade == null) {
        break missingId;
      }

      id = R.id.imgGrade;
      ImageView imgGrade = ViewBindings.findChildViewById(rootView, id);
      if (imgGrade == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPointReadLayoutBinding((ConstraintLayout) rootView, clGrade, imgGrade,
          line, recycler, tvGrade, tvTitle);
    }
    // Converts the stored numeric ID to its resource name for the error, for example the
    // id/recycler entry when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
