/*
 * Binds item_more_collections_layout to typed public fields: a ConstraintLayout containing a
 * CardView, an ImageView and a TextView. The inflate overloads create the tree and call bind. bind
 * looks up cardView, coverImg and coverNameTv in that order beneath the root. It either returns a
 * holder with all three set or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.torsavel.module_picture_read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_picture_read.R;

public final class ItemMoreCollectionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView coverNameTv;

  private ItemMoreCollectionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView coverImg, @NonNull TextView coverNameTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.coverImg = coverImg;
    this.coverNameTv = coverNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreCollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreCollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout params. false leaves attaching to addView below.
    View root = inflater.inflate(R.layout.item_more_collections_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreCollectionsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because cardView is checked first, a layout missing every child reports cardView in the
    // error.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.coverNameTv;
      TextView coverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coverNameTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is some other view type.
      return new ItemMoreCollectionsLayoutBinding((ConstraintLayout) rootView, cardView, coverImg,
          coverNameTv);
    }
    // getResourceName converts the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
