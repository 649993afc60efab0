/*
 * Gives typed access to a bookshelf screen layout with a RecyclerView and a TextView under a
 * ConstraintLayout root. inflate creates the views and forwards the root to bind. bind fetches the
 * RecyclerView first and the TextView second, and returns a binding only when both exist. If
 * either is absent it throws a NullPointerException whose message carries the resource name of the
 * first missing id.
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

public final class FragmentBookshelfBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final TextView tvSave;

  private FragmentBookshelfBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBooks, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rvBooks = rvBooks;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bookshelf_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBookBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // If rvBooks is missing, the break happens before tvSave is searched for, so only rvBooks is
      // reported even when both are absent.
      id = R.id.rvBooks;
      RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvBooks == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root itself is cast rather than looked up by
      // id.
      return new FragmentBookshelfBookBinding((ConstraintLayout) rootView, rvBooks, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
