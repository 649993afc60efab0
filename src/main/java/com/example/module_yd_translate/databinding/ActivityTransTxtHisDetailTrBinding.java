/*
 * Binds the activity_trans_txt_his_detail_tr layout: a LinearLayout root and five TextViews,
 * ivBack, tvQuery, tvResult, ivCopy and ivPlay, all looked up by id. inflate builds the tree, adds
 * it to a parent if asked, and hands it to bind; bind can also wrap a tree inflated elsewhere. The
 * private constructor runs only after every lookup succeeds.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

public final class ActivityTransTxtHisDetailTrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView ivCopy;

  @NonNull
  public final TextView ivPlay;

  private ActivityTransTxtHisDetailTrBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBack, @NonNull TextView tvQuery, @NonNull TextView tvResult, @NonNull TextView ivCopy, @NonNull TextView ivPlay) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvQuery = tvQuery;
    this.tvResult = tvResult;
    this.ivCopy = ivCopy;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransTxtHisDetailTrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransTxtHisDetailTrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_trans_txt_his_detail_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransTxtHisDetailTrBinding bind(@NonNull View rootView) {
    TextView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
    TextView tvQuery = ViewBindings.findChildViewById(rootView, R.id.tvQuery);
    TextView tvResult = ViewBindings.findChildViewById(rootView, R.id.tvResult);
    TextView ivCopy = ViewBindings.findChildViewById(rootView, R.id.ivCopy);
    TextView ivPlay = ViewBindings.findChildViewById(rootView, R.id.ivPlay);
    // A layout without one of the five ids makes bind throw instead of returning a partly null
    // binding.
    if (ivBack == null || tvQuery == null || tvResult == null || ivCopy == null || ivPlay == null) {
      throw new NullPointerException("activity_trans_txt_his_detail_tr lacks a bound view");
    }
    // Needs the root to be a LinearLayout; otherwise the cast throws.
    return new ActivityTransTxtHisDetailTrBinding((LinearLayout) rootView, ivBack, tvQuery, tvResult, ivCopy, ivPlay);
  }
}
