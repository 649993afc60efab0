/*
 * Binds the activity_feedback_prev layout: a root LinearLayout holding a back image, the tvLxkf
 * text and the feedback-type RecyclerView. Both inflate overloads end in bind, which looks up each
 * child by id and wraps the children with the root, so a caller that already holds an inflated
 * view can call bind directly.
 */
package com.zaltabex.libbasecoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.R;

public final class ActivityFeedbackPrevBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final TextView tvLxkf;

  @NonNull
  public final RecyclerView rvFeedbackType;

  private ActivityFeedbackPrevBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageback,
      @NonNull TextView tvLxkf, @NonNull RecyclerView rvFeedbackType) {
    this.rootView = rootView;
    this.imageback = imageback;
    this.tvLxkf = tvLxkf;
    this.rvFeedbackType = rvFeedbackType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackPrevBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackPrevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // rather than the layout's own root, and bind needs that root; the view is added to the parent
    // by hand below.
    View root = inflater.inflate(R.layout.activity_feedback_prev, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackPrevBinding bind(@NonNull View rootView) {
    ImageView imageback = ViewBindings.findChildViewById(rootView, R.id.imageback);
    TextView tvLxkf = ViewBindings.findChildViewById(rootView, R.id.tvLxkf);
    RecyclerView rvFeedbackType = ViewBindings.findChildViewById(rootView, R.id.rvFeedbackType);
    // Any missing id fails here, and the cast below needs the layout's root to be a LinearLayout
    // or it throws ClassCastException.
    if (imageback == null || tvLxkf == null || rvFeedbackType == null) {
      throw new NullPointerException("activity_feedback_prev lacks a bound view");
    }
    return new ActivityFeedbackPrevBinding((LinearLayout) rootView, imageback, tvLxkf, rvFeedbackType);
  }
}
