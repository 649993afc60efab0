/*
 * Binds dialog_close to typed references for its two buttons and two images. inflate builds the
 * view tree and forwards the root to bind. bind resolves btn_dissmiss, btn_sure, iv_bg and
 * iv_dismiss beneath the root, in that order. It either returns a binding with all four children
 * present or throws naming the first absent id, so a constructed binding never holds a null field.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class DialogCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDissmiss;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDismiss;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogCloseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDissmiss,
      @NonNull Button btnSure, @NonNull ImageView ivBg, @NonNull ImageView ivDismiss) {
    this.rootView = rootView;
    this.btnDissmiss = btnDissmiss;
    this.btnSure = btnSure;
    this.ivBg = ivBg;
    this.ivDismiss = ivDismiss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params to the inflated root. Attaching is left to
    // addView, so the same bind path runs whether or not the root is attached.
    View root = inflater.inflate(R.layout.dialog_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btn_dissmiss;
      Button btnDissmiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDissmiss == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of dialog_close is not a
      // ConstraintLayout.
      return new DialogCloseBinding((ConstraintLayout) rootView, btnDissmiss, btnSure, ivBg,
          ivDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
