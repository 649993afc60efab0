/*
 * Builds the "mine" screen from a view-binding layout: it inflates the binding, points each
 * settings row at a handler inherited from the base fragment, then collects two view-model flows.
 * The user-state flow sets row visibility, avatar, red dot, name, badge and ICP text. The template
 * flow picks the membership card image, reading the current user state for the VIP choice. Both
 * collectors go through binding?.let, so they skip updates while binding is null.
 */
package com.zaltabex.module_user.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.recycler.setOnFastClickListener
import com.zaltabex.module_user.R
import com.zaltabex.module_user.databinding.FragmentUserMineBinding
import com.zaltabex.module_user.network.result.TemplateResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class XmlMineFragment : BaseMineFragment() {

    /**
     * Set in onCreateView before onViewCreated runs, so the click wiring below finds it filled.
     */
    var binding:FragmentUserMineBinding?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUserMineBinding.inflate(layoutInflater, container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            userInfoContainer.setOnFastClickListener { toUserInfoContainer() }
            stVipContainer.setOnFastClickListener { toVipContainer() }
            stToComment.setOnFastClickListener { toComment() }
            stUserFeedBack.setOnFastClickListener { toUserFeedBack() }
            stClearCache.setOnFastClickListener { toClearCache() }
            stAboutUs.setOnFastClickListener { toAboutUs() }
            stContactServer.setOnFastClickListener { toContactServer() }
            stAllAgreement.setOnFastClickListener { toAllAgreement() }
            stReportFeedBack.setOnFastClickListener { toReportFeedBack() }
            stInfoCollectList.setOnFastClickListener { toInfoCollectList() }
            stThirdSdkList.setOnFastClickListener { toThirdSdkList() }
        }
        // 使用 lifecycleScope 启动协程
        viewLifecycleOwner.lifecycleScope.launch {
            // 收集用户状态流
            launch {
                // flowWithLifecycle on the fragment lifecycle pauses collection below STARTED and
                // resumes it later, and collectLatest drops an unfinished update when a newer
                // state arrives.
                viewModel.userUiState
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collectLatest { effect ->
                        binding?.let {
                            // A false payStatus hides the VIP row, the VIP badge and the user info
                            // row together.
                            it.stVipContainer.isVisible = effect.payStatus
                            it.ivUserVipStatus.isVisible = effect.payStatus
                            it.userInfoContainer.isVisible = effect.payStatus
                            Glide.with(this@XmlMineFragment)
                                .load(if (effect.isLocalHead) R.mipmap.icon_default_avatar else {
                                    effect.headIcon
                                })
                                .into(it.cvUserHead)

                            it.vRedDot.isVisible = effect.mDot
                            // The name comes from the view model only when logged in; otherwise
                            // the fixed login/register label is shown.
                            it.tvUserName.text = if (effect.isLogin) viewModel.getUserName() else "登录/注册"
                            // isVip picks badge 02 for members and badge 01 for everyone else.
                            if (effect.isVip) {
                                it.ivUserVipStatus.setImageResource(R.mipmap.icon_members_02)
                            } else {
                                it.ivUserVipStatus.setImageResource(R.mipmap.icon_members_01)
                            }
                            //icp备案
                            if (effect.icp.isNotBlank()) {
                                it.tvICP.isVisible = true
                                it.tvICP.text = effect.icp
                            }
                        }
                    }
            }
            // 收集模板状态流
            launch {
                viewModel.templateResult
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collectLatest { result ->
                        val userState = viewModel.userUiState.value
                        binding?.let {
                            Glide.with(this@XmlMineFragment)
                                .load(
                                when (result) {
                                    is TemplateResult.Success -> {
                                        // On success the remote opened or not-opened picture is
                                        // chosen by isVip; any other result falls back to bundled
                                        // card 02 for VIP users and card 01 otherwise.
                                        if (userState.isVip) result.data.images.user_pic_member_opened
                                        else result.data.images.user_pic_member_notopened
                                    }
                                    else -> {
                                        if (userState.isVip) R.mipmap.user_mine_membershipcard_02
                                        else R.mipmap.user_mine_membershipcard_01
                                    }
                                })
                                .into(it.stVipContainer)
                        }
                    }
            }
        }
    }
}
