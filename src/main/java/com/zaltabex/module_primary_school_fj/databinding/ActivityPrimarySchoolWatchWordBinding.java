/*
 * Binds the views of the activity_primary_school_watch_word layout. inflate turns the layout into
 * a view tree and hands its root to bind. bind looks up each required child by id and stores it in
 * a final public field, or throws if one is absent. The object holds no state beyond these view
 * references, and getRoot returns the root.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_primary_school_fj.R;

public final class ActivityPrimarySchoolWatchWordBinding implements ViewBinding {
  /**
   * The top of the inflated tree, exposed through getRoot; bind casts it to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutVoice;

  @NonNull
  public final TextView tvFanyi;

  @NonNull
  public final TextView tvFayin;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvWord;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityPrimarySchoolWatchWordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutVoice, @NonNull TextView tvFanyi, @NonNull TextView tvFayin,
      @NonNull TextView tvNext, @NonNull TextView tvUp, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.layoutVoice = layoutVoice;
    this.tvFanyi = tvFanyi;
    this.tvFayin = tvFayin;
    this.tvNext = tvNext;
    this.tvUp = tvUp;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrimarySchoolWatchWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrimarySchoolWatchWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; attaching by hand below means bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_primary_school_watch_word, parent, false);
    // attachToParent may be true only with a non-null parent; the one-argument inflate passes null
    // and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrimarySchoolWatchWordBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent view is the one reported: with
      // layout_voice and tv_fanyi found but tv_fayin missing, id still holds R.id.tv_fayin when
      // the block is left.
      id = R.id.layout_voice;
      LinearLayout layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.tv_fanyi;
      TextView tvFanyi = ViewBindings.findChildViewById(rootView, id);
      if (tvFanyi == null) {
        break missingId;
      }

      id = R.id.tv_fayin;
      TextView tvFayin = ViewBindings.findChildViewById(rootView, id);
      if (tvFayin == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all six lookups succeed.
      return new ActivityPrimarySchoolWatchWordBinding((LinearLayout) rootView, layoutVoice,
          tvFanyi, tvFayin, tvNext, tvUp, tvWord);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
