/*
 * Binds include_count_setting_layout to typed fields: a ConstraintLayout with two ImageViews
 * (jsImg, zjImg) and two TextViews (resultTv, unitTv). The inflate overloads build the tree and
 * hand its root to bind. bind finds the four children by id in the order js_img, result_tv,
 * unit_tv, zj_img, and stops at the first one that is absent. A binding is built only after all
 * four lookups succeed, so callers can use every field without null checks.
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

public final class IncludeCountSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView jsImg;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final ImageView zjImg;

  private IncludeCountSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView jsImg, @NonNull TextView resultTv, @NonNull TextView unitTv,
      @NonNull ImageView zjImg) {
    this.rootView = rootView;
    this.jsImg = jsImg;
    this.resultTv = resultTv;
    this.unitTv = unitTv;
    this.zjImg = zjImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCountSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCountSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView below, before
    // binding.
    View root = inflater.inflate(R.layout.include_count_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCountSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides the error: if both unit_tv and zj_img are missing, the exception
    // names unit_tv because it is checked first.
    missingId: {
      id = R.id.js_img;
      ImageView jsImg = ViewBindings.findChildViewById(rootView, id);
      if (jsImg == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.zj_img;
      ImageView zjImg = ViewBindings.findChildViewById(rootView, id);
      if (zjImg == null) {
        break missingId;
      }

      return new IncludeCountSettingLayoutBinding((ConstraintLayout) rootView, jsImg, resultTv,
          unitTv, zjImg);
    }
    // Turns the numeric id into its resource name for the exception text, for example a name
    // ending in id/result_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
