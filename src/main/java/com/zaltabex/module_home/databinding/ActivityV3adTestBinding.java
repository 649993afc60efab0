/*
 * View binding for the activity_v3ad_test layout: inflate builds the view tree, bind finds each
 * required child by id, and the constructor keeps them in final fields. A missing child stops
 * binding with an exception naming its id, so the layout and these fields must keep the same ids
 * and view types.
 */
package com.zaltabex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_home.R;

/**
 * Binding for activity_v3ad_test (the ad test bench): a ScrollView root with the test buttons and the three ad
 * containers.
 */
public final class ActivityV3adTestBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts it to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Three FrameLayout containers, each bound from the id of the same name.
   */
  @NonNull
  public final FrameLayout flAdBannerContainer;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flAdSplashContainer;

  /**
   * TextViews bound from the ids of the same name; bind requires each of them.
   */
  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvP1;

  @NonNull
  public final TextView tvP2;

  @NonNull
  public final TextView tvP3;

  @NonNull
  public final TextView tvP4;

  @NonNull
  public final TextView tvP5;

  @NonNull
  public final TextView tvShowBannerAd;

  @NonNull
  public final TextView tvShowFullAd;

  @NonNull
  public final TextView tvShowFullAd1;

  @NonNull
  public final TextView tvShowInfoAd;

  @NonNull
  public final TextView tvShowInsertAd;

  @NonNull
  public final TextView tvShowInsertAd1;

  @NonNull
  public final TextView tvShowRewardAd;

  @NonNull
  public final TextView tvShowSplashAd;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityV3adTestBinding(@NonNull ScrollView rootView, @NonNull FrameLayout flAdBannerContainer, @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flAdSplashContainer, @NonNull TextView tvNeedPay, @NonNull TextView tvP1, @NonNull TextView tvP2, @NonNull TextView tvP3, @NonNull TextView tvP4, @NonNull TextView tvP5, @NonNull TextView tvShowBannerAd, @NonNull TextView tvShowFullAd, @NonNull TextView tvShowFullAd1, @NonNull TextView tvShowInfoAd, @NonNull TextView tvShowInsertAd, @NonNull TextView tvShowInsertAd1, @NonNull TextView tvShowRewardAd, @NonNull TextView tvShowSplashAd) {
    this.rootView = rootView;
    this.flAdBannerContainer = flAdBannerContainer;
    this.flAdContainer = flAdContainer;
    this.flAdSplashContainer = flAdSplashContainer;
    this.tvNeedPay = tvNeedPay;
    this.tvP1 = tvP1;
    this.tvP2 = tvP2;
    this.tvP3 = tvP3;
    this.tvP4 = tvP4;
    this.tvP5 = tvP5;
    this.tvShowBannerAd = tvShowBannerAd;
    this.tvShowFullAd = tvShowFullAd;
    this.tvShowFullAd1 = tvShowFullAd1;
    this.tvShowInfoAd = tvShowInfoAd;
    this.tvShowInsertAd = tvShowInsertAd;
    this.tvShowInsertAd1 = tvShowInsertAd1;
    this.tvShowRewardAd = tvShowRewardAd;
    this.tvShowSplashAd = tvShowSplashAd;
  }

  /**
   * Returns the root as a ScrollView, narrower than the View the interface declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityV3adTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityV3adTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent; it is added by hand
    // so bind always gets the root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_v3ad_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityV3adTestBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so the error after the block can name the view that was missing.
    int id;
    // Any lookup that finds nothing breaks out of this labeled block and skips the return; only a
    // full set of views reaches the constructor.
    missingId: {
      // Lookups go in alphabetical order of id name, so when several views are missing the first
      // in that order is reported.
      id = R.id.flAdBannerContainer;
      // Searches below the root for the id, returning null when no view has it.
      FrameLayout flAdBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdBannerContainer == null) {
        break missingId;
      }

      id = R.id.flAdContainer;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.flAdSplashContainer;
      FrameLayout flAdSplashContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdSplashContainer == null) {
        break missingId;
      }

      id = R.id.tvNeedPay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      // tvP1 to tvP5 are looked up one by one like the rest; none of them is optional.
      id = R.id.tvP1;
      TextView tvP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvP1 == null) {
        break missingId;
      }

      id = R.id.tvP2;
      TextView tvP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvP2 == null) {
        break missingId;
      }

      id = R.id.tvP3;
      TextView tvP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvP3 == null) {
        break missingId;
      }

      id = R.id.tvP4;
      TextView tvP4 = ViewBindings.findChildViewById(rootView, id);
      if (tvP4 == null) {
        break missingId;
      }

      id = R.id.tvP5;
      TextView tvP5 = ViewBindings.findChildViewById(rootView, id);
      if (tvP5 == null) {
        break missingId;
      }

      id = R.id.tvShowBannerAd;
      TextView tvShowBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBannerAd == null) {
        break missingId;
      }

      id = R.id.tvShowFullAd;
      TextView tvShowFullAd = ViewBindings.findChildViewById(rootView, id);
      if (tvShowFullAd == null) {
        break missingId;
      }

      id = R.id.tvShowFullAd1;
      TextView tvShowFullAd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowFullAd1 == null) {
        break missingId;
      }

      id = R.id.tvShowInfoAd;
      TextView tvShowInfoAd = ViewBindings.findChildViewById(rootView, id);
      if (tvShowInfoAd == null) {
        break missingId;
      }

      id = R.id.tvShowInsertAd;
      TextView tvShowInsertAd = ViewBindings.findChildViewById(rootView, id);
      if (tvShowInsertAd == null) {
        break missingId;
      }

      id = R.id.tvShowInsertAd1;
      TextView tvShowInsertAd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowInsertAd1 == null) {
        break missingId;
      }

      id = R.id.tvShowRewardAd;
      TextView tvShowRewardAd = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRewardAd == null) {
        break missingId;
      }

      id = R.id.tvShowSplashAd;
      TextView tvShowSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (tvShowSplashAd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new ActivityV3adTestBinding((ScrollView) rootView, flAdBannerContainer, flAdContainer, flAdSplashContainer, tvNeedPay, tvP1, tvP2, tvP3, tvP4, tvP5, tvShowBannerAd, tvShowFullAd, tvShowFullAd1, tvShowInfoAd, tvShowInsertAd, tvShowInsertAd1, tvShowRewardAd, tvShowSplashAd);
    }
    // getResourceName gives the full name of the missing id, package and type included, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
