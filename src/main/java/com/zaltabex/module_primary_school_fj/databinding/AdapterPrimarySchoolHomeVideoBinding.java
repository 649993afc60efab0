/*
 * Binds the views of the adapter_primary_school_home_video layout. inflate builds the tree and
 * hands its root to bind. bind takes the ConstraintLayout root itself as clItem and looks up two
 * image views and four text views below it by id. A successful bind returns a holder of final
 * references; a missing view ends in a NullPointerException naming its id.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_primary_school_fj.R;

public final class AdapterPrimarySchoolHomeVideoBinding implements ViewBinding {
  /**
   * rootView and clItem refer to the same ConstraintLayout, since bind assigns both from the one
   * view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAdapterImage;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final TextView tvAdapter1;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  private AdapterPrimarySchoolHomeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivAdapterImage,
      @NonNull ImageView ivWatch, @NonNull TextView tvAdapter1, @NonNull TextView tvScore,
      @NonNull TextView tvTitle, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAdapterImage = ivAdapterImage;
    this.ivWatch = ivWatch;
    this.tvAdapter1 = tvAdapter1;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPrimarySchoolHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPrimarySchoolHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; the view is attached by addView below if
    // asked, so root is always the inflated layout root.
    View root = inflater.inflate(R.layout.adapter_primary_school_home_video, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPrimarySchoolHomeVideoBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The container is the root itself, taken by cast rather than by id, because
      // findChildViewById searches only below the root. This cast runs before any lookup, so a
      // root of another type throws ClassCastException before a missing child could be reported.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_adapter_image;
      ImageView ivAdapterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapterImage == null) {
        break missingId;
      }

      id = R.id.ivWatch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
        break missingId;
      }

      // Order decides the report: with both image views present but tv_adapter_1 missing, id is
      // R.id.tv_adapter_1 when the block is left.
      id = R.id.tv_adapter_1;
      TextView tvAdapter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapter1 == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as clItem.
      return new AdapterPrimarySchoolHomeVideoBinding((ConstraintLayout) rootView, clItem,
          ivAdapterImage, ivWatch, tvAdapter1, tvScore, tvTitle, tvWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
