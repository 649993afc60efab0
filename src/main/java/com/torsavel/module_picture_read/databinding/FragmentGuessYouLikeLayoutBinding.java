/*
 * Gives typed access to R.layout.fragment_guess_you_like_layout. inflate builds the view tree and
 * passes its root to bind. bind looks up a TextView and a RecyclerView by id and stores them, with
 * the root, in final fields. bind returns a complete binding or throws, naming the first id it
 * could not find.
 */
package com.torsavel.module_picture_read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_picture_read.R;

public final class FragmentGuessYouLikeLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind requires the root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guessLikeTv;

  /**
   * Holds the RecyclerView found under R.id.recycler. No adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recycler;

  private FragmentGuessYouLikeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guessLikeTv, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.guessLikeTv = guessLikeTv;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuessYouLikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuessYouLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root reaches bind. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_guess_you_like_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuessYouLikeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing id in it. guess_like_tv is
      // checked before recycler, so it is the one reported when both are missing.
      id = R.id.guess_like_tv;
      TextView guessLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (guessLikeTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentGuessYouLikeLayoutBinding((ConstraintLayout) rootView, guessLikeTv,
          recycler);
    }
    // Converts the failed id to its resource name and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
