/*
 * Binds the activity_translate_tr layout: a LinearLayout root and twenty-five views found by id.
 * Seventeen are TextViews. The other eight are the FrameLayout clMain, the LinearLayouts
 * clHistory, clTrans and clTransResult, the RecyclerView rvHistory, the EditText etContent, the
 * ProgressBar pbWait and the ComposeView compose. inflate builds the view tree and passes it to
 * bind. bind resolves every id and only then calls the private constructor, so each public field
 * is set exactly once and is never null.
 */
package com.example.module_yd_translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_yd_translate.R;

public final class ActivityTranslateTrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvLangFrom;

  @NonNull
  public final TextView ivExchange;

  @NonNull
  public final TextView tvLangTo;

  @NonNull
  public final FrameLayout clMain;

  @NonNull
  public final LinearLayout clHistory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView ivPzfy;

  @NonNull
  public final TextView ivYyfy;

  @NonNull
  public final TextView icWdfy;

  @NonNull
  public final TextView icZwpg;

  @NonNull
  public final TextView ivMoreHistory;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final LinearLayout clTrans;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView ivClear;

  @NonNull
  public final ProgressBar pbWait;

  @NonNull
  public final TextView ivTranslate;

  @NonNull
  public final LinearLayout clTransResult;

  @NonNull
  public final TextView tvTransResult;

  @NonNull
  public final TextView ivCopy;

  @NonNull
  public final TextView ivShare;

  @NonNull
  public final TextView ivPlay;

  @NonNull
  public final TextView ivLike;

  @NonNull
  public final ComposeView compose;

  /**
   * Takes the views in the same order bind looks them up. Since many parameters are TextViews,
   * reordering one side without the other would silently swap fields of the same type.
   */
  private ActivityTranslateTrBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBack, @NonNull TextView tvLangFrom, @NonNull TextView ivExchange, @NonNull TextView tvLangTo, @NonNull FrameLayout clMain, @NonNull LinearLayout clHistory, @NonNull TextView tvContent, @NonNull TextView ivPzfy, @NonNull TextView ivYyfy, @NonNull TextView icWdfy, @NonNull TextView icZwpg, @NonNull TextView ivMoreHistory, @NonNull RecyclerView rvHistory, @NonNull LinearLayout clTrans, @NonNull EditText etContent, @NonNull TextView ivClear, @NonNull ProgressBar pbWait, @NonNull TextView ivTranslate, @NonNull LinearLayout clTransResult, @NonNull TextView tvTransResult, @NonNull TextView ivCopy, @NonNull TextView ivShare, @NonNull TextView ivPlay, @NonNull TextView ivLike, @NonNull ComposeView compose) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvLangFrom = tvLangFrom;
    this.ivExchange = ivExchange;
    this.tvLangTo = tvLangTo;
    this.clMain = clMain;
    this.clHistory = clHistory;
    this.tvContent = tvContent;
    this.ivPzfy = ivPzfy;
    this.ivYyfy = ivYyfy;
    this.icWdfy = icWdfy;
    this.icZwpg = icZwpg;
    this.ivMoreHistory = ivMoreHistory;
    this.rvHistory = rvHistory;
    this.clTrans = clTrans;
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.pbWait = pbWait;
    this.ivTranslate = ivTranslate;
    this.clTransResult = clTransResult;
    this.tvTransResult = tvTransResult;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.ivPlay = ivPlay;
    this.ivLike = ivLike;
    this.compose = compose;
  }

  /**
   * Returns the LinearLayout itself, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateTrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached for the caller to attach, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateTrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // and the parent only provides layout params; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_translate_tr, parent, false);
    // Requires a non-null parent; a null one throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateTrBinding bind(@NonNull View rootView) {
    // Each lookup searches the root's descendants by id. A match of the wrong view class throws
    // ClassCastException at the assignment rather than returning null.
    TextView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
    TextView tvLangFrom = ViewBindings.findChildViewById(rootView, R.id.tvLangFrom);
    TextView ivExchange = ViewBindings.findChildViewById(rootView, R.id.ivExchange);
    TextView tvLangTo = ViewBindings.findChildViewById(rootView, R.id.tvLangTo);
    // clMain is a FrameLayout, unlike the LinearLayout containers below, so changing its element
    // in the layout must be mirrored here, or the cast fails.
    FrameLayout clMain = ViewBindings.findChildViewById(rootView, R.id.clMain);
    LinearLayout clHistory = ViewBindings.findChildViewById(rootView, R.id.clHistory);
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
    TextView ivPzfy = ViewBindings.findChildViewById(rootView, R.id.ivPzfy);
    TextView ivYyfy = ViewBindings.findChildViewById(rootView, R.id.ivYyfy);
    TextView icWdfy = ViewBindings.findChildViewById(rootView, R.id.icWdfy);
    TextView icZwpg = ViewBindings.findChildViewById(rootView, R.id.icZwpg);
    TextView ivMoreHistory = ViewBindings.findChildViewById(rootView, R.id.ivMoreHistory);
    RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, R.id.rvHistory);
    LinearLayout clTrans = ViewBindings.findChildViewById(rootView, R.id.clTrans);
    // etContent is the only EditText; the other views that show text are plain TextViews.
    EditText etContent = ViewBindings.findChildViewById(rootView, R.id.etContent);
    TextView ivClear = ViewBindings.findChildViewById(rootView, R.id.ivClear);
    ProgressBar pbWait = ViewBindings.findChildViewById(rootView, R.id.pbWait);
    TextView ivTranslate = ViewBindings.findChildViewById(rootView, R.id.ivTranslate);
    LinearLayout clTransResult = ViewBindings.findChildViewById(rootView, R.id.clTransResult);
    TextView tvTransResult = ViewBindings.findChildViewById(rootView, R.id.tvTransResult);
    TextView ivCopy = ViewBindings.findChildViewById(rootView, R.id.ivCopy);
    TextView ivShare = ViewBindings.findChildViewById(rootView, R.id.ivShare);
    TextView ivPlay = ViewBindings.findChildViewById(rootView, R.id.ivPlay);
    TextView ivLike = ViewBindings.findChildViewById(rootView, R.id.ivLike);
    // compose is found by id like the classic views, so a ComposeView is bound the same way as any
    // View.
    ComposeView compose = ViewBindings.findChildViewById(rootView, R.id.compose);
    // All twenty-five results are checked in one condition, so a layout lacking any id fails
    // before construction, with a message naming only the layout and not the id.
    if (ivBack == null || tvLangFrom == null || ivExchange == null || tvLangTo == null || clMain == null || clHistory == null || tvContent == null || ivPzfy == null || ivYyfy == null || icWdfy == null || icZwpg == null || ivMoreHistory == null || rvHistory == null || clTrans == null || etContent == null || ivClear == null || pbWait == null || ivTranslate == null || clTransResult == null || tvTransResult == null || ivCopy == null || ivShare == null || ivPlay == null || ivLike == null || compose == null) {
      throw new NullPointerException("activity_translate_tr lacks a bound view");
    }
    // The root cast assumes the layout's top element is a LinearLayout.
    return new ActivityTranslateTrBinding((LinearLayout) rootView, ivBack, tvLangFrom, ivExchange, tvLangTo, clMain, clHistory, tvContent, ivPzfy, ivYyfy, icWdfy, icZwpg, ivMoreHistory, rvHistory, clTrans, etContent, ivClear, pbWait, ivTranslate, clTransResult, tvTransResult, ivCopy, ivShare, ivPlay, ivLike, compose);
  }
}
