/*
 * Gives typed access to the fourteen views of the activity_login layout and to its LinearLayout
 * root, so callers read fields instead of repeating id lookups. Control runs from
 * inflate(inflater) to inflate(inflater, parent, attachToParent) to bind(root). The layout is
 * inflated, optionally added to a parent, and then bind resolves every view by id and passes them
 * to the private constructor. bind either returns a binding whose view fields are all non-null or
 * throws, and each instance holds references into its own view tree only.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Root of the inflated tree. Because it is typed LinearLayout, bind casts the view it
     * receives, and a root of any other class fails with ClassCastException only after every child
     * lookup has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public final view fields are set once by the constructor and read directly by callers. Each
     * declared type must match the layout, because bind assigns the lookup result to that type.
     */
    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final TextView btnOneKeyLogin;

    @NonNull
    public final View checkView;

    @NonNull
    public final EditText etInputPassword;

    @NonNull
    public final EditText etInputPhone;

    @NonNull
    public final ImageView ivChangePwdStatus;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView llOtherLogin;

    @NonNull
    public final TextView tvChildrenPrivacy;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final ImageView tvWxLogin;

    /**
     * The constructor is private, so bind is the only way to build an instance, and bind calls it
     * only after every lookup has returned a view.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
            @NonNull TextView btnOneKeyLogin, @NonNull View checkView,
            @NonNull EditText etInputPassword, @NonNull EditText etInputPhone,
            @NonNull ImageView ivChangePwdStatus, @NonNull ImageView ivClose,
            @NonNull ImageView ivLogo, @NonNull ImageView llOtherLogin,
            @NonNull TextView tvChildrenPrivacy, @NonNull TextView tvForgetPassword,
            @NonNull TextView tvPrivacy, @NonNull TextView tvRegister,
            @NonNull ImageView tvWxLogin) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnOneKeyLogin = btnOneKeyLogin;
        this.checkView = checkView;
        this.etInputPassword = etInputPassword;
        this.etInputPhone = etInputPhone;
        this.ivChangePwdStatus = ivChangePwdStatus;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.llOtherLogin = llOtherLogin;
        this.tvChildrenPrivacy = tvChildrenPrivacy;
        this.tvForgetPassword = tvForgetPassword;
        this.tvPrivacy = tvPrivacy;
        this.tvRegister = tvRegister;
        this.tvWxLogin = tvWxLogin;
    }

    /**
     * The view to display; every field refers to a descendant of it, since bind looks them up
     * under this root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so no parent turns the root's layout_* attributes
     * into layout params.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout params for the root even though inflation never attaches.
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a lookup fails here the root has already been added
        // to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Looks up the required views under rootView in a fixed order and stops at the first one that
     * is missing. For example, if btnLogin and btnOneKeyLogin are found but checkView is not, id
     * still holds R.id.checkView when the block is left, the remaining eleven lookups are skipped,
     * and the message names checkView's resource.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is assigned before each lookup so that, after a break, it identifies the view
            // that was not found.
            id = R.id.btnLogin;
            TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnOneKeyLogin;
            TextView btnOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnOneKeyLogin == null) {
                break missingId;
            }

            id = R.id.checkView;
            View checkView = ViewBindings.findChildViewById(rootView, id);
            if (checkView == null) {
                break missingId;
            }

            id = R.id.etInputPassword;
            EditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
            if (etInputPassword == null) {
                break missingId;
            }

            id = R.id.etInputPhone;
            EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
            if (etInputPhone == null) {
                break missingId;
            }

            id = R.id.ivChangePwdStatus;
            ImageView ivChangePwdStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivChangePwdStatus == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llOtherLogin;
            ImageView llOtherLogin = ViewBindings.findChildViewById(rootView, id);
            if (llOtherLogin == null) {
                break missingId;
            }

            id = R.id.tvChildrenPrivacy;
            TextView tvChildrenPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvChildrenPrivacy == null) {
                break missingId;
            }

            id = R.id.tvForgetPassword;
            TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPassword == null) {
                break missingId;
            }

            id = R.id.tvPrivacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tvRegister;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tvWxLogin;
            ImageView tvWxLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvWxLogin == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned views; this is the only place an
            // instance is created.
            return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, btnOneKeyLogin,
                    checkView, etInputPassword, etInputPhone, ivChangePwdStatus, ivClose, ivLogo,
                    llOtherLogin, tvChildrenPrivacy, tvForgetPassword, tvPrivacy, tvRegister,
                    tvWxLogin);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends binding with a NullPointerException rather than producing a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
