/*
 * Binds item_book_shelf_layout, a ConstraintLayout holding three ImageViews and two TextViews, to
 * public fields named after their ids. inflate creates the view tree and passes its root to bind,
 * and bind can also be called on its own with a view inflated elsewhere. Each of the five children
 * is looked up in turn under the root. The first one that cannot be found ends the lookup with a
 * NullPointerException naming its id, so a partly filled binding is never returned.
 */
package com.torsavel.module_picture_read.databinding;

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

import com.torsavel.module_picture_read.R;

public final class ItemBookShelfLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView coverNameTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView levelImg;

  private ItemBookShelfLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collectImg, @NonNull ImageView coverImg, @NonNull TextView coverNameTv,
      @NonNull TextView dateTv, @NonNull ImageView levelImg) {
    this.rootView = rootView;
    this.collectImg = collectImg;
    this.coverImg = coverImg;
    this.coverNameTv = coverNameTv;
    this.dateTv = dateTv;
    this.levelImg = levelImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookShelfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookShelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. false keeps the inflater from attaching,
    // and addView below does that when asked.
    View root = inflater.inflate(R.layout.item_book_shelf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookShelfLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are tried in the order collect_img, coverImg, coverNameTv, date_tv, level_img. If
    // coverImg and date_tv are both missing, the error names coverImg.
    missingId: {
      id = R.id.collect_img;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.coverNameTv;
      TextView coverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coverNameTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new ItemBookShelfLayoutBinding((ConstraintLayout) rootView, collectImg, coverImg,
          coverNameTv, dateTv, levelImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
