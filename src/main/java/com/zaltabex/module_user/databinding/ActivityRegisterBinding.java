/*
 * Gives typed access to the ten views of the activity_register layout, whose root is a
 * NestedScrollView rather than a LinearLayout. Callers use inflate, which inflates the layout,
 * optionally adds it to a parent and passes the root to bind. bind resolves each view by id in a
 * fixed order and either builds the binding through the private constructor or throws, naming the
 * first id it could not find. As a result, a returned binding never has a null view field.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_user.R;

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Root of the tree and the type getRoot returns. bind casts its argument to NestedScrollView,
     * so any other root class fails with ClassCastException once the lookups have passed.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView btnRegister;

    @NonNull
    public final EditText etConfirmInputPassword;

    @NonNull
    public final EditText etConfirmInputPhone;

    @NonNull
    public final EditText etInputPassword;

    @NonNull
    public final EditText etInputPhone;

    @NonNull
    public final ImageView ivChangePwdStatus;

    /**
     * A second view distinct from ivChangePwdStatus; each is looked up by its own id.
     */
    @NonNull
    public final ImageView ivChangePwdStatus2;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after all ten lookups have succeeded.
     */
    private ActivityRegisterBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnRegister,
            @NonNull EditText etConfirmInputPassword, @NonNull EditText etConfirmInputPhone,
            @NonNull EditText etInputPassword, @NonNull EditText etInputPhone,
            @NonNull ImageView ivChangePwdStatus, @NonNull ImageView ivChangePwdStatus2,
            @NonNull ImageView ivClose, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.etConfirmInputPassword = etConfirmInputPassword;
        this.etConfirmInputPhone = etConfirmInputPhone;
        this.etInputPassword = etInputPassword;
        this.etInputPhone = etInputPhone;
        this.ivChangePwdStatus = ivChangePwdStatus;
        this.ivChangePwdStatus2 = ivChangePwdStatus2;
        this.ivClose = ivClose;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so a supplied parent only shapes the root's layout params and
     * addView does the attaching. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows any addView, so a missing view throws with the root already inside
        // parent.
        return bind(root);
    }

    /**
     * Looks up the views under rootView in declaration order and breaks at the first null. For
     * example, if btnRegister is found but etConfirmInputPassword is not, id holds
     * R.id.etConfirmInputPassword, the other eight lookups are skipped, and the exception names
     * that resource.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is refreshed before every lookup so that a break leaves the failing id in it.
            id = R.id.btnRegister;
            TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.etConfirmInputPassword;
            EditText etConfirmInputPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmInputPassword == null) {
                break missingId;
            }

            id = R.id.etConfirmInputPhone;
            EditText etConfirmInputPhone = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmInputPhone == null) {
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

            id = R.id.ivChangePwdStatus2;
            ImageView ivChangePwdStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (ivChangePwdStatus2 == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached with all ten views found, so none of the constructor arguments is null.
            return new ActivityRegisterBinding((NestedScrollView) rootView, btnRegister,
                    etConfirmInputPassword, etConfirmInputPhone, etInputPassword, etInputPhone,
                    ivChangePwdStatus, ivChangePwdStatus2, ivClose, tvSubTitle, tvTitle);
        }
        // getResourceName gives the package:type/entry name of the id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends binding with a NullPointerException, and no partial binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
