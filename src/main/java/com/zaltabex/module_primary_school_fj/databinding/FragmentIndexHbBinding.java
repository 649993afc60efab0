/*
 * Binds a screen layout with a ConstraintLayout root holding two ShapeConstraintLayout containers,
 * a bottom ConstraintLayout and its view, four ImageViews, four TextViews and a RecyclerView.
 * inflate builds the layout and sends the root to bind. bind resolves all thirteen children by id,
 * one after another, and builds the binding only after every lookup succeeds. The first id that
 * has no matching view ends the lookups, and its resource name goes into a NullPointerException.
 * Callers reach the views through the public final fields, and the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.zaltabex.module_primary_school_fj.R;

public final class FragmentIndexHbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clBookVersion;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ShapeConstraintLayout clGrade;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivXialaGrade;

  @NonNull
  public final ImageView ivXialaVersion;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvResidue;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as plain View, so bind accepts any kind of view under this id.
   */
  @NonNull
  public final View vBottom;

  private FragmentIndexHbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clBookVersion, @NonNull ConstraintLayout clBottom,
      @NonNull ShapeConstraintLayout clGrade, @NonNull ImageView imageView2,
      @NonNull ImageView ivClose, @NonNull ImageView ivXialaGrade,
      @NonNull ImageView ivXialaVersion, @NonNull RecyclerView recycler,
      @NonNull TextView textView3, @NonNull TextView tvGrade, @NonNull TextView tvResidue,
      @NonNull TextView tvVersion, @NonNull View vBottom) {
    this.rootView = rootView;
    this.clBookVersion = clBookVersion;
    this.clBottom = clBottom;
    this.clGrade = clGrade;
    this.imageView2 = imageView2;
    this.ivClose = ivClose;
    this.ivXialaGrade = ivXialaGrade;
    this.ivXialaVersion = ivXialaVersion;
    this.recycler = recycler;
    this.textView3 = textView3;
    this.tvGrade = tvGrade;
    this.tvResidue = tvResidue;
    this.tvVersion = tvVersion;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, so root is always the new layout
    // root; adding it to parent happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_index_hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexHbBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Thirteen lookups run in the order below, and the first null breaks out without trying the
    // rest, so a layout lacking both clGrade and tvVersion reports only clGrade.
    missingId: {
      id = R.id.clBookVersion;
      // findChildViewById is generic, so the declared local type decides the cast; if the view
      // under this id is not a ShapeConstraintLayout, this assignment throws a ClassCastException
      // rather than breaking out.
      ShapeConstraintLayout clBookVersion = ViewBindings.findChildViewById(rootView, id);
      if (clBookVersion == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clGrade;
      ShapeConstraintLayout clGrade = ViewBindings.findChildViewById(rootView, id);
      if (clGrade == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivXialaGrade;
      ImageView ivXialaGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivXialaGrade == null) {
        break missingId;
      }

      id = R.id.ivXialaVersion;
      ImageView ivXialaVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivXialaVersion == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvResidue;
      TextView tvResidue = ViewBindings.findChildViewById(rootView, id);
      if (tvResidue == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vBottom;
      // As a plain View lookup it can fail only when the id is absent, never because of the view's
      // type.
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The views must be passed in the constructor's parameter order; swapping two of the same
      // type, such as tvGrade and tvResidue, would still compile but bind each field to the other
      // view.
      return new FragmentIndexHbBinding((ConstraintLayout) rootView, clBookVersion, clBottom,
          clGrade, imageView2, ivClose, ivXialaGrade, ivXialaVersion, recycler, textView3, tvGrade,
          tvResidue, tvVersion, vBottom);
    }
    // Converts the failing id to its resource name so the exception names the missing view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
