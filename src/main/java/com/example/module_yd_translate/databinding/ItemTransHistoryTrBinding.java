/*
 * Binds one row of the item_trans_history_tr layout: a FrameLayout root, the SlideLayout slide,
 * the TextViews tvContentFrom, tvContentTo and tvDelete, and the ImageViews ivCopy1 and ivCopy2.
 * inflate builds the row and passes it to bind. bind constructs the binding only after all six
 * lookups succeed.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.module_yd_translate.widget.SlideLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

public final class ItemTransHistoryTrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SlideLayout slide;

  @NonNull
  public final TextView tvContentFrom;

  @NonNull
  public final TextView tvContentTo;

  @NonNull
  public final ImageView ivCopy1;

  @NonNull
  public final ImageView ivCopy2;

  @NonNull
  public final TextView tvDelete;

  private ItemTransHistoryTrBinding(@NonNull FrameLayout rootView, @NonNull SlideLayout slide, @NonNull TextView tvContentFrom, @NonNull TextView tvContentTo, @NonNull ImageView ivCopy1, @NonNull ImageView ivCopy2, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.slide = slide;
    this.tvContentFrom = tvContentFrom;
    this.tvContentTo = tvContentTo;
    this.ivCopy1 = ivCopy1;
    this.ivCopy2 = ivCopy2;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransHistoryTrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransHistoryTrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the row the parent's layout params while
    // leaving it detached. This suits containers such as RecyclerView that attach item views
    // themselves.
    View root = inflater.inflate(R.layout.item_trans_history_tr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransHistoryTrBinding bind(@NonNull View rootView) {
    // slide is typed as the module's SlideLayout, so the view at this id must be that class, or
    // the assignment throws ClassCastException.
    SlideLayout slide = ViewBindings.findChildViewById(rootView, R.id.slide);
    TextView tvContentFrom = ViewBindings.findChildViewById(rootView, R.id.tvContentFrom);
    TextView tvContentTo = ViewBindings.findChildViewById(rootView, R.id.tvContentTo);
    ImageView ivCopy1 = ViewBindings.findChildViewById(rootView, R.id.ivCopy1);
    ImageView ivCopy2 = ViewBindings.findChildViewById(rootView, R.id.ivCopy2);
    TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tvDelete);
    if (slide == null || tvContentFrom == null || tvContentTo == null || ivCopy1 == null || ivCopy2 == null || tvDelete == null) {
      throw new NullPointerException("item_trans_history_tr lacks a bound view");
    }
    // The root must be a FrameLayout for this cast to succeed.
    return new ItemTransHistoryTrBinding((FrameLayout) rootView, slide, tvContentFrom, tvContentTo, ivCopy1, ivCopy2, tvDelete);
  }
}
