/*
 * Holds typed references to the root LinearLayout and seven child views of activity_collect. The
 * static bind finds each view by id and fails as soon as one of them is absent. Both inflate
 * overloads end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.zaltabex.module_primary_school_fj.R;

/** Binds the activity_collect layout (root LinearLayout). */
public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMana;

  @NonNull
  public final ConstraintLayout clTabs;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLatelyBrowse;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field has
   * already passed its null check.
   */
  private ActivityCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvMana, @NonNull ConstraintLayout clTabs, @NonNull TabLayout tablayout, @NonNull TextView tvCancel, @NonNull TextView tvLatelyBrowse, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvMana = tvMana;
    this.clTabs = clTabs;
    this.tablayout = tablayout;
    this.tvCancel = tvCancel;
    this.tvLatelyBrowse = tvLatelyBrowse;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand afterwards still lets the
    // parent supply layout params. If attachToParent is true while parent is null, parent.addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // id always holds the last id that was looked up, so after a break it names the first required
    // view that was not found.
    int id;
    // Any break leaves this labelled block and goes straight to the throw below it. Only a full
    // match reaches the return.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvMana;
      TextView tvMana = ViewBindings.findChildViewById(rootView, id);
      if (tvMana == null) {
        break missingId;
      }

      id = R.id.clTabs;
      ConstraintLayout clTabs = ViewBindings.findChildViewById(rootView, id);
      if (clTabs == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLatelyBrowse;
      TextView tvLatelyBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvLatelyBrowse == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type throws a
      // ClassCastException here.
      return new ActivityCollectBinding((LinearLayout) rootView, ivBack, tvMana, clTabs, tablayout, tvCancel, tvLatelyBrowse, vp2);
    }
    // getResourceName returns the full resource name in the form package:id/tvMana, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
