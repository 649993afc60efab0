/*
 * Wraps R.layout.fragment_details_layout and exposes three child views: an ImageView, the module's
 * PointReadImageView and a TextView. Both inflate overloads call bind, which looks up all three
 * IDs in order and throws a NullPointerException naming the first missing one. A successfully
 * built binding therefore has no null fields.
 */
package com.torsavel.module_point_reading.databinding;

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

import com.torsavel.module_point_reading.R;
import com.torsavel.module_point_reading.custom.PointReadImageView;

public final class FragmentDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLoad;

  /**
   * Typed as PointReadImageView, so bind throws ClassCastException if the view under
   * R.id.imgPointRead is of another class.
   */
  @NonNull
  public final PointReadImageView imgPointRead;

  @NonNull
  public final TextView tvTip;

  private FragmentDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLoad, @NonNull PointReadImageView imgPointRead,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imgLoad = imgLoad;
    this.imgPointRead = imgPointRead;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params because attachToRoot is false; a true attachToParent
    // attaches afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so after a break id is the one that failed.
    missingId: {
      id = R.id.imgLoad;
      ImageView imgLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgLoad == null) {
        break missingId;
      }

      id = R.id.imgPointRead;
      // Null when no descendant of the root has this ID; the cast to PointReadImageView happens at
      // this assignment.
      PointReadImageView imgPointRead = ViewBindings.findChildViewById(rootView, id);
      if (imgPointRead == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise the cast throws ClassCastException.
      return new FragmentDetailsLayoutBinding((ConstraintLayout) rootView, imgLoad, imgPointRead,
          tvTip);
    }
    // Resolves the stored integer ID to its resource name so the error names the missing view,
    // e.g. id/tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
