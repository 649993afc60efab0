/*
 * Holds typed references to the root LinearLayout of the activity_mutual_translate_tr layout and
 * its four children found by id: the TextViews ivBack, tvSpeakFrom and tvSpeakTo, and the
 * RecyclerView rvSpeech. Callers get an instance from inflate, which builds the view tree and
 * hands it to bind, or from bind alone for a tree inflated elsewhere. bind checks every lookup
 * before the constructor stores them.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

public final class ActivityMutualTranslateTrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final RecyclerView rvSpeech;

  @NonNull
  public final TextView tvSpeakFrom;

  @NonNull
  public final TextView tvSpeakTo;

  private ActivityMutualTranslateTrBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBack, @NonNull RecyclerView rvSpeech, @NonNull TextView tvSpeakFrom, @NonNull TextView tvSpeakTo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvSpeech = rvSpeech;
    this.tvSpeakFrom = tvSpeakFrom;
    this.tvSpeakTo = tvSpeakTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMutualTranslateTrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMutualTranslateTrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent still supplies layout params, and attaching is done
    // separately below, so attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_mutual_translate_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMutualTranslateTrBinding bind(@NonNull View rootView) {
    TextView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
    RecyclerView rvSpeech = ViewBindings.findChildViewById(rootView, R.id.rvSpeech);
    TextView tvSpeakFrom = ViewBindings.findChildViewById(rootView, R.id.tvSpeakFrom);
    TextView tvSpeakTo = ViewBindings.findChildViewById(rootView, R.id.tvSpeakTo);
    // A missing id fails here with one message for all four views, so the fields are never null
    // once constructed.
    if (ivBack == null || rvSpeech == null || tvSpeakFrom == null || tvSpeakTo == null) {
      throw new NullPointerException("activity_mutual_translate_tr lacks a bound view");
    }
    // The cast assumes the layout's top element is a LinearLayout.
    return new ActivityMutualTranslateTrBinding((LinearLayout) rootView, ivBack, rvSpeech, tvSpeakFrom, tvSpeakTo);
  }
}
