/*
 * Gives typed access to the views of the fragment_primary_school_two layout: a LinearLayout root
 * holding a FrameLayout and a RecyclerView. Both inflate overloads end in the three-argument one,
 * which inflates the layout and hands its root to bind. bind finds each child by id and calls the
 * private constructor only once all are found, so an instance never holds a null view.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_primary_school_fj.R;

public final class FragmentPrimarySchoolTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView rvTwoVideo;

  private FragmentPrimarySchoolTwoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RecyclerView rvTwoVideo) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rvTwoVideo = rvTwoVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimarySchoolTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimarySchoolTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the layout root, not the parent, and bind needs that root.
    // A parent that is passed still supplies layout params. Attaching is done by hand afterwards,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_primary_school_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimarySchoolTwoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rv_two_video;
      RecyclerView rvTwoVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvTwoVideo == null) {
        break missingId;
      }

      return new FragmentPrimarySchoolTwoBinding((LinearLayout) rootView, flContainer, rvTwoVideo);
    }
    // For a missing rv_two_video, the message ends with the full resource name in
    // package:id/rv_two_video form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
