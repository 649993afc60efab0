/*
 * Binds the four views of one item_evaluate row, an image and three texts, to final fields. bind
 * throws if any of them is absent, so code using the binding needs no null checks.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

/**
 * A view binding for the XML layout file item_evaluate.xml.
 */
public final class ItemEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView text;

  private ItemEvaluateBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView tvName, @NonNull TextView tvMarket, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.tvName = tvName;
    this.tvMarket = tvMarket;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no container layout parameters. Use the three-argument form
    // when the row goes into a list or another ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the check below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, which is the missing one when a break fires. With
    // tvMarket absent, for example, image and tvName are found and the exception names tvMarket.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvMarket;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemEvaluateBinding((LinearLayout) rootView, image, tvName, tvMarket, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
