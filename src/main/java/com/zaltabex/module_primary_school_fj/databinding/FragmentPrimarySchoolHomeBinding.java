/*
 * Binds the home screen layout: an ImageView, a ComposeView and five TextViews under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks up the
 * seven children by id in field order and returns a binding holding all of them. A missing child
 * stops the lookups and throws a NullPointerException with that child's resource name. The
 * ComposeView lets Jetpack Compose content sit inside this view-based layout, and the binding only
 * holds the reference to it.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_primary_school_fj.R;

public final class FragmentPrimarySchoolHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView Banner;

  /**
   * Only the host view is bound here; whatever it displays is set by the code that uses this
   * binding.
   */
  @NonNull
  public final ComposeView compose;

  @NonNull
  public final TextView tvGiant;

  @NonNull
  public final TextView tvGrammar;

  @NonNull
  public final TextView tvHome1;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWrite;

  private FragmentPrimarySchoolHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView Banner, @NonNull ComposeView compose, @NonNull TextView tvGiant,
      @NonNull TextView tvGrammar, @NonNull TextView tvHome1, @NonNull TextView tvWord,
      @NonNull TextView tvWrite) {
    this.rootView = rootView;
    this.Banner = Banner;
    this.compose = compose;
    this.tvGiant = tvGiant;
    this.tvGrammar = tvGrammar;
    this.tvHome1 = tvHome1;
    this.tvWord = tvWord;
    this.tvWrite = tvWrite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimarySchoolHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimarySchoolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout root that bind expects; attachToParent set
    // to true adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_primary_school_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimarySchoolHomeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Seven lookups run in this order and stop at the first null, so the exception names the
    // earliest missing view, not every missing one.
    missingId: {
      id = R.id.Banner;
      ImageView Banner = ViewBindings.findChildViewById(rootView, id);
      if (Banner == null) {
        break missingId;
      }

      id = R.id.compose;
      // If the view under the compose id is not a ComposeView, this generic lookup's assignment
      // throws a ClassCastException instead of breaking out of the block.
      ComposeView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.tvGiant;
      TextView tvGiant = ViewBindings.findChildViewById(rootView, id);
      if (tvGiant == null) {
        break missingId;
      }

      id = R.id.tvGrammar;
      TextView tvGrammar = ViewBindings.findChildViewById(rootView, id);
      if (tvGrammar == null) {
        break missingId;
      }

      // The field name tvHome1 differs from the id tv_home_1, so a failure message shows
      // tv_home_1, and searches for either name alone will miss the other.
      id = R.id.tv_home_1;
      TextView tvHome1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHome1 == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tvWrite;
      TextView tvWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvWrite == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null, which is what makes every @NonNull
      // field hold.
      return new FragmentPrimarySchoolHomeBinding((ConstraintLayout) rootView, Banner, compose,
          tvGiant, tvGrammar, tvHome1, tvWord, tvWrite);
    }
    // getResourceName yields the package:type/entry form of the id, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
