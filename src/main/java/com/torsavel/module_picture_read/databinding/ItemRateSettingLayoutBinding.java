/*
 * Binds item_rate_setting_layout to a typed holder: a ConstraintLayout with an ImageView
 * rateTipImg and a TextView rateTv. inflate produces the view tree and passes its root to bind.
 * bind finds rate_tip_img, then rate_tv, and builds the holder only when both exist. Otherwise it
 * throws with the name of the first missing id.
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

public final class ItemRateSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rateTipImg;

  @NonNull
  public final TextView rateTv;

  private ItemRateSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rateTipImg, @NonNull TextView rateTv) {
    this.rootView = rootView;
    this.rateTipImg = rateTipImg;
    this.rateTv = rateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_rate_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If rate_tip_img is found but rate_tv is not, id holds R.id.rate_tv when the block is left.
    missingId: {
      id = R.id.rate_tip_img;
      ImageView rateTipImg = ViewBindings.findChildViewById(rootView, id);
      if (rateTipImg == null) {
        break missingId;
      }

      id = R.id.rate_tv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ItemRateSettingLayoutBinding((ConstraintLayout) rootView, rateTipImg, rateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
