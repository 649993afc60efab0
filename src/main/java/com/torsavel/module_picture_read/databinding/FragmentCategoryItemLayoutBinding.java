/*
 * Gives typed access to R.layout.fragment_category_item_layout, which exposes one RecyclerView
 * under R.id.rv_container. inflate builds the tree and hands its root to bind. bind finds that
 * view and stores it with the root, or throws naming the missing id.
 */
package com.torsavel.module_picture_read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_picture_read.R;

public final class FragmentCategoryItemLayoutBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind casts the layout root to ConstraintLayout, so the layout must
   * use one at the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContainer;

  private FragmentCategoryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContainer) {
    this.rootView = rootView;
    this.rvContainer = rvContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root that bind needs.
    // Attaching, when asked, is done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the throw, skipping the return.
    missingId: {
      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCategoryItemLayoutBinding((ConstraintLayout) rootView, rvContainer);
    }
    // Only one id is looked up, so a failure always names rv_container in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
