/*
 * Holds the root LinearLayout and the single RecyclerView of activity_primary_school_home_more.
 * bind throws if rvVideo is not under the root, and both inflate overloads go through bind.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_primary_school_fj.R;

/** Binds the activity_primary_school_home_more layout (root LinearLayout). */
public final class ActivityPrimarySchoolHomeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * The constructor is private, and bind is the only caller.
   */
  private ActivityPrimarySchoolHomeMoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvVideo) {
    this.rootView = rootView;
    this.rvVideo = rvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrimarySchoolHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrimarySchoolHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it. It is added to parent afterwards when
    // attachToParent is true, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_primary_school_home_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrimarySchoolHomeMoreBinding bind(@NonNull View rootView) {
    // The one id that is looked up is kept so that the error can name it.
    int id;
    missingId: {
      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      // Reached only when rvVideo was found. The root is cast to LinearLayout.
      return new ActivityPrimarySchoolHomeMoreBinding((LinearLayout) rootView, rvVideo);
    }
    // The full resource name, for example package:id/rvVideo, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
