/*
 * Holds typed references to the root LinearLayout and six child views of activity_geyan. bind
 * resolves the ids in field order and reports the first one missing. The two inflate overloads
 * differ only in whether a parent is given.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_primary_school_fj.R;

/** Binds the activity_geyan layout (root LinearLayout). */
public final class ActivityGeyanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout clGeYan;

  @NonNull
  public final TextView tvEnGeYan;

  @NonNull
  public final TextView tvCnGeYan;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvShare;

  /**
   * The constructor is reachable only through bind, so each public field is non-null once an
   * instance exists.
   */
  private ActivityGeyanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ConstraintLayout clGeYan, @NonNull TextView tvEnGeYan, @NonNull TextView tvCnGeYan, @NonNull TextView tvChange, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.clGeYan = clGeYan;
    this.tvEnGeYan = tvEnGeYan;
    this.tvCnGeYan = tvCnGeYan;
    this.tvChange = tvChange;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeyanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeyanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. It is added to parent only when asked, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_geyan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeyanBinding bind(@NonNull View rootView) {
    // After each lookup, id is set to the id that was tried, so the error below names the view
    // that was absent. For example, if tvChange is missing, the message ends in id/tvChange.
    int id;
    // A break exits this block and skips the constructor call.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.clGeYan;
      ConstraintLayout clGeYan = ViewBindings.findChildViewById(rootView, id);
      if (clGeYan == null) {
        break missingId;
      }

      id = R.id.tvEnGeYan;
      TextView tvEnGeYan = ViewBindings.findChildViewById(rootView, id);
      if (tvEnGeYan == null) {
        break missingId;
      }

      id = R.id.tvCnGeYan;
      TextView tvCnGeYan = ViewBindings.findChildViewById(rootView, id);
      if (tvCnGeYan == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the root type that getRoot declares.
      return new ActivityGeyanBinding((LinearLayout) rootView, ivBack, clGeYan, tvEnGeYan, tvCnGeYan, tvChange, tvShare);
    }
    // The resource name is looked up only on failure, to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
