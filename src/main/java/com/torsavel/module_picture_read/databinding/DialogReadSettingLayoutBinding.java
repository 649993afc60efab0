/*
 * Gives typed access to the views of R.layout.dialog_read_setting_layout, including three included
 * sub-layouts. inflate builds the tree and passes its root to bind. bind looks up each child by id
 * in a fixed order. For each include it finds the include's root and immediately builds a nested
 * IncludeCountSettingLayoutBinding from it. All sixteen results, plus the root, go into final
 * fields through the private constructor. A missing id makes bind throw with that id's name, and
 * nothing is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_picture_read.R;

public final class DialogReadSettingLayoutBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built in bind by calling IncludeCountSettingLayoutBinding.bind on the view under
   * R.id.include_page_turning. includePlayCount and includeReport are built the same way from
   * their own ids, so each wraps its own set of views.
   */
  @NonNull
  public final IncludeCountSettingLayoutBinding includePageTurning;

  @NonNull
  public final IncludeCountSettingLayoutBinding includePlayCount;

  @NonNull
  public final IncludeCountSettingLayoutBinding includeReport;

  @NonNull
  public final ConstraintLayout pageTurningCl;

  @NonNull
  public final TextView pageTurningTv;

  @NonNull
  public final ConstraintLayout playCountCl;

  @NonNull
  public final TextView playCountTv;

  @NonNull
  public final ImageView quitImg;

  @NonNull
  public final ConstraintLayout rateCl;

  /**
   * Holds the RecyclerView found under R.id.rate_recycler. bind sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rateRecycler;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final ConstraintLayout reportCl;

  @NonNull
  public final TextView reportTv;

  @NonNull
  public final ConstraintLayout translateCl;

  /**
   * Holds a platform Switch, not a compat switch, matching the class the lookup casts to.
   */
  @NonNull
  public final Switch translateSwitch;

  @NonNull
  public final TextView translateTv;

  /**
   * Private, so instances only come from bind after every lookup and nested bind has succeeded.
   */
  private DialogReadSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCountSettingLayoutBinding includePageTurning,
      @NonNull IncludeCountSettingLayoutBinding includePlayCount,
      @NonNull IncludeCountSettingLayoutBinding includeReport,
      @NonNull ConstraintLayout pageTurningCl, @NonNull TextView pageTurningTv,
      @NonNull ConstraintLayout playCountCl, @NonNull TextView playCountTv,
      @NonNull ImageView quitImg, @NonNull ConstraintLayout rateCl,
      @NonNull RecyclerView rateRecycler, @NonNull TextView rateTv,
      @NonNull ConstraintLayout reportCl, @NonNull TextView reportTv,
      @NonNull ConstraintLayout translateCl, @NonNull Switch translateSwitch,
      @NonNull TextView translateTv) {
    this.rootView = rootView;
    this.includePageTurning = includePageTurning;
    this.includePlayCount = includePlayCount;
    this.includeReport = includeReport;
    this.pageTurningCl = pageTurningCl;
    this.pageTurningTv = pageTurningTv;
    this.playCountCl = playCountCl;
    this.playCountTv = playCountTv;
    this.quitImg = quitImg;
    this.rateCl = rateCl;
    this.rateRecycler = rateRecycler;
    this.rateTv = rateTv;
    this.reportCl = reportCl;
    this.reportTv = reportTv;
    this.translateCl = translateCl;
    this.translateSwitch = translateSwitch;
    this.translateTv = translateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs. Attaching
    // is done by the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_read_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadSettingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the throw below. Reaching the return means all thirteen views
    // and all three includes were found.
    missingId: {
      // id is set before each lookup, so after a break it still names the id that was not found.
      // Includes are checked first, so a missing include_report is reported ahead of a missing
      // translate_tv.
      id = R.id.include_page_turning;
      // The include is fetched as a plain View because only its root is needed here. Its children
      // are resolved by the nested bind.
      View includePageTurning = ViewBindings.findChildViewById(rootView, id);
      if (includePageTurning == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups. Any exception it throws is not
      // caught here, so it leaves this method and stops the later checks.
      IncludeCountSettingLayoutBinding binding_includePageTurning = IncludeCountSettingLayoutBinding.bind(includePageTurning);

      id = R.id.include_play_count;
      View includePlayCount = ViewBindings.findChildViewById(rootView, id);
      if (includePlayCount == null) {
        break missingId;
      }
      IncludeCountSettingLayoutBinding binding_includePlayCount = IncludeCountSettingLayoutBinding.bind(includePlayCount);

      id = R.id.include_report;
      View includeReport = ViewBindings.findChildViewById(rootView, id);
      if (includeReport == null) {
        break missingId;
      }
      IncludeCountSettingLayoutBinding binding_includeReport = IncludeCountSettingLayoutBinding.bind(includeReport);

      id = R.id.page_turning_cl;
      ConstraintLayout pageTurningCl = ViewBindings.findChildViewById(rootView, id);
      if (pageTurningCl == null) {
        break missingId;
      }

      id = R.id.page_turning_tv;
      TextView pageTurningTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTurningTv == null) {
        break missingId;
      }

      id = R.id.play_count_cl;
      ConstraintLayout playCountCl = ViewBindings.findChildViewById(rootView, id);
      if (playCountCl == null) {
        break missingId;
      }

      id = R.id.play_count_tv;
      TextView playCountTv = ViewBindings.findChildViewById(rootView, id);
      if (playCountTv == null) {
        break missingId;
      }

      // Searches only below this dialog's root, so sharing the quit_img id name with another
      // layout does not mix their views.
      id = R.id.quit_img;
      ImageView quitImg = ViewBindings.findChildViewById(rootView, id);
      if (quitImg == null) {
        break missingId;
      }

      id = R.id.rate_cl;
      ConstraintLayout rateCl = ViewBindings.findChildViewById(rootView, id);
      if (rateCl == null) {
        break missingId;
      }

      id = R.id.rate_recycler;
      RecyclerView rateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rateRecycler == null) {
        break missingId;
      }

      id = R.id.rate_tv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.report_cl;
      ConstraintLayout reportCl = ViewBindings.findChildViewById(rootView, id);
      if (reportCl == null) {
        break missingId;
      }

      id = R.id.report_tv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      id = R.id.translate_cl;
      ConstraintLayout translateCl = ViewBindings.findChildViewById(rootView, id);
      if (translateCl == null) {
        break missingId;
      }

      id = R.id.translate_switch;
      Switch translateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (translateSwitch == null) {
        break missingId;
      }

      id = R.id.translate_tv;
      TextView translateTv = ViewBindings.findChildViewById(rootView, id);
      if (translateTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogReadSettingLayoutBinding((ConstraintLayout) rootView, binding_includePageTurning,
          binding_includePlayCount, binding_includeReport, pageTurningCl, pageTurningTv,
          playCountCl, playCountTv, quitImg, rateCl, rateRecycler, rateTv, reportCl, reportTv,
          translateCl, translateSwitch, translateTv);
    }
    // Turns the failed id into its resource name and throws a NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
