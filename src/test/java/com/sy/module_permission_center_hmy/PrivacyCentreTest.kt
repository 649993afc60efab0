package com.sy.module_permission_center_hmy

import android.Manifest
import android.app.Activity
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sy.module_permission_center_hmy.collectlist.CollectionInfoListActivity
import com.sy.module_permission_center_hmy.collectlist.PersonInfoCollectionListActivity
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity
import com.zaltabex.libbasecoreui.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_user.StandIn
import com.zaltabex.module_user.await
import com.zaltabex.module_user.mine.XmlMineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The privacy hub from the Mine tab, and its pages. */
@RunWith(RobolectricTestRunner::class)
class PrivacyCentreTest {
    private val app by lazy { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()) }

    /** ARouter keeps the Application of the first test that started it: hand it this test's one. */
    @org.junit.Before
    fun setUp() = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, org.robolectric.RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = UserInfoUtils.getInstance().clearLoginInfo()

    private inline fun <reified T : Activity> open(from: android.content.Intent = app.nextStartedActivity): T {
        assertEquals(T::class.java.name, from.component?.className)
        return Robolectric.buildActivity(T::class.java, from).setup().get()
    }

    /** Rows of a list (laid out), keyed by the text of their first TextView. */
    private fun Activity.rows(id: Int): Map<String, View> {
        StandIn.idle()
        val list = findViewById<RecyclerView>(id)
        return (0 until list.childCount).map { list.getChildAt(it) }.associateBy { row ->
            generateSequence<View>(row) { (it as? android.view.ViewGroup)?.getChildAt(0) }.filterIsInstance<TextView>().first().text.toString()
        }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun mineTabOpensTheHubWhichOpensEachPage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, XmlMineFragment()).commitNow()
        StandIn.click(host.findViewById(com.zaltabex.module_user.R.id.stInfoCollectList))
        open<PersonInfoCollectionListActivity>()
        StandIn.click(host.findViewById(com.zaltabex.module_user.R.id.stThirdSdkList))
        val sdks = open<ThirdManifestActivity>().rows(R.id.rvThirdManifest)
        // the rows on screen, in the list's order
        assertEquals(thirdSdks.map { it.name }.take(maxOf(1, sdks.size)), sdks.keys.toList())
        StandIn.click(host.findViewById(com.zaltabex.module_user.R.id.stAllAgreement))
        // ARouter runs the interceptors on its own threads before it starts the page
        await("route") { app.peekNextStartedActivity() != null }
        val hub = open<PrivacySettingActivity>()
        val pages = mapOf(
            R.id.rclPermissionManager to mapOf("系统权限管理" to PermissionManagerActivity::class.java),
            R.id.rclPrivacyManager to mapOf("个性化推荐" to PersonalAdActivity::class.java),
            R.id.rclUserInfo to mapOf(
                "我的信息" to UserInfoActivity::class.java,
                "个人信息收集清单" to PersonInfoCollectionListActivity::class.java,
                "第三方信息共享清单" to ThirdManifestActivity::class.java
            ),
            R.id.rclAgreement to mapOf("隐私政策" to PrivacyWebActivity::class.java)
        )
        for ((list, targets) in pages) for ((title, target) in targets) {
            hub.rows(list).getValue(title).performClick()
            assertEquals(title, target.name, app.nextStartedActivity.component?.className)
        }
    }

    @Test
    fun permissionManagerShowsEachStateAndGoesToSettings() {
        app.denyPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(PermissionManagerActivity::class.java).setup()
        val camera = { controller.get().rows(R.id.rclPermissionManager).getValue("相机") }
        assertEquals("未开启", camera().findViewById<TextView>(R.id.tvSwitch).text)
        app.grantPermissions(Manifest.permission.CAMERA)
        controller.pause().resume()
        assertEquals("已开启", camera().findViewById<TextView>(R.id.tvSwitch).text)
        camera().findViewById<View>(R.id.tvGoSetting).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.nextStartedActivity.action)
    }

    @Test
    fun personalisedAdSwitchAsksBeforeTurningOffAndIsKept() {
        val switch = { a: Activity -> a.findViewById<CompoundButton>(R.id.stRecommend) }
        val first = Robolectric.buildActivity(PersonalAdActivity::class.java).setup().get()
        assertTrue(switch(first).isChecked)
        switch(first).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel).performClick()
        assertTrue(switch(first).isChecked)
        switch(first).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        assertFalse(MmkvUtils.get(KEY_PERSONAL_RECOMMEND, true))
        assertFalse(switch(Robolectric.buildActivity(PersonalAdActivity::class.java).setup().get()).isChecked)
    }

    @Test
    fun myInfoAndCollectedInfoShowTheUserOnlyWhenLoggedIn() {
        val kinds = Robolectric.buildActivity(PersonInfoCollectionListActivity::class.java).setup().get()
        kinds.rows(R.id.rclInfoList).getValue("账号信息").performClick()
        assertEquals(View.VISIBLE, open<CollectionInfoListActivity>().findViewById<View>(R.id.tvEmptyTip).visibility)
        kinds.rows(R.id.rclInfoList).getValue("设备信息").performClick()
        assertEquals(Build.MODEL, open<CollectionInfoListActivity>().rows(R.id.rclInfoList).getValue("型号").findViewById<TextView>(R.id.tvContent).text)
        val out = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        assertEquals(View.GONE, out.findViewById<View>(R.id.groupUserInfo).visibility)
        assertTrue(out.text(R.id.tvDeviceInfo).contains(Build.MODEL))
        UserInfoUtils.getInstance().saveUserInfoEntity(UserInfoEntity("token", UserInfoEntity.UserInfo(7, "小明", "13900000000", 0, 0)))
        val row = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get().rows(R.id.rclUserInfo).getValue("昵称")
        assertEquals("小明", row.findViewById<TextView>(R.id.tvContent).text)
    }
}
