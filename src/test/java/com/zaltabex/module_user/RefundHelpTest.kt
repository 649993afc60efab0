/*
 * Tests for refunds, the help centre and the user refresh at launch, each run with a freshly
 * registered, logged-in account. `setUp` registers through `UserViewModel` without any screen and
 * waits for `REGISTER_SUCCESS` on the event bus. `tearDown` unregisters and clears the login. The
 * refund test drives `RefundViewModel` and then the `RefundRepository` launch path: the count it
 * saves, the consumption state and the tip dialog that clears that state.
 */
package com.zaltabex.module_user

import android.app.Application
import android.app.Dialog
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity
import com.zaltabex.libbasecoreui.constants.EventBusConstants
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_user.model.UserViewModel
import com.zaltabex.module_user.network.repository.RefundRepository
import com.zaltabex.module_user.ui.helpcenter.HelpCenterViewModel
import com.zaltabex.module_user.ui.refund.RefundViewModel
import com.zaltabex.module_user.utils.UserModuleInitUtils
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Refund request, refund count and tip at launch, help centre entries, user refresh at launch. */
@RunWith(RobolectricTestRunner::class)
class RefundHelpTest {
    private val events = mutableListOf<Int>()

    @Subscribe
    fun onEvent(e: EventEntity) {
        events += e.code
    }

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
        val phone = StandIn.newPhone()
        // The same number is passed as both phone arguments, and the password twice, so the
        // confirmation checks pass.
        UserViewModel().register(null, phone, phone, "secret1", "secret1")
        await("register") { EventBusConstants.REGISTER_SUCCESS in events }
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        UserInfoUtils.getInstance().clearLoginInfo()
    }

    @Test
    fun refundRequestIsCountedAtLaunchAndTipped() {
        val app = RuntimeEnvironment.getApplication() as Application
        // A three-byte file in the cache directory serves as the attached image.
        val photo = File(app.cacheDir, "receipt.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val vm = RefundViewModel(app)
        vm.setQuestionDetail("开通后无法使用，申请退款")
        vm.setFeedImgData(listOf(SelectMediaEntity(photo.toURI().toString(), photo.path)))
        // `canCommit` becomes true only once both the description and an image are set.
        await("can commit") { vm.canCommit.value }
        vm.commitRefund()
        // `isLoading` replays its last value, and a last value of false means the request has
        // ended.
        await("refund sent") { vm.isLoading.replayCache.lastOrNull() == false }
        assertEquals("提交成功", StandIn.lastToast())

        // The launch step that loads the refund data, run here directly.
        runBlocking { RefundRepository.initRefundData() }
        assertEquals(1, MmkvUtils.get("RefundCount", 0))
        // Stays true until the tip dialog has been shown and dismissed.
        assertTrue(RefundRepository.isConsumption())
        val main = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // An AppCompat theme is set on the host before the dialog is shown on it.
        main.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        RefundRepository.showRefundTipDialog(main)
        val tip: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)
        tip.dismiss()
        // Runs the dismiss callbacks, which clear the consumption state checked next.
        StandIn.idle()
        assertFalse(RefundRepository.isConsumption())
    }

    @Test
    fun helpCentreShowsLocalAndServerEntries() {
        val vm = HelpCenterViewModel(2)
        // More than three entries means the server's entries have joined the local ones.
        await("server entries") { vm.helpCenterData.value.data_list.size > 3 }
        val questions = vm.helpCenterData.value.data_list.map { it.question }
        assertEquals("开通会员后，仍显示为普通用户身份？", questions.first())
        assertTrue("会员到期时间在哪里看？" in questions)
        // An entry with this question must not be among the merged ones.
        assertFalse("旧版本问题" in questions)
        // local entries show their solution as the answer
        assertTrue(vm.helpCenterData.value.data_list.first().answer.isNotEmpty())
    }

    @Test
    fun userIsRefreshedFromTheSavedTokenAtLaunch() {
        // Refreshes the user from the token saved at registration, as the launch does.
        UserModuleInitUtils.updateUserInfoByToken(true)
        await("refresh") { EventBusConstants.UPDATE_USER_INFO in events }
        assertTrue(UserInfoUtils.getInstance().isLogin)
        // The refreshed user is logged in and still not a VIP.
        assertFalse(UserInfoUtils.getInstance().isVip)
    }
}
