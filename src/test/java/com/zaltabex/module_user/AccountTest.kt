/*
 * Account tests driven through the real screens. Each test starts the app with `StandIn.startApp`,
 * taps the Mine header to reach the login or user-info screen, then types into fields and clicks
 * buttons. Server answers arrive on other threads, so the tests wait on `EventEntity` codes
 * collected in `events` or on toasts. Helpers must be called in order: `register` or `registered`
 * before logging out, and `logOut` before `login`, because the header opens the login screen only
 * when nobody is logged in. `tearDown` clears the login, so every test starts logged out.
 */
package com.zaltabex.module_user

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.constants.EventBusConstants
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_primary_school_fj.R as MineR
import com.zaltabex.module_user.activity.bindphone.BindPhoneActivity
import com.zaltabex.module_user.activity.delete.DeleteAccountActivity
import com.zaltabex.module_user.activity.forget.ForgetPasswordActivity
import com.zaltabex.module_user.activity.info.UserInfoActivity
import com.zaltabex.module_user.activity.login.LoginActivity
import com.zaltabex.module_user.activity.register.RegisterActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Register, log in, reset the password with an SMS code, log out and delete the account, through the screens that
 * Main's Mine tab opens once the launcher has loaded the config and the pay template (which colours their buttons).
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Codes of every `EventEntity` posted while this instance is registered. The tests wait for a
     * code to appear here.
     */
    private val events = mutableListOf<Int>()
    private lateinit var mine: View

    /**
     * EventBus delivers to this public method because of the annotation, once the instance is
     * registered.
     */
    @Subscribe
    fun onEvent(e: EventEntity) {
        events += e.code
    }

    @Before
    fun setUp() {
        // Registers before the app starts, so events posted during start are collected too.
        EventBus.getDefault().register(this)
        // Keeps the Mine tab's root view, which the header helpers tap and `mineName` reads.
        mine = StandIn.startApp()
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // Clears the saved login, so the next test's header leads to the login screen.
        UserInfoUtils.getInstance().clearLoginInfo()
    }

    /**
     * Sets the field's text directly; no key input is simulated.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Taps through `StandIn.click`, which advances the clock between taps.
     */
    private fun Activity.click(id: Int) = StandIn.click(findViewById(id))
    private fun mineName() = mine.findViewById<TextView>(MineR.id.mine_name).text.toString()

    /** The Mine header's target: the login screen when logged out, the user-info page when logged in. */
    private fun <T : Activity> header(type: Class<T>): T {
        StandIn.click(mine.findViewById(MineR.id.cl_user_info))
        return StandIn.opened(type)
    }

    /** The login screen, its privacy terms agreed with the tick. */
    private fun loginScreen() = header(LoginActivity::class.java).apply {
        // The tick toggles, so it is tapped only when it is not already selected. A second tap
        // would clear it.
        if (!findViewById<View>(R.id.checkView).isSelected) click(R.id.checkView)
    }

    /**
     * `again` defaults to `pwd`; passing a different value produces the mismatch case.
     */
    private fun register(phone: String, pwd: String, again: String = pwd) {
        // The registration screen is reached from the login screen's register link.
        loginScreen().click(R.id.tvRegister)
        StandIn.opened(RegisterActivity::class.java).apply {
            type(R.id.etInputPhone, phone)
            type(R.id.etConfirmInputPhone, phone)
            type(R.id.etInputPassword, pwd)
            type(R.id.etConfirmInputPassword, again)
            click(R.id.btnRegister)
        }
    }

    private fun registered(phone: String) {
        register(phone, "secret1")
        // Registration finishes on a server answer, so the test waits for `REGISTER_SUCCESS`.
        await("register") { EventBusConstants.REGISTER_SUCCESS in events }
    }

    /**
     * Works only while logged in, because only then does the header open `UserInfoActivity`.
     */
    private fun logOut() = header(UserInfoActivity::class.java).click(R.id.btnLogout)

    /**
     * Returns the login screen, so callers can check whether it finished.
     */
    private fun login(phone: String, pwd: String): LoginActivity = loginScreen().apply {
        type(R.id.etInputPhone, phone)
        type(R.id.etInputPassword, pwd)
        click(R.id.btnLogin)
    }

    @Test
    fun registerLogsTheUserIn() {
        // A random phone number keeps each run from colliding with accounts the server already
        // holds.
        val phone = StandIn.newPhone()
        registered(phone)
        assertTrue(UserInfoUtils.getInstance().isLogin)
        assertEquals(phone, UserInfoUtils.getInstance().userInfoEntity.userInfo.phone)
        // A newly registered account is not a VIP.
        assertFalse(UserInfoUtils.getInstance().isVip)
        // The Mine header shows the phone number as the user's name.
        assertEquals(phone, mineName())
    }

    @Test
    fun registerRefusesMismatchedPasswords() {
        register(StandIn.newPhone(), "secret1", "secret2")
        // The toast is read without waiting, so the mismatch is reported on the tap itself.
        assertEquals("两次输入的密码不一致", StandIn.lastToast())
        assertFalse(UserInfoUtils.getInstance().isLogin)
    }

    @Test
    fun userInfoPageShowsTheUserAndLogsOut() {
        val phone = StandIn.newPhone()
        registered(phone)
        val info = header(UserInfoActivity::class.java)
        assertEquals("手机号：$phone", info.findViewById<TextView>(R.id.tvPhone).text.toString())
        info.click(R.id.btnLogout)
        assertFalse(UserInfoUtils.getInstance().isLogin)
        // Logging out also sets the `LOGIN_OUT` flag in MMKV.
        assertTrue(MmkvUtils.get("LOGIN_OUT", false))
        assertTrue(EventBusConstants.LOGIN_OUT in events)
        // The header goes back to its logged-out label.
        assertEquals("登录/注册", mineName())
    }

    @Test
    fun loginWithPhoneAndPassword() {
        val phone = StandIn.newPhone()
        registered(phone)
        logOut()
        val act = login(phone, "secret1")
        await("login") { EventBusConstants.LOGIN_SUCCESS in events }
        assertTrue(UserInfoUtils.getInstance().isLogin)
        // A successful login closes the login screen.
        assertTrue(act.isFinishing)
        assertEquals(phone, mineName())
    }

    @Test
    fun loginRefusesEmptyPhoneAndWrongPassword() {
        // Tried before any account exists. The empty-phone toast is read without waiting.
        login("", "secret1")
        assertEquals("请输入手机号", StandIn.lastToast())
        val phone = StandIn.newPhone()
        registered(phone)
        logOut()
        login(phone, "wrong12")
        // A wrong password is refused by the server, so this toast is awaited.
        await("wrong password toast") { StandIn.lastToast() == "手机号或密码错误" }
        assertFalse(UserInfoUtils.getInstance().isLogin)
    }

    @Test
    fun forgottenPasswordIsResetWithTheSmsCode() {
        val phone = StandIn.newPhone()
        registered(phone)
        logOut()
        loginScreen().click(R.id.tvForgetPassword)
        val act = StandIn.opened(ForgetPasswordActivity::class.java)
        act.type(R.id.etInputPhone, phone)
        act.click(R.id.btnSendCode)
        // `smsCode` reads the last code the server issued for this phone, and stays empty until
        // the send request has been handled.
        await("sms code") { StandIn.smsCode(phone).isNotEmpty() }
        act.type(R.id.etInputCode, StandIn.smsCode(phone))
        act.type(R.id.etInputPassword, "newpass1")
        act.type(R.id.etConfirmInputPassword, "newpass1")
        act.click(R.id.btnComplete)
        // The screen finishing marks the reset as done.
        await("reset") { act.isFinishing }
        login(phone, "newpass1")
        // Logging in with the new password succeeds.
        await("login with the new password") { EventBusConstants.LOGIN_SUCCESS in events }
    }

    @Test
    fun activatePhoneFromBindPhone() {
        registered(StandIn.newPhone())
        val newPhone = StandIn.newPhone()
        // the route UserInfoUtils.checkOrBindPhone() takes at Main's start for a user without a phone
        ARouter.getInstance().build("/usermodule/route/USER_BIND_PHONE").withInt("actionType", 0).navigation()
        val act = StandIn.opened(BindPhoneActivity::class.java)
        // The bind screen stays open and waits for input.
        assertFalse(act.isFinishing)
        act.type(R.id.etInputPhone, newPhone)
        act.click(R.id.btnSendCode)
        await("sms code") { StandIn.smsCode(newPhone).isNotEmpty() }
        act.type(R.id.etInputCode, StandIn.smsCode(newPhone))
        act.click(R.id.btnComplete)
        await("activation") { act.isFinishing }
        // Completing the bind replaces the stored phone with the new number.
        assertEquals(newPhone, UserInfoUtils.getInstance().userInfoEntity.userInfo.phone)
    }

    @Test
    fun deleteAccountWithTheSmsCode() {
        val phone = StandIn.newPhone()
        registered(phone)
        header(UserInfoActivity::class.java).click(R.id.tvDeleteAccount)
        val act = StandIn.opened(DeleteAccountActivity::class.java)
        // The delete screen is prefilled with the logged-in phone, so no number is typed.
        assertEquals(phone, act.findViewById<EditText>(R.id.etInputPhone).text.toString())
        act.click(R.id.btnSendCode)
        await("sms code") { StandIn.smsCode(phone).isNotEmpty() }
        act.type(R.id.etInputCode, StandIn.smsCode(phone))
        act.click(R.id.btnComplete)
        await("delete") { EventBusConstants.DELETE_USER in events }
        assertFalse(UserInfoUtils.getInstance().isLogin)
        // After deletion the header shows the logged-out label.
        assertEquals("登录/注册", mineName())
        // deleting also withdraws the privacy consent
        assertFalse(MmkvUtils.get(LoginActivity.KEY_APPLY_PRIVACY, true))
        login(phone, "secret1")
        // The deleted account's old credentials are refused.
        await("login refused") { StandIn.lastToast() == "手机号或密码错误" }
    }
}
