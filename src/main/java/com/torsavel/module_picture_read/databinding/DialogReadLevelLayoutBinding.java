/*
 * Gives typed access to the views of R.layout.dialog_read_level_layout. inflate builds the tree
 * and hands its root to bind. bind resolves seven children by id: a nested ConstraintLayout, five
 * level TextViews and a quit ImageView. It stores them in final fields, so a binding never changes
 * after construction. If any id is absent, bind throws and names the first one it missed.
 */
package com.torsavel.module_picture_read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_picture_read.R;

public final class DialogReadLevelLayoutBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout below the root, found by R.id.contextCl. It is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contextCl;

  /**
   * level0Tv through level4Tv are five separate fields rather than an array, so code that picks
   * one by a level number must map that number to a field itself.
   */
  @NonNull
  public final TextView level0Tv;

  @NonNull
  public final TextView level1Tv;

  @NonNull
  public final TextView level2Tv;

  @NonNull
  public final TextView level3Tv;

  @NonNull
  public final TextView level4Tv;

  @NonNull
  public final ImageView quitImg;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogReadLevelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contextCl, @NonNull TextView level0Tv, @NonNull TextView level1Tv,
      @NonNull TextView level2Tv, @NonNull TextView level3Tv, @NonNull TextView level4Tv,
      @NonNull ImageView quitImg) {
    this.rootView = rootView;
    this.contextCl = contextCl;
    this.level0Tv = level0Tv;
    this.level1Tv = level1Tv;
    this.level2Tv = level2Tv;
    this.level3Tv = level3Tv;
    this.level4Tv = level4Tv;
    this.quitImg = quitImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root comes back for bind. If attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_read_level_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadLevelLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check skips the return and falls through to the throw.
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was not found.
      // With level2_tv and quit_img both missing, the message names level2_tv, because it is
      // checked first.
      id = R.id.contextCl;
      ConstraintLayout contextCl = ViewBindings.findChildViewById(rootView, id);
      if (contextCl == null) {
        break missingId;
      }

      id = R.id.level0_tv;
      TextView level0Tv = ViewBindings.findChildViewById(rootView, id);
      if (level0Tv == null) {
        break missingId;
      }

      id = R.id.level1_tv;
      TextView level1Tv = ViewBindings.findChildViewById(rootView, id);
      if (level1Tv == null) {
        break missingId;
      }

      id = R.id.level2_tv;
      TextView level2Tv = ViewBindings.findChildViewById(rootView, id);
      if (level2Tv == null) {
        break missingId;
      }

      id = R.id.level3_tv;
      TextView level3Tv = ViewBindings.findChildViewById(rootView, id);
      if (level3Tv == null) {
        break missingId;
      }

      id = R.id.level4_tv;
      TextView level4Tv = ViewBindings.findChildViewById(rootView, id);
      if (level4Tv == null) {
        break missingId;
      }

      id = R.id.quit_img;
      ImageView quitImg = ViewBindings.findChildViewById(rootView, id);
      if (quitImg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new DialogReadLevelLayoutBinding((ConstraintLayout) rootView, contextCl, level0Tv,
          level1Tv, level2Tv, level3Tv, level4Tv, quitImg);
    }
    // Builds the error from the resource name of the failed id and throws it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
