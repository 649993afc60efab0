/*
 * Gives typed access to the twelve views of the activity_open_vip layout, including a Banner from
 * the youth banner library, and to its LinearLayout root. Callers go through inflate, which
 * inflates the layout, optionally adds it to a parent and hands the root to bind. bind looks up
 * each view by id in a fixed order and either passes them all to the private constructor or throws
 * with the name of the first missing id. A returned binding therefore never holds a null view
 * field.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_user.R;
import com.youth.banner.Banner;

public final class ActivityOpenVipBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot. bind casts its argument to LinearLayout only after
     * the child lookups succeed, so a wrong root class surfaces as ClassCastException at that
     * point.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the youth banner library's Banner; the view with this id in the layout must be
     * assignable to that class.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final CheckedTextView btnAliPay;

    @NonNull
    public final TextView btnPay;

    @NonNull
    public final CheckedTextView btnWechatPay;

    @NonNull
    public final View checkView;

    /**
     * A LinearLayout child found by id, distinct from the root.
     */
    @NonNull
    public final LinearLayout linear;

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
     * Private, so bind is the sole creator, and it calls this only when all twelve lookups
     * returned views.
     */
    private ActivityOpenVipBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
            @NonNull CheckedTextView btnAliPay, @NonNull TextView btnPay,
            @NonNull CheckedTextView btnWechatPay, @NonNull View checkView,
            @NonNull LinearLayout linear, @NonNull MyActionBar myActionBar,
            @NonNull RecyclerView rclGoods, @NonNull RecyclerView rvData,
            @NonNull RecyclerView rvFunction, @NonNull TextView tvPrivacy,
            @NonNull TextView tvSubscribe) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnAliPay = btnAliPay;
        this.btnPay = btnPay;
        this.btnWechatPay = btnWechatPay;
        this.checkView = checkView;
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
     * Inflates with no parent and no attachment, so a parent produces no layout params for the
     * root.
     */
    @NonNull
    public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to inflate so that a given parent only supplies layout params, then attaches by
     * addView when asked. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after addView, so a failed lookup throws while the root is already in
        // parent.
        return bind(root);
    }

    /**
     * Checks the views under rootView one by one in declaration order and leaves the block at the
     * first missing one. For example, if banner, btnAliPay and btnPay are found but btnWechatPay
     * is not, id holds R.id.btnWechatPay, the remaining eight lookups are skipped, and the
     * exception names btnWechatPay's resource.
     */
    @NonNull
    public static ActivityOpenVipBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Setting id before each lookup keeps it equal to the id that failed when the block is
            // left.
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.btnAliPay;
            CheckedTextView btnAliPay = ViewBindings.findChildViewById(rootView, id);
            if (btnAliPay == null) {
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

            // The id is rv_function, so an error for this view reports rv_function rather than the
            // field name rvFunction.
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

            // Only reached when every lookup succeeded, so the constructor always receives twelve
            // non-null views.
            return new ActivityOpenVipBinding((LinearLayout) rootView, banner, btnAliPay, btnPay,
                    btnWechatPay, checkView, linear, myActionBar, rclGoods, rvData, rvFunction,
                    tvPrivacy, tvSubscribe);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding fails with NullPointerException instead of returning an incomplete binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
