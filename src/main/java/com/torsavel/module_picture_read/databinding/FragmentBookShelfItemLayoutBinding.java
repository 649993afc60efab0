/*
 * Gives typed access to R.layout.fragment_book_shelf_item_layout, whose only bound child is a
 * RecyclerView under R.id.rv_container. inflate builds the tree and passes its root to bind. bind
 * finds the RecyclerView and wraps it with the root, or throws if the id is absent.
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

public final class FragmentBookShelfItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContainer;

  private FragmentBookShelfItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBookShelfItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookShelfItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_book_shelf_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookShelfItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for a failed lookup, which then falls to the throw.
    missingId: {
      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A different root class throws ClassCastException
      // here.
      return new FragmentBookShelfItemLayoutBinding((ConstraintLayout) rootView, rvContainer);
    }
    // With one lookup, id can only be R.id.rv_container here, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
