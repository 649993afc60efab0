/*
 * Shows a two-column video grid and asks AdSwitchManger to load an information-flow ad into
 * flContainer.
 */
package com.zaltabex.module_primary_school_fj.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2;
import com.zaltabex.module_primary_school_fj.databinding.FragmentPrimarySchoolTwoBinding;
import com.zaltabex.module_primary_school_fj.two.PrimarySchoolTwoVideoAdapter;
import com.sy.module_ad_switch_manager.AdSwitchManger;

public class PrimarySchoolTwoFragment extends BaseViewModelFragment2<BaseViewModel2, FragmentPrimarySchoolTwoBinding> {
    @Override
    protected BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }

    @Override
    protected FragmentPrimarySchoolTwoBinding createViewBinding() {
        return FragmentPrimarySchoolTwoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(View view) {
        PrimarySchoolTwoVideoAdapter adapter = new PrimarySchoolTwoVideoAdapter(requireContext());
        // Span count 2 puts two video items on each row.
        binding.rvTwoVideo.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.rvTwoVideo.setAdapter(adapter);

        // Passes the ad switch status, the user's VIP flag, the host activity and this fragment's
        // name as a string key. Because this runs once in initView, a later VIP change does not
        // reload the ad here.
        AdSwitchManger.loadInformationFlowAd(true, SwitchKeyUtils.getAdStatus(), UserInfoUtils.getInstance().isVip(), getActivity(), "PrimarySchoolTwoFragment", binding.flContainer);

    }

    @Override
    protected void initData() {

    }
}
