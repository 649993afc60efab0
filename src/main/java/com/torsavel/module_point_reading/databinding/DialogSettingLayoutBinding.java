/*
 * Wraps R.layout.dialog_setting_layout and exposes its twelve child views, including two
 * RecyclerViews and two Switches, as typed non-null fields. Both inflate overloads funnel into
 * bind, which looks up every ID in declaration order before constructing anything. A tree missing
 * any ID makes bind throw a NullPointerException naming the first absent one, so a built instance
 * is always complete.
 */
package com.torsavel.module_point_reading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_point_reading.R;

public final class DialogSettingLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayInterval;

  @NonNull
  public final ConstraintLayout clShowTranslate;

  @NonNull
  public final ConstraintLayout clShowZone;

  @NonNull
  public final ConstraintLayout clSpeakSpeed;

  /**
   * Must be a RecyclerView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rcPlayInterval;

  @NonNull
  public final RecyclerView rcSpeakSpeed;

  /**
   * Typed as android.widget.Switch, so the view under this ID must be that class or a subclass of
   * it, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final Switch swShowTranslate;

  @NonNull
  public final Switch swShowZone;

  @NonNull
  public final TextView tvPlayInterval;

  @NonNull
  public final TextView tvShowTranslate;

  @NonNull
  public final TextView tvShowZone;

  @NonNull
  public final TextView tvSpeakSpeed;

  private DialogSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayInterval, @NonNull ConstraintLayout clShowTranslate,
      @NonNull ConstraintLayout clShowZone, @NonNull ConstraintLayout clSpeakSpeed,
      @NonNull RecyclerView rcPlayInterval, @NonNull RecyclerView rcSpeakSpeed,
      @NonNull Switch swShowTranslate, @NonNull Switch swShowZone,
      @NonNull TextView tvPlayInterval, @NonNull TextView tvShowTranslate,
      @NonNull TextView tvShowZone, @NonNull TextView tvSpeakSpeed) {
    this.rootView = rootView;
    this.clPlayInterval = clPlayInterval;
    this.clShowTranslate = clShowTranslate;
    this.clShowZone = clShowZone;
    this.clSpeakSpeed = clSpeakSpeed;
    this.rcPlayInterval = rcPlayInterval;
    this.rcSpeakSpeed = rcSpeakSpeed;
    this.swShowTranslate = swShowTranslate;
    this.swShowZone = swShowZone;
    this.tvPlayInterval = tvPlayInterval;
    this.tvShowTranslate = tvShowTranslate;
    this.tvShowZone = tvShowZone;
    this.tvSpeakSpeed = tvSpeakSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only lends layout
    // params here, and attaching is done in the next step.
    View root = inflater.inflate(R.layout.dialog_setting_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is the ID that was missing.
    int id;
    // Lookups follow field order and stop at the first miss, so with several views absent only the
    // earliest in this order is named.
    missingId: {
      id = R.id.clPlayInterval;
      // Searches the descendants of rootView, not rootView itself, returning null when the ID is
      // absent.
      ConstraintLayout clPlayInterval = ViewBindings.findChildViewById(rootView, id);
      if (clPlayInterval == null) {
        break missingId;
      }

      id = R.id.clShowTranslate;
      ConstraintLayout clShowTranslate = ViewBindings.findChildViewById(rootView, id);
      if (clShowTranslate == null) {
        break missingId;
      }

      id = R.id.clShowZone;
      ConstraintLayout clShowZone = ViewBindings.findChildViewById(rootView, id);
      if (clShowZone == null) {
        break missingId;
      }

      id = R.id.clSpeakSpeed;
      ConstraintLayout clSpeakSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clSpeakSpeed == null) {
        break missingId;
      }

      id = R.id.rcPlayInterval;
      RecyclerView rcPlayInterval = ViewBindings.findChildViewById(rootView, id);
      if (rcPlayInterval == null) {
        break missingId;
      }

      id = R.id.rcSpeakSpeed;
      RecyclerView rcSpeakSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rcSpeakSpeed == null) {
        break missingId;
      }

      id = R.id.swShowTranslate;
      // The result is cast to Switch at this assignment, which fails with ClassCastException for a
      // view of another class.
      Switch swShowTranslate = ViewBindings.findChildViewById(rootView, id);
      if (swShowTranslate == null) {
        break missingId;
      }

      id = R.id.swShowZone;
      Switch swShowZone = ViewBindings.findChildViewById(rootView, id);
      if (swShowZone == null) {
        break missingId;
      }

      id = R.id.tvPlayInterval;
      TextView tvPlayInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayInterval == null) {
        break missingId;
      }

      id = R.id.tvShowTranslate;
      TextView tvShowTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTranslate == null) {
        break missingId;
      }

      id = R.id.tvShowZone;
      TextView tvShowZone = ViewBindings.findChildViewById(rootView, id);
      if (tvShowZone == null) {
        break missingId;
      }

      id = R.id.tvSpeakSpeed;
      TextView tvSpeakSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakSpeed == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root must be a ConstraintLayout or
      // this cast throws.
      return new DialogSettingLayoutBinding((ConstraintLayout) rootView, clPlayInterval,
          clShowTranslate, clShowZone, clSpeakSpeed, rcPlayInterval, rcSpeakSpeed, swShowTranslate,
          swShowZone, tvPlayInterval, tvShowTranslate, tvShowZone, tvSpeakSpeed);
    }
    // Reached only via a break. getResourceName turns the integer ID into its package:type/name
    // string, e.g. the id/swShowZone name when that switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
