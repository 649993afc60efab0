/*
 * Builds a personal page: a header showing login state with a VIP entry, shortcut rows for video
 * collect and history, the collection and study data, and a vertical tool list whose rows open
 * other screens. initView registers with EventBus and fills the views. Login, register, logout,
 * account-deletion and profile-update events each re-run initUserInfo, and onResume re-applies the
 * pay switch to the header and VIP entry. The clear-cache row goes through a confirmation dialog
 * kept in a field.
 */
package com.zaltabex.module_primary_school_fj.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.lib_statistics.UmEventUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.EventBusConstants;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.feedback.ReportFeedbackActivity;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2;
import com.zaltabex.module_primary_school_fj.R;
import com.zaltabex.module_primary_school_fj.databinding.FragmentPrimarySchoolMineBinding;
import com.zaltabex.module_primary_school_fj.mine.adapter.FurnishMineToolAdapter;
import com.zaltabex.module_primary_school_fj.mine.collect.CollectActivity;
import com.zaltabex.module_primary_school_fj.ui.VideoFeatureActivity;
import com.zaltabex.module_primary_school_fj.ui.activity.StudyDataActivity;
import com.zaltabex.module_user.ui.helpcenter.HelpCenterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrimarySchoolMineFragment extends BaseViewModelFragment2<BaseViewModel2, FragmentPrimarySchoolMineBinding> {
    @Override
    protected BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }

    @Override
    protected FragmentPrimarySchoolMineBinding createViewBinding() {
        return FragmentPrimarySchoolMineBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(View view) {
        // Unregistered in onDestroyView, so each view creation pairs one register with one
        // unregister; EventBus throws if the same subscriber registers twice while the fragment's
        // view is rebuilt.
        EventBus.getDefault().register(this);
        initMineToolAdapter();
        initUserInfo();
        initClickListener();
    }

    private void initClickListener() {
        binding.llVideoCollect.setOnClickListener(view -> {
            // Drops a tap that QuickClickUtils reports as a rapid repeat, so one gesture cannot
            // open the screen twice.
            if (QuickClickUtils.isFastClick()) {
                return;
            }
            // Video collect and video history open the same routed container and differ only in
            // the type int, 1001 here and 1002 below.
            ARouter.getInstance().build("/playvideo/route/FRAGMENT_CONTAINER_ACTIVITY").withInt("type", 1001).navigation();
        });
        binding.llVideoHistory.setOnClickListener(view -> {
            if (QuickClickUtils.isFastClick()) {
                return;
            }
            ARouter.getInstance().build("/playvideo/route/FRAGMENT_CONTAINER_ACTIVITY").withInt("type", 1002).navigation();
        });
        binding.clUserInfo.setOnClickListener(view -> {
            // A logged-in user goes to the profile route; anyone else goes to the login route.
            if (UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY").navigation();
            } else {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
            }
        });

        binding.tvVip.setOnClickListener(view -> ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation());
        binding.llMyCollect.setOnClickListener(view -> { // 我的收藏
            // Logs the event on every tap, whereas the study-data row below logs the same key only
            // for VIP users.
            UmEventUtils.onEvent("learn_data_vip");
            startActivity(new Intent(requireActivity(), CollectActivity.class));
        });

        binding.llStudyData.setOnClickListener(view -> { // 学习资料
            if (UserInfoUtils.getInstance().isVip()) {
                UmEventUtils.onEvent("learn_data_vip");
            }
            // Opens for every user; VIP status only decides whether the event is logged.
            StudyDataActivity.start(requireContext());
        });
    }


    /**
     * With the pay switch off, both the VIP entry and the user header are GONE, so they take no
     * layout space.
     */
    private void changVipShowStatus() {

        if (!SwitchKeyUtils.getPayStatus()) { // 关闭状态
            binding.tvVip.setVisibility(View.GONE);
            binding.clUserInfo.setVisibility(View.GONE);
        } else {
            binding.tvVip.setVisibility(View.VISIBLE);
            binding.clUserInfo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so a pay switch that changed while another screen was in front
        // takes effect when this page shows again.
        changVipShowStatus();
    }

    /**
     * Delivered on the main thread, so views can be updated directly. Each of the five codes only
     * re-reads user state through initUserInfo, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventBusEntity) {
        if (eventBusEntity.getCode() == EventBusConstants.REGISTER_SUCCESS) {
            //注册成功
            initUserInfo();
        }
        if (eventBusEntity.getCode() == EventBusConstants.LOGIN_SUCCESS) {
            //登录成功
            initUserInfo();
        }
        if (eventBusEntity.getCode() == EventBusConstants.LOGIN_OUT) {
            //退出登录
            initUserInfo();
        }

        if (eventBusEntity.getCode() == EventBusConstants.DELETE_USER) {
            //注销
            initUserInfo();
        }
        if (eventBusEntity.getCode() == EventBusConstants.UPDATE_USER_INFO) {
            initUserInfo();
        }
    }

    /**
     * Logged in: shows the phone number and picks the VIP badge by isVip. Logged out: shows the
     * login/register prompt, and tvVip keeps whatever background it last had.
     */
    private void initUserInfo() {
        if (UserInfoUtils.getInstance().isLogin()) {
            binding.mineName.setText(UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getPhone());
            if (UserInfoUtils.getInstance().isVip()) {
                binding.tvVip.setBackgroundResource(R.mipmap.vip_rukou2);
            } else {
                binding.tvVip.setBackgroundResource(R.mipmap.vip_rukou);
            }
        } else {
            binding.mineName.setText("登录/注册");
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rows are routed by their display text, so changing a label in FurnishMineToolAdapter without
     * changing its case here makes that row do nothing; text with no matching case falls through
     * silently.
     */
    private void initMineToolAdapter() {
        FurnishMineToolAdapter adapter = new FurnishMineToolAdapter(requireContext());
        binding.rvMineTool.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvMineTool.setAdapter(adapter);
        adapter.setOnListClickListener((i, entity) -> {
            if (QuickClickUtils.isFastClick()) {
                return;
            }
            switch (entity.getToolText()) {
                case "清理缓存":
                    showCommTipDialog();
                    break;
                case "联系客服":
                    CustomerServiceActivity.start(requireContext());
                    break;
                case "反馈与投诉":
                    HelpCenterActivity.start(requireContext());
                    break;
                case "举报反馈":
                    JumpActivityUtils.goNormalActivity(getContext(), ReportFeedbackActivity.class);
                    break;
                case "隐私设置":
                    ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation();
                    break;
                case "关于我们":
                    JumpActivityUtils.goAboutUsActivity(requireContext());
                    break;
                case "我的收藏":
                    startActivity(new Intent(requireActivity(), CollectActivity.class));
                    break;
                case "播放历史":
                    startActivity(new Intent(requireActivity(), VideoFeatureActivity.class).putExtra("VideoFeatureActivity", 1));
                    break;

            }
        });
    }

    /**
     * The clear-cache confirmation on screen, or null when none is showing.
     */
    private CommonTipsDialog commonTipsDialog;

    private void showCommTipDialog() {
        // Dismisses any earlier dialog first, so at most one confirmation is shown and the field
        // never points to a stale one.
        hideCommTipDialog();
        commonTipsDialog = new CommonTipsDialog(requireContext(), "你确定要清除缓存吗？");
        commonTipsDialog.setCancelListener(view -> hideCommTipDialog());
        commonTipsDialog.setConfirmListener(view -> {
            hideCommTipDialog();
            showLoadingDialog();
            // After confirmation the loading dialog stays up for 1500 ms, then it is hidden and a
            // success toast appears; the delay is posted on the list view's handler.
            binding.rvMineTool.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoadingDialog();
                    showToast("清理成功");
                }
            }, 1500);
        });
        commonTipsDialog.show();
    }

    private void hideCommTipDialog() {
        // The null check and reset make a second call harmless, e.g. confirm followed by a new
        // show.
        if (commonTipsDialog != null) {
            commonTipsDialog.dismiss();
            commonTipsDialog = null;
        }
    }
}
