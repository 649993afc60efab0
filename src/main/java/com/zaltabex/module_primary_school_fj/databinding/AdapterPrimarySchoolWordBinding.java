/*
 * Holds typed references to the views of a word list item: a container, a voice icon and three
 * text views. Callers either call inflate, which builds the layout and passes its root to bind, or
 * call bind on a root they already have. bind looks up each child by id in a fixed order. It
 * either returns a binding whose fields point at all of them or throws, naming the first id it
 * could not find. The root must be a ConstraintLayout, because both bind and getRoot treat it as
 * one.
 */
package com.zaltabex.module_primary_school_fj.databinding;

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

import com.zaltabex.module_primary_school_fj.R;

public final class AdapterPrimarySchoolWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this name.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFayin;

  @NonNull
  public final TextView tvWord;

  private AdapterPrimarySchoolWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivVoice, @NonNull TextView tvDesc,
      @NonNull TextView tvFayin, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivVoice = ivVoice;
    this.tvDesc = tvDesc;
    this.tvFayin = tvFayin;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPrimarySchoolWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPrimarySchoolWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attach is false
    // because attaching here would return the parent rather than the new root that bind needs;
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_primary_school_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPrimarySchoolWordBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id on the
    // first view that was not found, and the later lookups are skipped.
    missingId: {
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fayin;
      TextView tvFayin = ViewBindings.findChildViewById(rootView, id);
      if (tvFayin == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new AdapterPrimarySchoolWordBinding((ConstraintLayout) rootView, clItem, ivVoice,
          tvDesc, tvFayin, tvWord);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
