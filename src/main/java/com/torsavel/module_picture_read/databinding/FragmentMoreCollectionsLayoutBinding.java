/*
 * Wraps fragment_more_collections_layout in a holder with typed fields: a ConstraintLayout root
 * that holds a TextView and a RecyclerView. Callers can inflate, which builds the view tree and
 * then calls bind, or they can call bind on a view that already exists. bind finds each child by
 * id in a fixed order and throws if one is absent, so a returned binding always has every field
 * non-null.
 */
package com.torsavel.module_picture_read.databinding;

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

import com.torsavel.module_picture_read.R;

public final class FragmentMoreCollectionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreCollectionsTv;

  @NonNull
  public final RecyclerView recycler;

  private FragmentMoreCollectionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreCollectionsTv, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.moreCollectionsTv = moreCollectionsTv;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreCollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreCollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root from the
    // parent's layout params. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_more_collections_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreCollectionsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if more_collections_tv exists but recycler does not, id is R.id.recycler when the
    // block is left.
    missingId: {
      id = R.id.more_collections_tv;
      TextView moreCollectionsTv = ViewBindings.findChildViewById(rootView, id);
      if (moreCollectionsTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMoreCollectionsLayoutBinding((ConstraintLayout) rootView, moreCollectionsTv,
          recycler);
    }
    // getResourceName gives the full package:type/name form, so the message names the exact id
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
