/*
 * Binds a list item layout whose root is a ConstraintLayout holding a single SuperTextView.
 * inflate builds the layout and passes its root to bind. bind finds the SuperTextView by id and
 * returns a binding, or throws a NullPointerException naming that id when the layout lacks it.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.zaltabex.module_primary_school_fj.R;

public final class AdapterReadMineToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView stvAdapter;

  private AdapterReadMineToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView stvAdapter) {
    this.rootView = rootView;
    this.stvAdapter = stvAdapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReadMineToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReadMineToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the new view itself; the optional addView then
    // places it in parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.adapter_read_mine_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReadMineToolBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Only one view is required here, so the throw below is reached only when this lookup
      // returns null.
      id = R.id.stv_adapter;
      SuperTextView stvAdapter = ViewBindings.findChildViewById(rootView, id);
      if (stvAdapter == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new AdapterReadMineToolBinding((ConstraintLayout) rootView, stvAdapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
