/*
 * Gives typed access to the views of R.layout.dialog_file_down_layout. inflate builds the tree and
 * passes its root to bind. bind looks up one ProgressBar and two TextViews by id and stores them,
 * with the root, in final fields. It returns a complete binding or throws, naming the first
 * missing id.
 */
package com.torsavel.module_picture_read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_picture_read.R;

public final class DialogFileDownLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressPb;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView tipTv;

  private DialogFileDownLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressPb, @NonNull TextView progressTv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.progressPb = progressPb;
    this.progressTv = progressTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root that bind expects. Attaching,
    // if requested, happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_file_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileDownLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the lookup in progress, so a break leaves the missing id in it. progress_pb is
      // checked first, then progress_tv, then tip_tv.
      id = R.id.progress_pb;
      ProgressBar progressPb = ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogFileDownLayoutBinding((ConstraintLayout) rootView, progressPb, progressTv,
          tipTv);
    }
    // Reports the first missing view by resource name as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
