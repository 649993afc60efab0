/*
 * Pairs a TabLayout with a ViewPager2 of word pages, one per grade term. In each tabTitles entry
 * the first value is the tab label and the second is the argument for
 * PrimarySchoolWordFragment.newInstance. Tabs and pages are added in the same loop, so tab i and
 * page i match. Tab taps move the pager and swipes select the tab, which keeps the two in step.
 */
package com.zaltabex.module_primary_school_fj.home.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2;
import com.zaltabex.module_primary_school_fj.databinding.ActivityPrimarySchoolWordBinding;
import com.zaltabex.module_primary_school_fj.home.fragment.PrimarySchoolWordFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class PrimarySchoolWordActivity extends BaseViewModelActivity2<BaseViewModel2, ActivityPrimarySchoolWordBinding> {

    /**
     * Adding one pair here adds both a tab and its page.
     */
    private List<Pair<String, String>> tabTitles = new ArrayList<>();

    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }

    @Override
    protected ActivityPrimarySchoolWordBinding createViewBinding() {
        return ActivityPrimarySchoolWordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {


        tabTitles.add(new Pair<>("三年级上册", "三年级 上学期"));
        tabTitles.add(new Pair<>("三年级下册", "三年级 下学期"));

        for (Pair<String, String> tabTitle : tabTitles) {
            binding.tbGrade.addTab(binding.tbGrade.newTab().setText(tabTitle.getFirst()));
            fragmentList.add(PrimarySchoolWordFragment.newInstance(tabTitle.getSecond()));
        }

        // createFragment returns the instance built in the loop instead of a new one, and
        // getItemCount follows fragmentList, so the page count equals the tab count.
        binding.vpWord.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });


        binding.tbGrade.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position maps straight to page position because tabs and fragments were
                // added together.
                binding.vpWord.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.vpWord.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab; onTabSelected then asks the pager for the page it
                // already shows, which changes nothing.
                binding.tbGrade.getTabAt(position).select();
            }
        });

    }
}
