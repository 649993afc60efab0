/*
 * Drives the privacy pages reached from the Mine tab. The tab's rows start the collection list,
 * the third-party SDK list and, through ARouter, the privacy hub, and each hub row starts its own
 * page. Other tests open pages directly to check permission states and the settings jump, the
 * personalised-ad switch with its confirm dialog and its persistence, and the collected-info and
 * my-info lists before and after a login. Started activities are read from the shadow
 * application's queue and then built by hand with Robolectric.
 */
package com.sy.module_permission_center_hmy

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sy.module_permission_center_hmy.collectlist.CollectionInfoListActivity
import com.sy.module_permission_center_hmy.collectlist.PersonInfoCollectionListActivity
import com.zaltabex.libbasecoreui.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_user.R as UserR
import com.zaltabex.module_user.StandIn
import com.zaltabex.module_user.await
import com.zaltabex.module_user.mine.XmlMineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The privacy hub from the Mine tab, and its pages. */
@RunWith(RobolectricTestRunner::class)
class PrivacyCentreTest {
    /**
     * The shadow application queues each activity the app starts. The tests read that queue
     * instead of switching screens.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * By default it takes the next queued start. It asserts that the start targets T, then builds
     * T from that same intent so the page receives its extras.
     */
    private inline fun <reified T : Activity> open(from: Intent? = app.nextStartedActivity): T {
        assertEquals(T::class.java.name, from?.component?.className)
        return Robolectric.buildActivity(T::class.java, from).setup().get()
    }

    /** The row of a list whose first text is [text]. */
    private fun Activity.row(list: Int, text: String): View {
        StandIn.idle()
        val rv = findViewById<RecyclerView>(list)
        // Idles first so the list has laid out its rows. Each row is walked down its chain of
        // first children to the first TextView. The outer first throws when no row matches.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { row -> generateSequence(row) { (it as? android.view.ViewGroup)?.getChildAt(0) }.filterIsInstance<TextView>().first().text == text }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun mineTabOpensTheHubWhichOpensEachPage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, XmlMineFragment()).commitNow()
        fun tap(id: Int) = StandIn.click(host.findViewById(id))
        tap(UserR.id.stInfoCollectList); open<PersonInfoCollectionListActivity>()
        // The third-party row shows 提供方： followed by the company of the first entry in thirdSdks.
        tap(UserR.id.stThirdSdkList); assertEquals("提供方：" + thirdSdks[0].company, open<ThirdManifestActivity>().row(R.id.rvThirdManifest, thirdSdks[0].name).text(R.id.tvCompanyEmail))
        tap(UserR.id.stAllAgreement)
        // ARouter starts the hub only after its interceptors run on other threads, so the test
        // polls until a start is queued.
        await("ARouter, its interceptors on their threads") { app.peekNextStartedActivity() != null }
        val hub = open<PrivacySettingActivity>()
        // Two rows share the user-info list, and each click must queue exactly the page paired
        // with it.
        for ((list, title, page) in listOf(
            Triple(R.id.rclPermissionManager, "系统权限管理", PermissionManagerActivity::class.java),
            Triple(R.id.rclPrivacyManager, "个性化推荐", PersonalAdActivity::class.java),
            Triple(R.id.rclUserInfo, "我的信息", UserInfoActivity::class.java),
            Triple(R.id.rclUserInfo, "第三方信息共享清单", ThirdManifestActivity::class.java)
        )) {
            hub.row(list, title).performClick()
            assertEquals(page.name, app.nextStartedActivity.component?.className)
        }
    }

    @Test
    fun permissionManagerShowsEachStateAndGoesToSettings() {
        val page = Robolectric.buildActivity(PermissionManagerActivity::class.java).setup()
        // Without a grant, the camera row reads 未开启.
        assertEquals("未开启", page.get().row(R.id.rclPermissionManager, "相机").text(R.id.tvSwitch))
        app.grantPermissions(Manifest.permission.CAMERA)
        // Pausing and resuming makes the page read the permission again, so the new grant shows as
        // 已开启.
        page.pause().resume()
        val camera = page.get().row(R.id.rclPermissionManager, "相机")
        assertEquals("已开启", camera.text(R.id.tvSwitch))
        camera.findViewById<View>(R.id.tvGoSetting).performClick()
        // The go-to-settings control opens the system's app-details screen.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.nextStartedActivity.action)
    }

    @Test
    fun personalisedAdSwitchAsksBeforeTurningOffAndIsKept() {
        // Each call starts a new PersonalAdActivity, so the last check reads the stored value back
        // rather than the same view.
        fun switch() = open<PersonalAdActivity>(Intent(RuntimeEnvironment.getApplication(), PersonalAdActivity::class.java))
            .findViewById<CompoundButton>(R.id.stRecommend)
        fun answer(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        val on = switch()
        assertTrue(on.isChecked)
        // Tapping the checked switch asks first, and cancel keeps it on.
        on.performClick(); answer(R.id.tvCancel)
        assertTrue(on.isChecked)
        on.performClick(); answer(R.id.tvConfirm)
        assertFalse(switch().isChecked) // a new start reads it back
    }

    @Test
    fun collectedInfoAndMyInfoShowTheUserOnlyWhenLoggedIn() {
        val kinds = Robolectric.buildActivity(PersonInfoCollectionListActivity::class.java).setup().get()
        kinds.row(R.id.rclInfoList, "账号信息").performClick()
        // With no login, the account-info page shows its empty tip.
        assertEquals(View.VISIBLE, open<CollectionInfoListActivity>().findViewById<View>(R.id.tvEmptyTip).visibility)
        kinds.row(R.id.rclInfoList, "设备信息").performClick()
        // The device-info page lists the model taken from Build.MODEL.
        assertEquals(Build.MODEL, open<CollectionInfoListActivity>().row(R.id.rclInfoList, "型号").text(R.id.tvContent))
        // A saved login before UserInfoActivity starts fills its nickname row. clearLoginInfo at
        // the end keeps the login from reaching other tests.
        UserInfoUtils.getInstance().saveUserInfoEntity(UserInfoEntity("token", UserInfoEntity.UserInfo(7, "小明", "13900000000", 0, 0)))
        val mine = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        assertEquals("小明", mine.row(R.id.rclUserInfo, "昵称").text(R.id.tvContent))
        UserInfoUtils.getInstance().clearLoginInfo()
    }
}
