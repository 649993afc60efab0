/*
 * Binds the activity_forget_password layout to eleven typed view fields under a NestedScrollView
 * root. These include two password inputs and two status images alongside phone and code inputs.
 * The inflate overloads create the tree and call bind. bind checks the views in field order and
 * either builds the binding or throws a NullPointerException carrying the resource name of the
 * first id it cannot find. Callers use getRoot for the tree and the public fields for the views.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

/**
 * A view binding for an XML layout file.
 *
 * <p>This class was generated as part of view binding and should not be modified directly.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * The view hierarchy root for the XML layout file.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final Button btnSendCode;

  /**
   * Fields, constructor parameters and lookups all follow alphabetical id order, so
   * etConfirmInputPassword comes third.
   */
  @NonNull
  public final EditText etConfirmInputPassword;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivChangePwdStatus;

  @NonNull
  public final ImageView ivChangePwdStatus2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; every argument reaching it has already passed the null checks in bind.
   */
  private ActivityForgetPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnComplete, @NonNull Button btnSendCode,
      @NonNull EditText etConfirmInputPassword, @NonNull EditText etInputCode,
      @NonNull EditText etInputPassword, @NonNull EditText etInputPhone,
      @NonNull ImageView ivChangePwdStatus, @NonNull ImageView ivChangePwdStatus2,
      @NonNull ImageView ivClose, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnSendCode = btnSendCode;
    this.etConfirmInputPassword = etConfirmInputPassword;
    this.etInputCode = etInputCode;
    this.etInputPassword = etInputPassword;
    this.etInputPhone = etInputPhone;
    this.ivChangePwdStatus = ivChangePwdStatus;
    this.ivChangePwdStatus2 = ivChangePwdStatus2;
    this.ivClose = ivClose;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent is touched; parent-dependent layout params on
    // the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so root is the layout's own root view and
    // addView then attaches it. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so its last value, the id that failed, is still in
    // scope for the error message.
    int id;
    // Eleven lookups run in order and the first null breaks here. If several views are absent,
    // only the earliest is reported, for example btnComplete before tvTitle.
    missingId: {
      id = R.id.btnComplete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.etConfirmInputPassword;
      EditText etConfirmInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmInputPassword == null) {
        break missingId;
      }

      id = R.id.etInputCode;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.etInputPassword;
      EditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.etInputPhone;
      EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.ivChangePwdStatus;
      ImageView ivChangePwdStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePwdStatus == null) {
        break missingId;
      }

      id = R.id.ivChangePwdStatus2;
      ImageView ivChangePwdStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePwdStatus2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs a NestedScrollView root; a different root class makes this cast throw
      // ClassCastException.
      return new ActivityForgetPasswordBinding((NestedScrollView) rootView, btnComplete, btnSendCode,
          etConfirmInputPassword, etInputCode, etInputPassword, etInputPhone, ivChangePwdStatus,
          ivChangePwdStatus2, ivClose, tvSubTitle, tvTitle);
    }
    // getResourceName yields the package:id/name form; an id missing from the resources would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
