/*
 * Binds the views of the activity_primary_school_word layout, a TabLayout and a ViewPager2 under a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which finds both
 * children by id and wraps them with the root in one holder of final references, or throws naming
 * the first id not found.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltabex.module_primary_school_fj.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPrimarySchoolWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbGrade;

  @NonNull
  public final ViewPager2 vpWord;

  private ActivityPrimarySchoolWordBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tbGrade, @NonNull ViewPager2 vpWord) {
    this.rootView = rootView;
    this.tbGrade = tbGrade;
    this.vpWord = vpWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrimarySchoolWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrimarySchoolWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params here; attachment happens below so that bind
    // gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_primary_school_word, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrimarySchoolWordBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tb_grade;
      TabLayout tbGrade = ViewBindings.findChildViewById(rootView, id);
      if (tbGrade == null) {
        break missingId;
      }

      // If tb_grade was found but this lookup fails, id is R.id.vpWord at the break and the
      // message names vpWord.
      id = R.id.vpWord;
      ViewPager2 vpWord = ViewBindings.findChildViewById(rootView, id);
      if (vpWord == null) {
        break missingId;
      }

      return new ActivityPrimarySchoolWordBinding((LinearLayout) rootView, tbGrade, vpWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
