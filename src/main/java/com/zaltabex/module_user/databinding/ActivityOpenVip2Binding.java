/*
 * Gives typed access to the thirteen views of the activity_open_vip2 layout and to its
 * LinearLayout root. inflate(inflater) delegates to inflate(inflater, parent, attachToParent),
 * which inflates the layout, optionally adds it to a parent and then calls bind. bind resolves
 * each view by id in a fixed order and either builds the binding through the private constructor
 * or throws, naming the first id it could not find. Callers therefore never see a binding with a
 * null view field.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_user.R;

public final class ActivityOpenVip2Binding implements ViewBinding {
    /**
     * Root of the tree, exposed through getRoot. bind casts the view it receives to LinearLayout,
     * so a root of another class fails with ClassCastException after all lookups pass.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckedTextView btnAliPay;

    @NonNull
    public final TextView btnBuyKnow;

    @NonNull
    public final TextView btnPay;

    @NonNull
    public final CheckedTextView btnWechatPay;

    @NonNull
    public final View checkView;

    @NonNull
    public final ImageView ivBanner;

    /**
     * A LinearLayout found by id beneath the root, separate from rootView itself.
     */
    @NonNull
    public final LinearLayout linear;

    /**
     * Typed as the MyActionBar widget from the base UI module; the view with this id in the layout
     * must be assignable to it.
     */
    @NonNull
    public final MyActionBar myActionBar;

    @NonNull
    public final RecyclerView rclGoods;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final RecyclerView rvFunction;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvSubscribe;

    /**
     * Private, so only bind creates instances, and only once all thirteen views are in hand.
     */
    private ActivityOpenVip2Binding(@NonNull LinearLayout rootView,
            @NonNull CheckedTextView btnAliPay, @NonNull TextView btnBuyKnow,
            @NonNull TextView btnPay, @NonNull CheckedTextView btnWechatPay,
            @NonNull View checkView, @NonNull ImageView ivBanner, @NonNull LinearLayout linear,
            @NonNull MyActionBar myActionBar, @NonNull RecyclerView rclGoods,
            @NonNull RecyclerView rvData, @NonNull RecyclerView rvFunction,
            @NonNull TextView tvPrivacy, @NonNull TextView tvSubscribe) {
        this.rootView = rootView;
        this.btnAliPay = btnAliPay;
        this.btnBuyKnow = btnBuyKnow;
        this.btnPay = btnPay;
        this.btnWechatPay = btnWechatPay;
        this.checkView = checkView;
        this.ivBanner = ivBanner;
        this.linear = linear;
        this.myActionBar = myActionBar;
        this.rclGoods = rclGoods;
        this.rvData = rvData;
        this.rvFunction = rvFunction;
        this.tvPrivacy = tvPrivacy;
        this.tvSubscribe = tvSubscribe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root receives no layout params from a
     * parent.
     */
    @NonNull
    public static ActivityOpenVip2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, which lets a given parent supply layout params only; attaching is
     * done separately by addView. With attachToParent true, parent must be non-null.
     */
    @NonNull
    public static ActivityOpenVip2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_open_vip2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws with the root already attached to
        // parent.
        return bind(root);
    }

    /**
     * Resolves each view under rootView in declaration order and breaks out at the first null. For
     * example, if btnAliPay is found but btnBuyKnow is not, id equals R.id.btnBuyKnow at the
     * break, the other eleven lookups never run, and the exception names btnBuyKnow's resource.
     */
    @NonNull
    public static ActivityOpenVip2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is updated before every lookup so that a break leaves it pointing at the view
            // that was missing.
            id = R.id.btnAliPay;
            CheckedTextView btnAliPay = ViewBindings.findChildViewById(rootView, id);
            if (btnAliPay == null) {
                break missingId;
            }

            id = R.id.btnBuyKnow;
            TextView btnBuyKnow = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyKnow == null) {
                break missingId;
            }

            id = R.id.btnPay;
            TextView btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.btnWechatPay;
            CheckedTextView btnWechatPay = ViewBindings.findChildViewById(rootView, id);
            if (btnWechatPay == null) {
                break missingId;
            }

            id = R.id.checkView;
            View checkView = ViewBindings.findChildViewById(rootView, id);
            if (checkView == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.myActionBar;
            MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
            if (myActionBar == null) {
                break missingId;
            }

            id = R.id.rclGoods;
            RecyclerView rclGoods = ViewBindings.findChildViewById(rootView, id);
            if (rclGoods == null) {
                break missingId;
            }

            id = R.id.rvData;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            // The resource id is rv_function while the field is rvFunction, so a missing-view
            // message for this view names rv_function.
            id = R.id.rv_function;
            RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
            if (rvFunction == null) {
                break missingId;
            }

            id = R.id.tvPrivacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tvSubscribe;
            TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribe == null) {
                break missingId;
            }

            // Only reached after every lookup succeeded, so each field passed here is non-null.
            return new ActivityOpenVip2Binding((LinearLayout) rootView, btnAliPay, btnBuyKnow,
                    btnPay, btnWechatPay, checkView, ivBanner, linear, myActionBar, rclGoods,
                    rvData, rvFunction, tvPrivacy, tvSubscribe);
        }
        // getResourceName turns the numeric id into a package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
