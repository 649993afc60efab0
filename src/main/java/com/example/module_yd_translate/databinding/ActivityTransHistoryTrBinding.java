/*
 * Binds the activity_trans_history_tr layout: a LinearLayout root holding a ComposeView, the
 * RecyclerView rvHistory, the LinearLayout clBottom and the TextViews tvEdit, tvEmpty, ivSelAll,
 * ivCancelAll and ivDelAll. Either inflate path builds the tree and hands it to bind. bind
 * resolves all eight ids before the private constructor stores them, so an instance never holds a
 * null view.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

public final class ActivityTransHistoryTrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView compose;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final TextView ivSelAll;

  @NonNull
  public final TextView ivCancelAll;

  @NonNull
  public final TextView ivDelAll;

  private ActivityTransHistoryTrBinding(@NonNull LinearLayout rootView, @NonNull ComposeView compose, @NonNull TextView tvEdit, @NonNull RecyclerView rvHistory, @NonNull TextView tvEmpty, @NonNull LinearLayout clBottom, @NonNull TextView ivSelAll, @NonNull TextView ivCancelAll, @NonNull TextView ivDelAll) {
    this.rootView = rootView;
    this.compose = compose;
    this.tvEdit = tvEdit;
    this.rvHistory = rvHistory;
    this.tvEmpty = tvEmpty;
    this.clBottom = clBottom;
    this.ivSelAll = ivSelAll;
    this.ivCancelAll = ivCancelAll;
    this.ivDelAll = ivDelAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransHistoryTrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller attaches the root itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransHistoryTrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only lends layout params; the explicit addView below
    // then attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trans_history_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransHistoryTrBinding bind(@NonNull View rootView) {
    // Each lookup searches the root's descendants by id, not the root itself.
    ComposeView compose = ViewBindings.findChildViewById(rootView, R.id.compose);
    TextView tvEdit = ViewBindings.findChildViewById(rootView, R.id.tvEdit);
    RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, R.id.rvHistory);
    TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tvEmpty);
    LinearLayout clBottom = ViewBindings.findChildViewById(rootView, R.id.clBottom);
    TextView ivSelAll = ViewBindings.findChildViewById(rootView, R.id.ivSelAll);
    TextView ivCancelAll = ViewBindings.findChildViewById(rootView, R.id.ivCancelAll);
    TextView ivDelAll = ViewBindings.findChildViewById(rootView, R.id.ivDelAll);
    // One missing id out of eight aborts with a single message that names the layout.
    if (compose == null || tvEdit == null || rvHistory == null || tvEmpty == null || clBottom == null || ivSelAll == null || ivCancelAll == null || ivDelAll == null) {
      throw new NullPointerException("activity_trans_history_tr lacks a bound view");
    }
    // The cast requires the layout's top element to be a LinearLayout.
    return new ActivityTransHistoryTrBinding((LinearLayout) rootView, compose, tvEdit, rvHistory, tvEmpty, clBottom, ivSelAll, ivCancelAll, ivDelAll);
  }
}
