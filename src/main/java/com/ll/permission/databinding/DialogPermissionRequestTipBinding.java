/*
 * Binds the views of the dialog_permission_request_tip layout to typed fields, so callers reach
 * the dialog root, icon, title and content without looking them up. Both inflate overloads inflate
 * the layout and hand the root to bind, which is the one place the four child views are resolved.
 * bind looks up each id in turn and stops at the first one that is absent, naming it in the thrown
 * exception. A layout edit that drops or renames one of these views therefore fails when the
 * dialog is bound, not later when the view is used.
 */
package com.ll.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.permission.R;

public final class DialogPermissionRequestTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dialogRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogPermissionRequestTipBinding(@NonNull View rootView, @NonNull View dialogRoot,
      @NonNull ImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionRequestTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionRequestTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; the parent still supplies layout
    // params, and the add is done explicitly below when asked for.
    View root = inflater.inflate(R.layout.dialog_permission_request_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionRequestTipBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id;
    // reaching the return means all four views were found.
    missingId: {
      id = R.id.dialogRoot;
      View dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new DialogPermissionRequestTipBinding(rootView, dialogRoot, ivIcon, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
