/*
 * Builds a home screen fragment whose layout holds a Compose area showing HomeScreen, four text
 * entries and a banner. Three of the text entries open fixed article pages in BrowserActivity and
 * one opens PrimarySchoolWordActivity, each only after PublicFunction.checkCanUsedByPosition(2,
 * true) returns true. The banner opens PointReadActivity with no such check. The base class sets
 * the order: it asks for the view model and the binding, then initView wires the views, while
 * initData does nothing.
 */
package com.zaltabex.module_primary_school_fj.fragment

import android.content.Intent
import android.view.View
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_primary_school_fj.databinding.FragmentPrimarySchoolHomeBinding
import com.zaltabex.module_primary_school_fj.home.activity.PrimarySchoolWordActivity
import com.zaltabex.module_primary_school_fj.ui.HomeScreen
import com.jin_mo.custom.webView.BrowserActivity
import com.torsavel.module_point_reading.PointReadActivity

/**
 * The plain BaseViewModel2 is enough because this screen loads no data of its own and only starts
 * other screens.
 */
class PrimarySchoolHomeFragment : BaseViewModelFragment2<BaseViewModel2, FragmentPrimarySchoolHomeBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentPrimarySchoolHomeBinding {
        return FragmentPrimarySchoolHomeBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        // The Compose content is set once, and HomeScreen takes no arguments, so it gets no state
        // from this fragment.
        binding.compose.setContent {
            HomeScreen()
        }
        binding.tvWord.setOnClickListener {
            // The same check with the same arguments guards all four text entries, and when it
            // returns false the click does nothing here.
            if(PublicFunction.checkCanUsedByPosition(2, true)) {
                startActivity(Intent(requireContext(),PrimarySchoolWordActivity::class.java))
            }
        }
        binding.tvGiant.setOnClickListener {
            if(PublicFunction.checkCanUsedByPosition(2, true)) {
                BrowserActivity.start(
                    requireContext(),
                    "http://mp.weixin.qq.com/s?__biz=MzU4NTc4MTgyNg==&mid=100000062&idx=1&sn=a0b8801d22b51b76d96274d22f819821&chksm=7d8406134af38f055b2d35dde7d966cd58502161734e8cc38434fb4ae44889e1e43455566a8d#rd")
            }
        }
        binding.tvGrammar.setOnClickListener {
            if(PublicFunction.checkCanUsedByPosition(2, true)) {
                BrowserActivity.start(
                    requireContext(),
                    "https://mp.weixin.qq.com/s?__biz=MzU4NTc4MTgyNg==&mid=100000058&idx=1&sn=e0928dc8474a751f7cc5926a530a555d&chksm=7d8406174af38f0131754129455f10cc961e3a7798069ff32db94cb9d131e7bed6c2bbd77c5d#rd")
            }
        }
        binding.tvWrite.setOnClickListener {
            if(PublicFunction.checkCanUsedByPosition(2, true)) {
                BrowserActivity.start(
                    requireContext(),
                    "http://mp.weixin.qq.com/s?__biz=MzU4NTc4MTgyNg==&mid=100000064&idx=1&sn=071f2c6a2fc92ee17a0393b0bc6ea917&chksm=7d84066d4af38f7b9034939c57a978e243438c2faa34f6d33505f14261d2113f5a114afa0482#rd")
            }
        }
        // The banner needs only a context to start its screen, and it passes no extras.
        binding.Banner.setOnClickListener {
            PointReadActivity.start(requireContext());
        }
    }

    override fun initData() {

    }
}
