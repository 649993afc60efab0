/*
 * Lists the home videos from VideoDataKt.getHomeVideoList() in one vertical column through
 * PrimarySchoolHomeVideoAdapter.
 */
package com.zaltabex.module_primary_school_fj.home.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2;
import com.zaltabex.module_primary_school_fj.data.VideoDataKt;
import com.zaltabex.module_primary_school_fj.databinding.ActivityPrimarySchoolHomeMoreBinding;
import com.zaltabex.module_primary_school_fj.home.adapter.PrimarySchoolHomeVideoAdapter;

public class PrimarySchoolHomeMoreActivity extends BaseViewModelActivity2<BaseViewModel2, ActivityPrimarySchoolHomeMoreBinding> {
    @Override
    protected BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }

    @Override
    protected ActivityPrimarySchoolHomeMoreBinding createViewBinding() {
        return ActivityPrimarySchoolHomeMoreBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The list is read once in initView; nothing in this activity reloads it or passes new
        // data to the adapter later.
        PrimarySchoolHomeVideoAdapter adapter = new PrimarySchoolHomeVideoAdapter(this, VideoDataKt.getHomeVideoList());
        binding.rvVideo.setLayoutManager(new LinearLayoutManager(this));
        binding.rvVideo.setAdapter(adapter);
    }
}
