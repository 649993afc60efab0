package com.zenvatro.module_play_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.module_play_video.R;

/** Binds the activity_video_list_play layout (root LinearLayout). */
public final class ActivityVideoListPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView playerViewContainer;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvSeeCount;

  @NonNull
  public final RecyclerView rvSelectView;

  private ActivityVideoListPlayBinding(@NonNull LinearLayout rootView, @NonNull ComposeView playerViewContainer, @NonNull TextView tvVideoName, @NonNull TextView tvSeeCount, @NonNull RecyclerView rvSelectView) {
    this.rootView = rootView;
    this.playerViewContainer = playerViewContainer;
    this.tvVideoName = tvVideoName;
    this.tvSeeCount = tvSeeCount;
    this.rvSelectView = rvSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_list_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playerViewContainer;
      ComposeView playerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tvSeeCount;
      TextView tvSeeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeCount == null) {
        break missingId;
      }

      id = R.id.rvSelectView;
      RecyclerView rvSelectView = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectView == null) {
        break missingId;
      }

      return new ActivityVideoListPlayBinding((LinearLayout) rootView, playerViewContainer, tvVideoName, tvSeeCount, rvSelectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
