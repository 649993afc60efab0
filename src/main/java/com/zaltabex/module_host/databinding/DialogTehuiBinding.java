/*
 * Binds the dialog_tehui layout to thirteen typed child views under its ConstraintLayout root: two
 * CheckedTextViews, three LinearLayouts, three ImageViews, one RelativeLayout and four TextViews.
 * inflate produces the view tree and passes its root to bind. bind looks each child up by id in a
 * fixed order and constructs the binding only when all of them are found. A binding's fields are
 * therefore all non-null, and since each is final, they stay fixed for the binding's lifetime.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_host.R;

public final class DialogTehuiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView btnAliPay;

  @NonNull
  public final LinearLayout btnPay;

  @NonNull
  public final CheckedTextView btnWechatPay;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg4;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linearOld;

  @NonNull
  public final RelativeLayout relaTV;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceButton;

  @NonNull
  public final TextView tvPriceNow;

  @NonNull
  public final TextView tvPriceOld;

  /**
   * The field order, this parameter order and the argument order in bind must stay aligned.
   * Several parameters share a type, so a swap would still compile but bind the wrong view to a
   * field.
   */
  private DialogTehuiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView btnAliPay, @NonNull LinearLayout btnPay,
      @NonNull CheckedTextView btnWechatPay, @NonNull ImageView ivBg, @NonNull ImageView ivBg4,
      @NonNull ImageView ivDismiss, @NonNull LinearLayout linear2, @NonNull LinearLayout linearOld,
      @NonNull RelativeLayout relaTV, @NonNull TextView tvPrice, @NonNull TextView tvPriceButton,
      @NonNull TextView tvPriceNow, @NonNull TextView tvPriceOld) {
    this.rootView = rootView;
    this.btnAliPay = btnAliPay;
    this.btnPay = btnPay;
    this.btnWechatPay = btnWechatPay;
    this.ivBg = ivBg;
    this.ivBg4 = ivBg4;
    this.ivDismiss = ivDismiss;
    this.linear2 = linear2;
    this.linearOld = linearOld;
    this.relaTV = relaTV;
    this.tvPrice = tvPrice;
    this.tvPriceButton = tvPriceButton;
    this.tvPriceNow = tvPriceNow;
    this.tvPriceOld = tvPriceOld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTehuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTehuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. When attachToParent is true it is added to parent
    // afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_tehui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTehuiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in field order, and on the first null, id keeps that view's id for the message
      // below. Example: if btnAliPay, btn_pay and btnWechatPay are found but iv_bg is missing, the
      // exception names iv_bg and the remaining nine ids are never searched.
      id = R.id.btnAliPay;
      CheckedTextView btnAliPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAliPay == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      LinearLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnWechatPay;
      CheckedTextView btnWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatPay == null) {
        break missingId;
      }

      // iv_bg is also looked up by DialogCloseBinding, but each bind searches only the subtree of
      // the rootView it is given.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg4;
      ImageView ivBg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg4 == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.linear_2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear_old;
      LinearLayout linearOld = ViewBindings.findChildViewById(rootView, id);
      if (linearOld == null) {
        break missingId;
      }

      id = R.id.relaTV;
      // findChildViewById's generic result is cast to RelativeLayout on assignment, so a view of
      // another class under this id throws ClassCastException rather than returning null.
      RelativeLayout relaTV = ViewBindings.findChildViewById(rootView, id);
      if (relaTV == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceButton;
      TextView tvPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceButton == null) {
        break missingId;
      }

      id = R.id.tv_price_now;
      TextView tvPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNow == null) {
        break missingId;
      }

      id = R.id.tv_price_old;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type. The remaining arguments follow the constructor's parameter order.
      return new DialogTehuiBinding((ConstraintLayout) rootView, btnAliPay, btnPay, btnWechatPay,
          ivBg, ivBg4, ivDismiss, linear2, linearOld, relaTV, tvPrice, tvPriceButton, tvPriceNow,
          tvPriceOld);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
