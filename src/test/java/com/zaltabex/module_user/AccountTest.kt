package com.zaltabex.module_user

import android.widget.EditText
import com.zaltabex.libbasecoreui.constants.EventBusConstants
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_user.activity.bindphone.BindPhoneActivity
import com.zaltabex.module_user.activity.delete.DeleteAccountActivity
import com.zaltabex.module_user.activity.forget.ForgetPasswordActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Register, log in, reset the password with an SMS code and delete the account, through the screens. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val events = mutableListOf<Int>()

    @Subscribe
    fun onEvent(e: EventEntity) {
        events += e.code
    }

    @Before
    fun setUp() {
        StandIn.initApp()
        EventBus.getDefault().register(this)
        MmkvUtils.save(LoginActivity.KEY_APPLY_PRIVACY, true)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        UserInfoUtils.getInstance().clearLoginInfo()
    }

    private fun android.app.Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun android.app.Activity.click(id: Int) = StandIn.click(findViewById(id))

    private fun register(phone: String, pwd: String) {
        val act = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        act.type(R.id.etInputPhone, phone)
        act.type(R.id.etConfirmInputPhone, phone)
        act.type(R.id.etInputPassword, pwd)
        act.type(R.id.etConfirmInputPassword, pwd)
        act.click(R.id.btnRegister)
        await("register") { EventBusConstants.REGISTER_SUCCESS in events }
    }

    private fun login(phone: String, pwd: String): LoginActivity {
        val act = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        act.type(R.id.etInputPhone, phone)
        act.type(R.id.etInputPassword, pwd)
        act.click(R.id.btnLogin)
        return act
    }

    @Test
    fun registerLogsTheUserIn() {
        val phone = StandIn.newPhone()
        register(phone, "secret1")
        assertTrue(UserInfoUtils.getInstance().isLogin)
        assertEquals(phone, UserInfoUtils.getInstance().userInfoEntity.userInfo.phone)
        assertFalse(UserInfoUtils.getInstance().isVip)
    }

    @Test
    fun registerRefusesMismatchedPasswords() {
        val act = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val phone = StandIn.newPhone()
        act.type(R.id.etInputPhone, phone)
        act.type(R.id.etConfirmInputPhone, phone)
        act.type(R.id.etInputPassword, "secret1")
        act.type(R.id.etConfirmInputPassword, "secret2")
        act.click(R.id.btnRegister)
        assertEquals("两次输入的密码不一致", StandIn.lastToast())
        assertFalse(UserInfoUtils.getInstance().isLogin)
    }

    @Test
    fun loginWithPhoneAndPassword() {
        val phone = StandIn.newPhone()
        register(phone, "secret1")
        UserInfoUtils.getInstance().clearLoginInfo()
        val act = login(phone, "secret1")
        await("login") { EventBusConstants.LOGIN_SUCCESS in events }
        assertTrue(UserInfoUtils.getInstance().isLogin)
        assertTrue(act.isFinishing)
    }

    @Test
    fun loginRefusesEmptyPhoneAndWrongPassword() {
        login("", "secret1")
        assertEquals("请输入手机号", StandIn.lastToast())
        val phone = StandIn.newPhone()
        register(phone, "secret1")
        UserInfoUtils.getInstance().clearLoginInfo()
        login(phone, "wrong12")
        await("wrong password toast") { StandIn.lastToast() == "手机号或密码错误" }
        assertFalse(UserInfoUtils.getInstance().isLogin)
    }

    @Test
    fun forgottenPasswordIsResetWithTheSmsCode() {
        val phone = StandIn.newPhone()
        register(phone, "secret1")
        UserInfoUtils.getInstance().clearLoginInfo()
        val act = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        act.type(R.id.etInputPhone, phone)
        act.click(R.id.btnSendCode)
        await("sms code") { StandIn.smsCode(phone).isNotEmpty() }
        act.type(R.id.etInputCode, StandIn.smsCode(phone))
        act.type(R.id.etInputPassword, "newpass1")
        act.type(R.id.etConfirmInputPassword, "newpass1")
        act.click(R.id.btnComplete)
        await("reset") { act.isFinishing }
        login(phone, "newpass1")
        await("login with the new password") { EventBusConstants.LOGIN_SUCCESS in events }
    }

    @Test
    fun activatePhoneFromBindPhone() {
        register(StandIn.newPhone(), "secret1")
        val newPhone = StandIn.newPhone()
        // the route UserInfoUtils.checkOrBindPhone() takes carries actionType 0 (activate)
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), BindPhoneActivity::class.java)
            .putExtra("actionType", BindPhoneActivity.TYPE_PHONE)
        val act = Robolectric.buildActivity(BindPhoneActivity::class.java, intent).setup().get()
        assertFalse(act.isFinishing)
        act.type(R.id.etInputPhone, newPhone)
        act.click(R.id.btnSendCode)
        await("sms code") { StandIn.smsCode(newPhone).isNotEmpty() }
        act.type(R.id.etInputCode, StandIn.smsCode(newPhone))
        act.click(R.id.btnComplete)
        await("activation") { act.isFinishing }
        assertEquals(newPhone, UserInfoUtils.getInstance().userInfoEntity.userInfo.phone)
    }

    @Test
    fun deleteAccountWithTheSmsCode() {
        val phone = StandIn.newPhone()
        register(phone, "secret1")
        val act = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        assertEquals(phone, act.findViewById<EditText>(R.id.etInputPhone).text.toString())
        act.click(R.id.btnSendCode)
        await("sms code") { StandIn.smsCode(phone).isNotEmpty() }
        act.type(R.id.etInputCode, StandIn.smsCode(phone))
        act.click(R.id.btnComplete)
        await("delete") { EventBusConstants.DELETE_USER in events }
        assertFalse(UserInfoUtils.getInstance().isLogin)
        // deleting also withdraws the privacy consent
        assertFalse(MmkvUtils.get(LoginActivity.KEY_APPLY_PRIVACY, true))
        MmkvUtils.save(LoginActivity.KEY_APPLY_PRIVACY, true)
        login(phone, "secret1")
        await("login refused") { StandIn.lastToast() == "手机号或密码错误" }
    }
}
