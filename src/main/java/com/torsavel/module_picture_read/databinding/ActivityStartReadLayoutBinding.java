/*
 * Gives typed access to the views of R.layout.activity_start_read_layout. inflate builds the view
 * tree and hands its root to bind. bind looks up twelve child views by id and passes them, with
 * the root, to the private constructor. Every field is final and set once, so a binding always
 * reflects the tree it was built from. bind either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package com.torsavel.module_picture_read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_picture_read.R;
import com.torsavel.module_point_reading.custom.NoSlideViewPager;

public final class ActivityStartReadLayoutBinding implements ViewBinding {
  /**
   * Layout root, reachable only through getRoot. bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView historyImg;

  @NonNull
  public final Switch passiveListeningSwitch;

  @NonNull
  public final TextView passiveListeningTv;

  @NonNull
  public final ImageView playStatusImg;

  @NonNull
  public final ConstraintLayout recordStatusCl;

  @NonNull
  public final ImageView recordStatusImg;

  @NonNull
  public final TextView recordStatusTv;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final ConstraintLayout translateResultCl;

  @NonNull
  public final TextView translateResultTv;

  /**
   * The generic lookup in bind casts to NoSlideViewPager, so a different class under R.id.viewpage
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NoSlideViewPager viewpage;

  /**
   * Private, so instances come only from bind, which passes every view only after checking it is
   * non-null.
   */
  private ActivityStartReadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull ImageView historyImg,
      @NonNull Switch passiveListeningSwitch, @NonNull TextView passiveListeningTv,
      @NonNull ImageView playStatusImg, @NonNull ConstraintLayout recordStatusCl,
      @NonNull ImageView recordStatusImg, @NonNull TextView recordStatusTv,
      @NonNull ImageView settingImg, @NonNull ConstraintLayout translateResultCl,
      @NonNull TextView translateResultTv, @NonNull NoSlideViewPager viewpage) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.historyImg = historyImg;
    this.passiveListeningSwitch = passiveListeningSwitch;
    this.passiveListeningTv = passiveListeningTv;
    this.playStatusImg = playStatusImg;
    this.recordStatusCl = recordStatusCl;
    this.recordStatusImg = recordStatusImg;
    this.recordStatusTv = recordStatusTv;
    this.settingImg = settingImg;
    this.translateResultCl = translateResultCl;
    this.translateResultTv = translateResultTv;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the layout root, and bind needs the layout root. Passing parent still lets
    // the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.activity_start_read_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartReadLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so reaching the return means
    // all twelve views were found.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      // Lookups run in this order, so only the first missing id is reported. For example, with
      // both back_img and setting_img absent, the message names back_img.
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.history_img;
      ImageView historyImg = ViewBindings.findChildViewById(rootView, id);
      if (historyImg == null) {
        break missingId;
      }

      id = R.id.passive_listening_switch;
      Switch passiveListeningSwitch = ViewBindings.findChildViewById(rootView, id);
      if (passiveListeningSwitch == null) {
        break missingId;
      }

      id = R.id.passive_listening_tv;
      TextView passiveListeningTv = ViewBindings.findChildViewById(rootView, id);
      if (passiveListeningTv == null) {
        break missingId;
      }

      id = R.id.play_status_img;
      ImageView playStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (playStatusImg == null) {
        break missingId;
      }

      id = R.id.record_status_cl;
      ConstraintLayout recordStatusCl = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusCl == null) {
        break missingId;
      }

      id = R.id.record_status_img;
      ImageView recordStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusImg == null) {
        break missingId;
      }

      id = R.id.record_status_tv;
      TextView recordStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusTv == null) {
        break missingId;
      }

      id = R.id.setting_img;
      ImageView settingImg = ViewBindings.findChildViewById(rootView, id);
      if (settingImg == null) {
        break missingId;
      }

      id = R.id.translate_result_cl;
      ConstraintLayout translateResultCl = ViewBindings.findChildViewById(rootView, id);
      if (translateResultCl == null) {
        break missingId;
      }

      id = R.id.translate_result_tv;
      TextView translateResultTv = ViewBindings.findChildViewById(rootView, id);
      if (translateResultTv == null) {
        break missingId;
      }

      id = R.id.viewpage;
      NoSlideViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityStartReadLayoutBinding((ConstraintLayout) rootView, backImg, historyImg,
          passiveListeningSwitch, passiveListeningTv, playStatusImg, recordStatusCl,
          recordStatusImg, recordStatusTv, settingImg, translateResultCl, translateResultTv,
          viewpage);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
