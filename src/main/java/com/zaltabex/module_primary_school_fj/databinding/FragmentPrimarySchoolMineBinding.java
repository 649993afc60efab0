/*
 * Binds the profile screen layout, which, unlike a ConstraintLayout-rooted layout, has a
 * LinearLayout root. The root holds a user info block, two ImageViews, four LinearLayout rows, a
 * name TextView and a RecyclerView. inflate builds the layout and gives the root to bind. bind
 * finds the nine children by id, in order, and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first id that was missing. getRoot returns
 * the LinearLayout, so callers that need the root's type get it without a cast.
 */
package com.zaltabex.module_primary_school_fj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_primary_school_fj.R;

public final class FragmentPrimarySchoolMineBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; bind throws a ClassCastException if the
   * layout root is any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ImageView ivTou;

  @NonNull
  public final LinearLayout llMyCollect;

  @NonNull
  public final LinearLayout llStudyData;

  @NonNull
  public final LinearLayout llVideoCollect;

  @NonNull
  public final LinearLayout llVideoHistory;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final RecyclerView rvMineTool;

  /**
   * Despite the tv prefix, this field is an ImageView, and bind looks it up as one, so treating it
   * as a TextView will not compile.
   */
  @NonNull
  public final ImageView tvVip;

  private FragmentPrimarySchoolMineBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clUserInfo, @NonNull ImageView ivTou,
      @NonNull LinearLayout llMyCollect, @NonNull LinearLayout llStudyData,
      @NonNull LinearLayout llVideoCollect, @NonNull LinearLayout llVideoHistory,
      @NonNull TextView mineName, @NonNull RecyclerView rvMineTool, @NonNull ImageView tvVip) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.ivTou = ivTou;
    this.llMyCollect = llMyCollect;
    this.llStudyData = llStudyData;
    this.llVideoCollect = llVideoCollect;
    this.llVideoHistory = llVideoHistory;
    this.mineName = mineName;
    this.rvMineTool = rvMineTool;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimarySchoolMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimarySchoolMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the LinearLayout itself; when attachToParent is true, it is
    // then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_primary_school_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimarySchoolMineBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Several ids here use underscores while their fields use camel case, for example
      // cl_user_info for clUserInfo and rv_mine_tool for rvMineTool, and error messages show the
      // id form.
      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_tou;
      ImageView ivTou = ViewBindings.findChildViewById(rootView, id);
      if (ivTou == null) {
        break missingId;
      }

      id = R.id.llMyCollect;
      LinearLayout llMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (llMyCollect == null) {
        break missingId;
      }

      id = R.id.llStudyData;
      LinearLayout llStudyData = ViewBindings.findChildViewById(rootView, id);
      if (llStudyData == null) {
        break missingId;
      }

      id = R.id.llVideoCollect;
      LinearLayout llVideoCollect = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCollect == null) {
        break missingId;
      }

      id = R.id.llVideoHistory;
      LinearLayout llVideoHistory = ViewBindings.findChildViewById(rootView, id);
      if (llVideoHistory == null) {
        break missingId;
      }

      id = R.id.mine_name;
      // Bound through the id mine_name; the field keeps the same words in camel case.
      TextView mineName = ViewBindings.findChildViewById(rootView, id);
      if (mineName == null) {
        break missingId;
      }

      id = R.id.rv_mine_tool;
      RecyclerView rvMineTool = ViewBindings.findChildViewById(rootView, id);
      if (rvMineTool == null) {
        break missingId;
      }

      id = R.id.tvVip;
      // The local type makes the generic lookup cast to ImageView, so a different widget under
      // this id throws a ClassCastException instead of reaching the missing-id path.
      ImageView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast to LinearLayout rather than
      // looked up.
      return new FragmentPrimarySchoolMineBinding((LinearLayout) rootView, clUserInfo, ivTou,
          llMyCollect, llStudyData, llVideoCollect, llVideoHistory, mineName, rvMineTool, tvVip);
    }
    // Only a failed lookup reaches this point, so id is the one that came back null, and its
    // resource name makes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
