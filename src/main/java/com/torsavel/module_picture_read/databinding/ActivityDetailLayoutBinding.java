/*
 * Binds the twelve child views of activity_detail_layout to typed fields. inflate loads the layout
 * and hands its root to bind, which looks up each child by ID in a fixed order. bind returns a new
 * binding only if every child is found; otherwise it throws a NullPointerException naming the
 * first missing ID. getRoot returns the root ConstraintLayout, and every field is final, so each
 * binding is fixed to one view tree.
 */
package com.torsavel.module_picture_read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_picture_read.R;

public final class ActivityDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView coverName;

  /**
   * Typed as FrameLayout, so the view with this ID in the layout must be a FrameLayout or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView frontCoverImg;

  @NonNull
  public final TextView frontCoverNameTv;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final TextView pictureDescTv;

  @NonNull
  public final TextView pictureTv;

  @NonNull
  public final ConstraintLayout startReadCl;

  @NonNull
  public final ImageView topBgImg;

  private ActivityDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull ImageView collectImg, @NonNull ImageView coverImg,
      @NonNull TextView coverName, @NonNull FrameLayout frameLayout,
      @NonNull ImageView frontCoverImg, @NonNull TextView frontCoverNameTv,
      @NonNull ImageView levelImg, @NonNull TextView pictureDescTv, @NonNull TextView pictureTv,
      @NonNull ConstraintLayout startReadCl, @NonNull ImageView topBgImg) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.collectImg = collectImg;
    this.coverImg = coverImg;
    this.coverName = coverName;
    this.frameLayout = frameLayout;
    this.frontCoverImg = frontCoverImg;
    this.frontCoverNameTv = frontCoverNameTv;
    this.levelImg = levelImg;
    this.pictureDescTv = pictureDescTv;
    this.pictureTv = pictureTv;
    this.startReadCl = startReadCl;
    this.topBgImg = topBgImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_detail_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.back_img;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.collect_img;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.cover_name;
      TextView coverName = ViewBindings.findChildViewById(rootView, id);
      if (coverName == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both front_cover_img and level_img are missing,
      // only front_cover_img is reported.
      id = R.id.front_cover_img;
      ImageView frontCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (frontCoverImg == null) {
        break missingId;
      }

      id = R.id.front_cover_name_tv;
      TextView frontCoverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (frontCoverNameTv == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.picture_desc_tv;
      TextView pictureDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pictureDescTv == null) {
        break missingId;
      }

      id = R.id.picture_tv;
      TextView pictureTv = ViewBindings.findChildViewById(rootView, id);
      if (pictureTv == null) {
        break missingId;
      }

      id = R.id.start_read_cl;
      // Typed as ConstraintLayout like the root, so the start_read_cl view must be a
      // ConstraintLayout or the assignment throws ClassCastException.
      ConstraintLayout startReadCl = ViewBindings.findChildViewById(rootView, id);
      if (startReadCl == null) {
        break missingId;
      }

      id = R.id.top_bg_img;
      ImageView topBgImg = ViewBindings.findChildViewById(rootView, id);
      if (topBgImg == null) {
        break missingId;
      }

      // Only reached once all twelve lookups have returned non-null views.
      return new ActivityDetailLayoutBinding((ConstraintLayout) rootView, backImg, collectImg,
          coverImg, coverName, frameLayout, frontCoverImg, frontCoverNameTv, levelImg,
          pictureDescTv, pictureTv, startReadCl, topBgImg);
    }
    // Only reached through a break; the message is built from the full resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
