/*
 * Binds the views of the adapter_primary_school_two_video layout. inflate creates the tree and
 * passes its root to bind. bind uses the ConstraintLayout root directly as clItem and finds one
 * image view and two text views below it by id. The result holds only final view references, and a
 * missing view makes bind throw a NullPointerException naming the first id not found.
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

public final class AdapterPrimarySchoolTwoVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAdapterImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  private AdapterPrimarySchoolTwoVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivAdapterImage,
      @NonNull TextView tvTitle, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAdapterImage = ivAdapterImage;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPrimarySchoolTwoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPrimarySchoolTwoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the layout root; attaching happens only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_primary_school_two_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPrimarySchoolTwoVideoBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // clItem is the root view itself, cast before any lookup, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_adapter_image;
      ImageView ivAdapterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapterImage == null) {
        break missingId;
      }

      // The ids here are R.id.tvTitle and R.id.tvWatch, not the tv_title and tv_watch looked up by
      // the home video binding, so each layout must keep the spelling its own binding expects.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      return new AdapterPrimarySchoolTwoVideoBinding((ConstraintLayout) rootView, clItem,
          ivAdapterImage, tvTitle, tvWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
