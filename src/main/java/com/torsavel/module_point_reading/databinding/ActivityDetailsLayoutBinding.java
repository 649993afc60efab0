/*
 * Wraps the view tree of R.layout.activity_details_layout and hands callers its twelve child views
 * as typed final fields, so no repeated lookups are needed. Both inflate overloads end in bind,
 * and bind is the only route to the private constructor; bind can also wrap a tree that was
 * inflated elsewhere. Every required ID is resolved up front, so no field of a built instance is
 * null. A layout that lacks any of the IDs fails inside bind with a NullPointerException naming
 * the first missing one, rather than failing later when the view is used.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_point_reading.R;
import com.torsavel.module_point_reading.custom.NoSlideViewPager;

public final class ActivityDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvContinuously;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRepeat;

  /**
   * Typed as NoSlideViewPager, so bind throws ClassCastException if the view found under
   * R.id.viewPager is of any other class.
   */
  @NonNull
  public final NoSlideViewPager viewPager;

  private ActivityDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView imgMore, @NonNull ImageView imgSetting, @NonNull ImageView imgStatus,
      @NonNull ImageView ivBack, @NonNull View line, @NonNull TextView tvBookName,
      @NonNull TextView tvContinuously, @NonNull TextView tvPoint, @NonNull TextView tvRepeat,
      @NonNull NoSlideViewPager viewPager) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTitle = clTitle;
    this.imgMore = imgMore;
    this.imgSetting = imgSetting;
    this.imgStatus = imgStatus;
    this.ivBack = ivBack;
    this.line = line;
    this.tvBookName = tvBookName;
    this.tvContinuously = tvContinuously;
    this.tvPoint = tvPoint;
    this.tvRepeat = tvRepeat;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root's
    // XML layout attributes. Attaching is done separately below, which keeps the returned root the
    // inflated view itself.
    View root = inflater.inflate(R.layout.activity_details_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so after a break id still holds the ID that was not found.
    int id;
    // Lookups run in field order and the first miss leaves the block. If several views are absent,
    // only the first one in this order is reported.
    missingId: {
      id = R.id.clBottom;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when no descendant has the ID.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvContinuously;
      TextView tvContinuously = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuously == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoSlideViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The cast requires the root to be a
      // ConstraintLayout; any other root class throws ClassCastException here.
      return new ActivityDetailsLayoutBinding((ConstraintLayout) rootView, clBottom, clTitle,
          imgMore, imgSetting, imgStatus, ivBack, line, tvBookName, tvContinuously, tvPoint,
          tvRepeat, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/name form, so a missing tvPoint is reported by its id/tvPoint name and not by a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
