/*
 * Binding for a layout whose root is a LinearLayout: inflate loads R.layout.layout_demand_sucess
 * without attaching, adds it to the parent only on request, then bind wraps the root.
 */
package com.zaltabex.libbasecoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.R;

public final class LayoutDemandSucessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDemandSuccess;

  private LayoutDemandSucessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDemandSuccess) {
    this.rootView = rootView;
    this.layoutDemandSuccess = layoutDemandSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDemandSucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDemandSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the new root, not the parent, comes back; the addView
    // below does any attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_demand_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDemandSucessBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the layoutDemandSuccess view, so both fields hold the same LinearLayout,
    // and a root of any other type throws ClassCastException.
    LinearLayout layoutDemandSuccess = (LinearLayout) rootView;

    return new LayoutDemandSucessBinding((LinearLayout) rootView, layoutDemandSuccess);
  }
}
