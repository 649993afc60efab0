/*
 * Gives the Mine screen direct fields for the seventeen views of its layout: the user header
 * views, the action bar, the text rows, tvICP and vRedDot. inflate builds the view tree and passes
 * it to bind. bind looks each view up by id in a fixed order and returns a binding only when every
 * one was found; otherwise it throws an exception naming the first missing id. The fields are
 * final and set once in the private constructor, so a binding never holds a partial set of views.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zaltabex.libbasecoreui.widget.MyActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

/**
 * A view binding for the XML layout file fragment_user_mine.xml.
 */
public final class FragmentUserMineBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cvUserHead;

  @NonNull
  public final ImageView ivUserVipStatus;

  /**
   * A custom view from the base UI library, looked up the same way as the platform views.
   */
  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final TextView stAboutUs;

  @NonNull
  public final TextView stAllAgreement;

  @NonNull
  public final TextView stClearCache;

  @NonNull
  public final TextView stContactServer;

  @NonNull
  public final TextView stInfoCollectList;

  @NonNull
  public final TextView stReportFeedBack;

  @NonNull
  public final TextView stThirdSdkList;

  @NonNull
  public final TextView stToComment;

  @NonNull
  public final TextView stUserFeedBack;

  @NonNull
  public final ImageView stVipContainer;

  @NonNull
  public final TextView tvICP;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout userInfoContainer;

  /**
   * Held as a plain View, so without a cast only View methods such as setVisibility are available
   * on it.
   */
  @NonNull
  public final View vRedDot;

  /**
   * Private: bindings come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentUserMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView cvUserHead, @NonNull ImageView ivUserVipStatus, @NonNull MyActionBar myActionBar, @NonNull TextView stAboutUs, @NonNull TextView stAllAgreement, @NonNull TextView stClearCache, @NonNull TextView stContactServer, @NonNull TextView stInfoCollectList, @NonNull TextView stReportFeedBack, @NonNull TextView stThirdSdkList, @NonNull TextView stToComment, @NonNull TextView stUserFeedBack, @NonNull ImageView stVipContainer, @NonNull TextView tvICP, @NonNull TextView tvUserName, @NonNull LinearLayout userInfoContainer, @NonNull View vRedDot) {
    this.rootView = rootView;
    this.cvUserHead = cvUserHead;
    this.ivUserVipStatus = ivUserVipStatus;
    this.myActionBar = myActionBar;
    this.stAboutUs = stAboutUs;
    this.stAllAgreement = stAllAgreement;
    this.stClearCache = stClearCache;
    this.stContactServer = stContactServer;
    this.stInfoCollectList = stInfoCollectList;
    this.stReportFeedBack = stReportFeedBack;
    this.stThirdSdkList = stThirdSdkList;
    this.stToComment = stToComment;
    this.stUserFeedBack = stUserFeedBack;
    this.stVipContainer = stVipContainer;
    this.tvICP = tvICP;
    this.tvUserName = tvUserName;
    this.userInfoContainer = userInfoContainer;
    this.vRedDot = vRedDot;
  }

  /**
   * Returns the same root that bind received. With attachToParent true, it is already inside the
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout parameters until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters for the root. Attaching happens below,
    // only when attachToParent is true, and then parent must not be null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_user_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMineBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching. A break out of this labelled block therefore leaves
    // id naming the view that failed, which the code after the block reports.
    missingId: {
      id = R.id.cvUserHead;
      ImageView cvUserHead = ViewBindings.findChildViewById(rootView, id);
      if (cvUserHead == null) {
        break missingId;
      }

      id = R.id.ivUserVipStatus;
      ImageView ivUserVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVipStatus == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      // findChildViewById is generic, so the variable's declared type sets the cast. A view of
      // another class under this id would fail here with a ClassCastException.
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.stAboutUs;
      TextView stAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (stAboutUs == null) {
        break missingId;
      }

      id = R.id.stAllAgreement;
      TextView stAllAgreement = ViewBindings.findChildViewById(rootView, id);
      if (stAllAgreement == null) {
        break missingId;
      }

      id = R.id.stClearCache;
      TextView stClearCache = ViewBindings.findChildViewById(rootView, id);
      if (stClearCache == null) {
        break missingId;
      }

      id = R.id.stContactServer;
      TextView stContactServer = ViewBindings.findChildViewById(rootView, id);
      if (stContactServer == null) {
        break missingId;
      }

      id = R.id.stInfoCollectList;
      TextView stInfoCollectList = ViewBindings.findChildViewById(rootView, id);
      if (stInfoCollectList == null) {
        break missingId;
      }

      id = R.id.stReportFeedBack;
      TextView stReportFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (stReportFeedBack == null) {
        break missingId;
      }

      id = R.id.stThirdSdkList;
      TextView stThirdSdkList = ViewBindings.findChildViewById(rootView, id);
      if (stThirdSdkList == null) {
        break missingId;
      }

      id = R.id.stToComment;
      TextView stToComment = ViewBindings.findChildViewById(rootView, id);
      if (stToComment == null) {
        break missingId;
      }

      id = R.id.stUserFeedBack;
      TextView stUserFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (stUserFeedBack == null) {
        break missingId;
      }

      id = R.id.stVipContainer;
      ImageView stVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (stVipContainer == null) {
        break missingId;
      }

      id = R.id.tvICP;
      TextView tvICP = ViewBindings.findChildViewById(rootView, id);
      if (tvICP == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      LinearLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.vRedDot;
      View vRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRedDot == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded. A root that is not a LinearLayout
      // fails at this cast.
      return new FragmentUserMineBinding((LinearLayout) rootView, cvUserHead, ivUserVipStatus, myActionBar, stAboutUs, stAllAgreement, stClearCache, stContactServer, stInfoCollectList, stReportFeedBack, stThirdSdkList, stToComment, stUserFeedBack, stVipContainer, tvICP, tvUserName, userInfoContainer, vRedDot);
    }
    // The numeric id is turned into its resource name so the message says which view is absent,
    // e.g. the name of vRedDot when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
