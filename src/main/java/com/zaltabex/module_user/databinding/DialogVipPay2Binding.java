/*
 * Holds typed references to the views of the VIP payment dialog: prices, an hour/minute/second
 * countdown, two payment-choice toggles, a pay button and a close icon. inflate builds the view
 * tree and hands it to bind. bind looks up each required view by id and either returns a binding
 * holding all ten or throws, naming the first one it could not find.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

/**
 * A view binding for the XML layout file dialog_vip_pay2.xml.
 */
public final class DialogVipPay2Binding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so the layout must have one at its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final TextView tvForeverPrice;

  @NonNull
  public final TextView tvForeverPriceAver;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final CheckedTextView btnAliPay;

  @NonNull
  public final CheckedTextView btnWechatPay;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivDismiss;

  private DialogVipPay2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvYearPrice, @NonNull TextView tvForeverPrice, @NonNull TextView tvForeverPriceAver, @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvSecond, @NonNull CheckedTextView btnAliPay, @NonNull CheckedTextView btnWechatPay, @NonNull TextView btnPay, @NonNull ImageView ivDismiss) {
    this.rootView = rootView;
    this.tvYearPrice = tvYearPrice;
    this.tvForeverPrice = tvForeverPrice;
    this.tvForeverPriceAver = tvForeverPriceAver;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.btnAliPay = btnAliPay;
    this.btnWechatPay = btnWechatPay;
    this.btnPay = btnPay;
    this.ivDismiss = ivDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is done
    // separately below, as attachToParent decides, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_pay2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPay2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a break leaves this block, id therefore
    // still names the view that was missing.
    missingId: {
      id = R.id.tvYearPrice;
      // findChildViewById searches below rootView. The views are checked in declaration order, and
      // the first null ends the search.
      TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      id = R.id.tvForeverPrice;
      TextView tvForeverPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverPrice == null) {
        break missingId;
      }

      id = R.id.tvForeverPriceAver;
      TextView tvForeverPriceAver = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverPriceAver == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.btnAliPay;
      CheckedTextView btnAliPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAliPay == null) {
        break missingId;
      }

      id = R.id.btnWechatPay;
      CheckedTextView btnWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatPay == null) {
        break missingId;
      }

      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new DialogVipPay2Binding((LinearLayout) rootView, tvYearPrice, tvForeverPrice, tvForeverPriceAver, tvHour, tvMinute, tvSecond, btnAliPay, btnWechatPay, btnPay, ivDismiss);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message; a
    // missing tvHour, for example, is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
