/*
 * Binds the activity_delete_account layout to typed fields for seven views under a
 * NestedScrollView root. These are two text inputs, a send-code button, a complete text view, a
 * close image and two titles. inflate creates the tree and passes the root to bind. bind resolves
 * the views by id in field order and throws NullPointerException with the resource name of the
 * first one absent.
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
public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * The view hierarchy root for the XML layout file.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityDeleteAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnComplete, @NonNull Button btnSendCode, @NonNull EditText etInputCode,
      @NonNull EditText etInputPhone, @NonNull ImageView ivClose, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnSendCode = btnSendCode;
    this.etInputCode = etInputCode;
    this.etInputPhone = etInputPhone;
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
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent must be false here to avoid calling addView
    // on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself; addView does the attaching, so bind gets the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block means all seven lookups succeeded; any null breaks to the
    // error path below with id still set to the missing view.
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

      id = R.id.etInputCode;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.etInputPhone;
      EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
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

      // Throws ClassCastException if the layout's root is not a NestedScrollView.
      return new ActivityDeleteAccountBinding((NestedScrollView) rootView, btnComplete, btnSendCode,
          etInputCode, etInputPhone, ivClose, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix plus the full resource name, such as one ending in
    // id/etInputPhone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
