/*
 * Binds the nine child views of activity_picture_read_layout to typed fields. inflate loads the
 * layout and passes its root to bind, which finds each child by ID and builds the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first missing ID.
 * The root must be a ConstraintLayout, and the fields never change after construction.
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
import androidx.viewpager.widget.ViewPager;

import com.torsavel.module_picture_read.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPictureReadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView changMangerImg;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ConstraintLayout introductionCl;

  @NonNull
  public final TextView introductionTv;

  @NonNull
  public final ImageView tipImg;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which checks that every argument is non-null.
   */
  private ActivityPictureReadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull ImageView changMangerImg,
      @NonNull MagicIndicator indicator, @NonNull ConstraintLayout introductionCl,
      @NonNull TextView introductionTv, @NonNull ImageView tipImg,
      @NonNull ConstraintLayout topCl, @NonNull TextView topTv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.changMangerImg = changMangerImg;
    this.indicator = indicator;
    this.introductionCl = introductionCl;
    this.introductionTv = introductionTv;
    this.tipImg = tipImg;
    this.topCl = topCl;
    this.topTv = topTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root stays unattached until the caller adds it to a container or sets it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with that container's layout params, while
    // attachToRoot false keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.activity_picture_read_layout, parent, false);
    if (attachToParent) {
      // Attaching after inflating means the binding is built from root either way; a null parent
      // with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureReadLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return, so control only falls to the error path
    // when a lookup fails.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.chang_manger_img;
      ImageView changMangerImg = ViewBindings.findChildViewById(rootView, id);
      if (changMangerImg == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.introduction_cl;
      ConstraintLayout introductionCl = ViewBindings.findChildViewById(rootView, id);
      if (introductionCl == null) {
        break missingId;
      }

      id = R.id.introduction_tv;
      TextView introductionTv = ViewBindings.findChildViewById(rootView, id);
      if (introductionTv == null) {
        break missingId;
      }

      // Lookups go in this order, so with tip_img and viewPager both missing, the exception names
      // only tip_img.
      id = R.id.tip_img;
      ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.top_cl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.top_tv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; casting a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ActivityPictureReadLayoutBinding((ConstraintLayout) rootView, backImg,
          changMangerImg, indicator, introductionCl, introductionTv, tipImg, topCl, topTv,
          viewPager);
    }
    // Converts the numeric ID to its resource name, so the message reads Missing required view
    // with ID: followed by package:id/viewPager when viewPager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
