/*
 * Binds a layout that pairs a RecyclerView for videos with a TextView under a ConstraintLayout
 * root. inflate produces the view tree and hands its root to bind. bind resolves rvVideos and then
 * tvSave by id, so the returned binding always has both fields set. When a view is missing, bind
 * stops at that id and throws a NullPointerException carrying its resource name.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_primary_school_fj.R;

public final class FragmentBookshelfVideoCbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvSave;

  private FragmentBookshelfVideoCbBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVideos, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rvVideos = rvVideos;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfVideoCbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfVideoCbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root and not the parent; when
    // attachToParent is true, the root is added to parent by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_bookshelf_video_cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfVideoCbBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides what is reported: a layout lacking both views names rvVideos, because
      // tvSave is never searched for.
      id = R.id.rvVideos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new FragmentBookshelfVideoCbBinding((ConstraintLayout) rootView, rvVideos, tvSave);
    }
    // Only reached through a break, so id here is always the last id assigned before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
