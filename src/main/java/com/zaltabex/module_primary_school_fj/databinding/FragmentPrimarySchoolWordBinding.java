/*
 * Gives typed access to the fragment_primary_school_word layout, a LinearLayout root with one
 * RecyclerView inside. The one-argument inflate forwards to the three-argument form, which
 * inflates, attaches if asked and passes the root to bind. bind must find the RecyclerView by id
 * before the private constructor runs, and it is the only way to get an instance.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_primary_school_fj.R;

public final class FragmentPrimarySchoolWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWord;

  private FragmentPrimarySchoolWordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWord) {
    this.rootView = rootView;
    this.rvWord = rvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimarySchoolWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimarySchoolWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach here, so it returns the layout root for bind. A parent
    // passed here only shapes layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_primary_school_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimarySchoolWordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rvWord;
      RecyclerView rvWord = ViewBindings.findChildViewById(rootView, id);
      if (rvWord == null) {
        break missingId;
      }

      return new FragmentPrimarySchoolWordBinding((LinearLayout) rootView, rvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
