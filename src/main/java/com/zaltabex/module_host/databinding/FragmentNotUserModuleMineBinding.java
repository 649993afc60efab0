/*
 * Binds fragment_not_user_module_mine, whose ConstraintLayout root holds one required TextView
 * found by the id tv. inflate builds the layout and passes the root to bind, which looks that id
 * up and either returns the binding or throws.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class FragmentNotUserModuleMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv;

  private FragmentNotUserModuleMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv
      ) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotUserModuleMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotUserModuleMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater only borrows parent's layout params.
    // Attachment, if requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_not_user_module_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotUserModuleMineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when the lookup succeeds. A root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new FragmentNotUserModuleMineBinding((ConstraintLayout) rootView, tv);
    }
    // Only the break above leads here, so id is always R.id.tv at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
