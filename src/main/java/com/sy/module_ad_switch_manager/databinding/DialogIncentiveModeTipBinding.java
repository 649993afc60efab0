/*
 * Binds the incentive-mode tip dialog layout to typed view references. inflate turns the layout
 * resource into a view tree and hands it to bind. bind looks up each required child by ID and
 * builds an immutable holder. The root must be a ConstraintLayout, because bind casts it and also
 * stores it as container. Callers read the public fields once inflate or bind returns, and getRoot
 * supplies the view to place in the dialog.
 */
package com.sy.module_ad_switch_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.module_ad_switch_manager.R;

/**
 * Holds the references for one inflated view tree. Every field is final and set once by the
 * private constructor, so each new inflation needs a new instance.
 */
public final class DialogIncentiveModeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  /**
   * Private, so the only way in is through bind, which calls this only after every lookup has
   * found its view.
   */
  private DialogIncentiveModeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout container,
      @NonNull ImageButton ivClose, @NonNull TextView tvAd, @NonNull TextView tvTitle,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.ivClose = ivClose;
    this.tvAd = tvAd;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncentiveModeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncentiveModeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind receives that root. Attaching is done by hand on the next line, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_incentive_mode_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncentiveModeTipBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. Lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }
      // The root view itself serves as the container
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }
      return new DialogIncentiveModeTipBinding((ConstraintLayout) rootView, constraintLayout, container,
          ivClose, tvAd, tvTitle, tvVip);
    }
    // Reached only through a break. For example, if ivClose is absent, id is R.id.ivClose and the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
