/*
 * Binds the activity_takepicture_tr layout: a LinearLayout root with seven children found by id,
 * six TextViews and the ImageView ivPicture. inflate creates the tree and passes it to bind, and
 * bind alone serves a tree that is already inflated. Both paths end in the private constructor, so
 * an instance exists only when every view was found.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

public final class ActivityTakepictureTrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvLangFrom;

  @NonNull
  public final TextView ivExchange;

  @NonNull
  public final TextView tvLangTo;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvPick;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityTakepictureTrBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBack, @NonNull TextView tvLangFrom, @NonNull TextView ivExchange, @NonNull TextView tvLangTo, @NonNull ImageView ivPicture, @NonNull TextView tvResult, @NonNull TextView tvPick) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvLangFrom = tvLangFrom;
    this.ivExchange = ivExchange;
    this.tvLangTo = tvLangTo;
    this.ivPicture = ivPicture;
    this.tvResult = tvResult;
    this.tvPick = tvPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakepictureTrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakepictureTrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_takepicture_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakepictureTrBinding bind(@NonNull View rootView) {
    TextView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
    TextView tvLangFrom = ViewBindings.findChildViewById(rootView, R.id.tvLangFrom);
    TextView ivExchange = ViewBindings.findChildViewById(rootView, R.id.ivExchange);
    TextView tvLangTo = ViewBindings.findChildViewById(rootView, R.id.tvLangTo);
    ImageView ivPicture = ViewBindings.findChildViewById(rootView, R.id.ivPicture);
    TextView tvResult = ViewBindings.findChildViewById(rootView, R.id.tvResult);
    TextView tvPick = ViewBindings.findChildViewById(rootView, R.id.tvPick);
    // Any id absent from the layout aborts binding, which keeps every public field non-null.
    if (ivBack == null || tvLangFrom == null || ivExchange == null || tvLangTo == null || ivPicture == null || tvResult == null || tvPick == null) {
      throw new NullPointerException("activity_takepicture_tr lacks a bound view");
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityTakepictureTrBinding((LinearLayout) rootView, ivBack, tvLangFrom, ivExchange, tvLangTo, ivPicture, tvResult, tvPick);
  }
}
