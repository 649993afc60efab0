/*
 * Binds the views of the activity_study_data layout, whose ConstraintLayout root holds a calendar
 * view, several containers including a NestedScrollView, image views and many text views. inflate
 * builds the tree without attaching it, optionally adds it to a parent, then hands the root to
 * bind. bind looks up 28 views one after another, continuing only while each is found. It either
 * returns a holder whose final fields reference them or throws a NullPointerException naming the
 * first missing id.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_primary_school_fj.R;
import com.haibin.calendarview.CalendarView;

/**
 * Final and without setters: the view references are fixed at construction, and bind is the only
 * way to create an instance.
 */
public final class ActivityStudyDataBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its class comes from the imported com.haibin.calendarview package rather than the platform, so
   * the XML element with id calendarView must be that class.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl5;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivNextYear;

  @NonNull
  public final ImageView ivPrevMonth;

  @NonNull
  public final ImageView ivPrevYear;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView811;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView821;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tvBookNum;

  @NonNull
  public final TextView tvDayCount;

  @NonNull
  public final TextView tvDaySeries;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvPointReadTimeLength;

  @NonNull
  public final TextView tvPointReadTimes;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvVideoNum;

  /**
   * Receives every view already resolved by bind; nothing here checks for null, because bind
   * returns early with an exception before calling this if any lookup failed.
   */
  private ActivityStudyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl5, @NonNull ImageView imageView8,
      @NonNull ImageView ivBack, @NonNull ImageView ivNextMonth, @NonNull ImageView ivNextYear,
      @NonNull ImageView ivPrevMonth, @NonNull ImageView ivPrevYear, @NonNull ImageView ivShare,
      @NonNull LinearLayout linearLayout2, @NonNull NestedScrollView nsView,
      @NonNull TextView textView81, @NonNull TextView textView811, @NonNull TextView textView82,
      @NonNull TextView textView821, @NonNull TextView textView9, @NonNull TextView textView91,
      @NonNull TextView tv22, @NonNull TextView tvBookNum, @NonNull TextView tvDayCount,
      @NonNull TextView tvDaySeries, @NonNull TextView tvDays,
      @NonNull TextView tvPointReadTimeLength, @NonNull TextView tvPointReadTimes,
      @NonNull TextView tvSelectDate, @NonNull TextView tvVideoNum) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl5 = cl5;
    this.imageView8 = imageView8;
    this.ivBack = ivBack;
    this.ivNextMonth = ivNextMonth;
    this.ivNextYear = ivNextYear;
    this.ivPrevMonth = ivPrevMonth;
    this.ivPrevYear = ivPrevYear;
    this.ivShare = ivShare;
    this.linearLayout2 = linearLayout2;
    this.nsView = nsView;
    this.textView81 = textView81;
    this.textView811 = textView811;
    this.textView82 = textView82;
    this.textView821 = textView821;
    this.textView9 = textView9;
    this.textView91 = textView91;
    this.tv22 = tv22;
    this.tvBookNum = tvBookNum;
    this.tvDayCount = tvDayCount;
    this.tvDaySeries = tvDaySeries;
    this.tvDays = tvDays;
    this.tvPointReadTimeLength = tvPointReadTimeLength;
    this.tvPointReadTimes = tvPointReadTimes;
    this.tvSelectDate = tvSelectDate;
    this.tvVideoNum = tvVideoNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root; the binding attaches it to nothing by itself unless
    // inflate was asked to.
    return rootView;
  }

  @NonNull
  public static ActivityStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no parent from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root; with true the
    // inflater would return the parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_study_data, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyDataBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    // ViewBindings.findChildViewById searches the subtree below rootView, so views at any depth
    // under the containers are found, while the root itself is never matched.
    missingId: {
      // Checks run in field order and stop at the first failure: if calendarView, cl1 and cl2
      // exist but cl5 does not, id is R.id.cl5 when the block is left, and later views are never
      // looked up.
      id = R.id.calendarView;
      // The generic result is cast to the variable's type on assignment, so a view with this id
      // but another class throws ClassCastException here instead of reaching the missing-id path.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl5;
      ConstraintLayout cl5 = ViewBindings.findChildViewById(rootView, id);
      if (cl5 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNextMonth;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ivNextYear;
      ImageView ivNextYear = ViewBindings.findChildViewById(rootView, id);
      if (ivNextYear == null) {
        break missingId;
      }

      id = R.id.ivPrevMonth;
      ImageView ivPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevMonth == null) {
        break missingId;
      }

      id = R.id.ivPrevYear;
      ImageView ivPrevYear = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevYear == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.nsView;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView811;
      TextView textView811 = ViewBindings.findChildViewById(rootView, id);
      if (textView811 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.textView821;
      TextView textView821 = ViewBindings.findChildViewById(rootView, id);
      if (textView821 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tvBookNum;
      TextView tvBookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNum == null) {
        break missingId;
      }

      id = R.id.tvDayCount;
      TextView tvDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCount == null) {
        break missingId;
      }

      id = R.id.tvDaySeries;
      TextView tvDaySeries = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySeries == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvPointReadTimeLength;
      TextView tvPointReadTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPointReadTimeLength == null) {
        break missingId;
      }

      id = R.id.tvPointReadTimes;
      TextView tvPointReadTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPointReadTimes == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 28 views were found.
      id = R.id.tvVideoNum;
      TextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, so a root of another type with all
      // children present fails with ClassCastException rather than the missing-view message.
      return new ActivityStudyDataBinding((ConstraintLayout) rootView, calendarView, cl1, cl2, cl5,
          imageView8, ivBack, ivNextMonth, ivNextYear, ivPrevMonth, ivPrevYear, ivShare,
          linearLayout2, nsView, textView81, textView811, textView82, textView821, textView9,
          textView91, tv22, tvBookNum, tvDayCount, tvDaySeries, tvDays, tvPointReadTimeLength,
          tvPointReadTimes, tvSelectDate, tvVideoNum);
    }
    // id holds the resource id of the lookup that failed; getResourceName turns it into the
    // package:id/name form, ending in id/cl5 for the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by NullPointerException, so a mismatch between the layout and
    // this class surfaces here at bind time, not later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
