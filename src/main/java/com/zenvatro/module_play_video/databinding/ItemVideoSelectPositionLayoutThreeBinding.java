package com.zenvatro.module_play_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.module_play_video.R;

/** Binds the item_video_select_position_layout_three layout (root LinearLayout). */
public final class ItemVideoSelectPositionLayoutThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ImageView ivVideoFace;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoSelectPositionLayoutThreeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTop, @NonNull ImageView ivVideoFace, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.ivVideoFace = ivVideoFace;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSelectPositionLayoutThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSelectPositionLayoutThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_select_position_layout_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSelectPositionLayoutThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.iv_video_face;
      ImageView ivVideoFace = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFace == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVideoSelectPositionLayoutThreeBinding((LinearLayout) rootView, layoutTop, ivVideoFace, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
