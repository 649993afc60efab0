/*
 * Builds the user's "mine" page: name, VIP badge and card, avatar, an ICP line, a red dot on the
 * feedback row, and rows that open other screens through ARouter or activity starters. initView
 * registers with EventBus, and onDestroyView unregisters; account events arriving on the main
 * thread refresh the name and VIP images through initUserInfo. onResume re-reads VIP visibility
 * and the avatar so changes made on other screens appear on return. Login state depends on
 * UserInfoUtils.isLogin together with the persisted "LOGIN_OUT" flag, and a user who is not logged
 * in but has no flag set is treated as a guest. Persisted values go through MmkvUtils.
 */
package com.zaltabex.module_user.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.feedback.FeedbackPrevActivity;
import com.zaltabex.libbasecoreui.feedback.ReportFeedbackActivity;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;
import com.zaltabex.libbasecoreui.mvp.OtherBaseFragment;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.databinding.FragmentUserMineBinding;
import com.sy.module_permission_center_hmy.ThirdManifestActivity;
import com.sy.module_permission_center_hmy.collectlist.PersonInfoCollectionListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class UserMineFragment extends OtherBaseFragment implements View.OnClickListener {

    FragmentUserMineBinding binding;
    /**
     * Holds the version code that last triggered the red dot; it is compared with
     * AppConfigInfo.VERSION_CODE.
     */
    private static final String KEY_LAST_VERSION_CODE = "key_last_app_version_code";

    /**
     * Set to true once the feedback row is tapped, and reset to false whenever a newer version
     * code is seen.
     */
    private static final String KEY_RED_DOT_CLICKED = "key_red_dot_clicked";

    /**
     * Holds at most one clear-cache confirmation dialog, and is null while none is open.
     */
    private CommonTipsDialog commonTipsDialog;// 警告弹框

    @Override
    public void initView(Bundle savedBundle) {
        // Registration here is paired with the unregister in onDestroyView; registering again
        // without that unregister would make EventBus throw.
        EventBus.getDefault().register(this);
        binding = FragmentUserMineBinding.bind(getContentView());
        binding.myActionBar.setRightIconClick(new OnBaseClick<Integer>() {
            @Override
            public void onClick(Integer integer) {
                ARouter.getInstance().build("/usermodule/route/USER_SETTING_ACTIVITY").navigation();
            }
        });
        binding.userInfoContainer.setOnClickListener(this);
        binding.stVipContainer.setOnClickListener(this);
        binding.stToComment.setOnClickListener(this);
        binding.stUserFeedBack.setOnClickListener(this);
        binding.stClearCache.setOnClickListener(this);
        binding.stAboutUs.setOnClickListener(this);
        binding.stContactServer.setOnClickListener(this);
        binding.stAllAgreement.setOnClickListener(this);
        binding.stReportFeedBack.setOnClickListener(this);
        binding.stInfoCollectList.setOnClickListener(this);
        binding.stThirdSdkList.setOnClickListener(this);

        initUserInfo();
        changVipShowStatus();
        updateViewsContent();
        redDotState();

        // The ICP text is shown only when it is non-empty; otherwise the layout's own visibility
        // for tvICP is left unchanged.
        if (!AppConfigInfo.ICP.isEmpty()) {
            binding.tvICP.setVisibility(View.VISIBLE);
            binding.tvICP.setText(AppConfigInfo.ICP);
        }
    }

    /**
     * Example: with stored code 11 and current code 12, the dot is shown, 12 is stored and the
     * clicked flag is cleared. On later runs with 12 the dot stays until the feedback row is
     * tapped. A first run reads -1, so any non-negative version code shows the dot.
     */
    private void redDotState() {
        int app_version_code = AppConfigInfo.VERSION_CODE;
        int lastVersionCode = MmkvUtils.get(KEY_LAST_VERSION_CODE, -1);
        boolean redDotClicked = MmkvUtils.get(KEY_RED_DOT_CLICKED, false);
        if (app_version_code > lastVersionCode) {
            binding.vRedDot.setVisibility(View.VISIBLE);
            MmkvUtils.save(KEY_LAST_VERSION_CODE, app_version_code);
            MmkvUtils.save(KEY_RED_DOT_CLICKED, false);
        } else {
            if (!redDotClicked) {
                binding.vRedDot.setVisibility(View.VISIBLE);
            } else {
                binding.vRedDot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When the pay switch is off, the VIP card, the badge and the whole user-info row are all
     * hidden.
     */
    private void changVipShowStatus() {
        if (SwitchKeyUtils.getPayStatus()) {
            binding.stVipContainer.setVisibility(View.VISIBLE);
            binding.ivUserVipStatus.setVisibility(View.VISIBLE);
            binding.userInfoContainer.setVisibility(View.VISIBLE);
        } else {
            binding.stVipContainer.setVisibility(View.GONE);
            binding.ivUserVipStatus.setVisibility(View.GONE);
            binding.userInfoContainer.setVisibility(View.GONE);
        }
    }

    private final String LOCAL_AVATAR_KIND = "local_avatar_kind";

    /**
     * 更新显示内容
     */
    private void updateViewsContent() {
        String localPath = MmkvUtils.get(LOCAL_AVATAR_KIND, "");
        // The saved local avatar is used only when its path is non-empty and the user is either
        // logged in or has not explicitly logged out; in every other case the default avatar is
        // loaded.
        if (!localPath.isEmpty() && (UserInfoUtils.getInstance().isLogin() || !MmkvUtils.get("LOGIN_OUT", false))) {
            Glide.with(this).load(localPath).into(binding.cvUserHead);
        } else {
            Glide.with(this).load(R.mipmap.icon_default_avatar).into(binding.cvUserHead);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        changVipShowStatus();
        updateViewsContent();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.userInfoContainer) {//界面当前的状态可能是未登录状态、登陆了的状态
            // Uses the same guest rule as updateViewsContent, so a guest opens the profile screen
            // and only an explicitly logged-out user is sent to the login screen.
            if (UserInfoUtils.getInstance().isLogin() || !MmkvUtils.get("LOGIN_OUT", false)) {
                ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation();
            } else {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
            }


        } else if (view.getId() == R.id.stVipContainer) {
            ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
        } else if (view.getId() == R.id.stToComment) {
            PublicFunction.goComment(getContext());
        } else if (view.getId() == R.id.stUserFeedBack) {
            // The clicked flag is persisted before navigating, so the dot stays hidden on later
            // launches until the version code increases.
            MmkvUtils.save(KEY_RED_DOT_CLICKED, true);
            binding.vRedDot.setVisibility(View.GONE);
            JumpActivityUtils.goNormalActivity(getContext(), FeedbackPrevActivity.class);
        } else if (view.getId() == R.id.stClearCache) {
            showCommTipDialog();
        } else if (view.getId() == R.id.stAboutUs) {
            JumpActivityUtils.goAboutUsActivity(getContext());
        } else if (view.getId() == R.id.stContactServer) {
            CustomerServiceActivity.start(getContext());
        } else if (view.getId() == R.id.stAllAgreement) {
            ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation();
        } else if (view.getId() == R.id.stReportFeedBack) {
            JumpActivityUtils.goNormalActivity(getContext(), ReportFeedbackActivity.class);
        } else if (view.getId() == R.id.stInfoCollectList) {
            PersonInfoCollectionListActivity.start(requireContext());
        } else if (view.getId() == R.id.stThirdSdkList) {
            ThirdManifestActivity.start(requireContext());
        }
    }

    /**
     * Each of the five codes calls initUserInfo; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity entity) {
        //注册成功
        if (entity.getCode() == EventBusConstants.REGISTER_SUCCESS) {
            initUserInfo();
        }

        //登录成功
        if (entity.getCode() == EventBusConstants.LOGIN_SUCCESS) {
            initUserInfo();
        }

        //退出登录
        if (entity.getCode() == EventBusConstants.LOGIN_OUT) {
            initUserInfo();
        }

        //删除账户
        if (entity.getCode() == EventBusConstants.DELETE_USER) {
            initUserInfo();
        }

        //更新用户信息
        if (entity.getCode() == EventBusConstants.UPDATE_USER_INFO) {
            initUserInfo();
        }
    }

    /**
     * The name shows the account's user name when logged in, "登录/注册" after an explicit logout, and
     * "游客账号" otherwise. The VIP badge and the card background switch between their 01 and 02
     * images according to isVip.
     */
    private void initUserInfo() {
        if (UserInfoUtils.getInstance().isLogin()) {
            binding.tvUserName.setText(UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_name());
        } else {
            if (MmkvUtils.get("LOGIN_OUT", false)) {
                binding.tvUserName.setText("登录/注册");
            } else {
                binding.tvUserName.setText("游客账号");
            }
        }
        if (UserInfoUtils.getInstance().isVip()) {
            binding.ivUserVipStatus.setImageResource(R.mipmap.icon_members_02);
            binding.stVipContainer.setBackgroundResource(R.mipmap.user_mine_membershipcard_02);
        } else {
            binding.ivUserVipStatus.setImageResource(R.mipmap.icon_members_01);
            binding.stVipContainer.setBackgroundResource(R.mipmap.user_mine_membershipcard_01);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_user_mine;
    }

    /**
     * 显示清除缓存提示弹窗
     */
    private void showCommTipDialog() {
        // Any open confirmation is dismissed first, so repeated taps never leave two dialogs on
        // screen.
        hideCommTipDialog();
        commonTipsDialog = new CommonTipsDialog(getContext(), "你确定要清除缓存吗？");
        commonTipsDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommTipDialog();
            }
        });
        commonTipsDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommTipDialog();
                showLoadingDialog();
                // The loading dialog stays up for 1,500 ms, then it is hidden and a success toast
                // is shown; the delay is posted on the row's view.
                binding.stClearCache.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        ToastUtils.showShort("清理成功");
                    }
                }, 1500);
            }
        });
        commonTipsDialog.show();
    }

    /**
     * 隐藏清除缓存提示弹窗
     */
    private void hideCommTipDialog() {
        // The field is cleared after dismissing, so later calls from cancel, confirm or a new show
        // do nothing.
        if (commonTipsDialog != null) {
            commonTipsDialog.dismiss();
            commonTipsDialog = null;
        }
    }
}
