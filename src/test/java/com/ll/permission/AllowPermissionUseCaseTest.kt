/*
 * Tests AllowPermissionUseCase on Robolectric through its whole sequence: an explanation dialog,
 * then PermissionTipMaskDialog while the system request is pending, then PermissionAfterDialog on
 * refusal, and the action runs only after a grant. answer() plays one full round: it confirms the
 * explanation, checks the mask, grants or denies in the shadow application, delivers the system
 * result to act and checks that the mask is gone. Each test must set act before calling answer(),
 * because the request and its result are read from that activity.
 */
package com.ll.permission

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ll.permission.data.PermissionParis
import com.zaltabex.module_user.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.ll.module_english_assignments.AssistantMainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Explanation dialog, mask while the system asks, after-dialog on refusal, then the action. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AllowPermissionUseCaseTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var act: FragmentActivity
    /**
     * Grants and denials are recorded on this application shadow, and it also captures the
     * settings intent that the after-dialog starts.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    /** The permission dialog on screen (the screens' own Compose dialogs aside). */
    private fun shown(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.dialogRoot) != null }

    /**
     * Fails with a null error if no permission dialog is on screen.
     */
    private fun dialogText(id: Int) = shown()!!.findViewById<TextView>(id).text.toString()

    /** Confirms the explanation dialog, then answers the system request (whose dialog pauses [screen], if given). */
    private fun answer(grant: Boolean, screen: ActivityScenario<*>? = null) {
        await("explanation") { shown() != null }
        shown()!!.findViewById<TextView>(R.id.tvConfirm).performClick()
        // After confirming, the topmost dialog with dialogRoot must be the mask rather than the
        // explanation.
        val mask = shown()
        assertTrue(mask is PermissionTipMaskDialog && mask.isShowing)
        screen?.moveToState(Lifecycle.State.STARTED)
        val request = shadowOf(act).lastRequestedPermission
        // Updates the shadow's grant state so that a later permission check agrees with the answer
        // given.
        if (grant) app.grantPermissions(*request.requestedPermissions) else app.denyPermissions(*request.requestedPermissions)
        // Every requested permission receives the same result, one entry per name in the result
        // extras.
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // the system's permission screen answers
        shadowOf(act).receiveResult(shadowOf(act).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result }))
        screen?.moveToState(Lifecycle.State.RESUMED)
        // The mask must close once the result has arrived.
        assertFalse(mask!!.isShowing)
    }

    @Test
    fun essayPhotoScreenShowsOneDialogForARefusedCameraAndOpensThePickerOnceGranted() {
        val scenario = ActivityScenario.launch(AssistantMainActivity::class.java)
        rule.onAllNodes(hasClickAction())[1].performClick() // 拍照批改
        scenario.onActivity { act = it }
        // the screen asks for the camera on resume, in a composition effect: frame by frame
        await("camera explanation") { rule.mainClock.advanceTimeByFrame(); shown() != null }
        assertEquals("相机权限", dialogText(R.id.tvTitle))
        // refused in the system's dialog, which pauses the screen: resumed, it asks no second time
        answer(grant = false, screen = scenario)
        // Twenty frames with the main looper idled give any second request time to surface before
        // the dialogs are counted.
        repeat(20) { rule.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Exactly one permission dialog is showing, which means the screen did not ask again on
        // resume.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(R.id.dialogRoot) != null })
        assertTrue(shown() is PermissionAfterDialog)
        shown()!!.findViewById<View>(R.id.ivClose).performClick()
        rule.onNodeWithText("导入").performClick()
        answer(grant = true)
        // The import button asks only for image read access, and once that is granted the picker
        // is started.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), shadowOf(act).lastRequestedPermission.requestedPermissions.toList())
        assertNotNull(shadowOf(act).nextStartedActivityForResult)
    }

    @Test
    fun refusedShowsTheAfterDialogAndIsNotAskedAgainSoon() {
        act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var ran = false
        // The entry holds a title, a description, an icon, the permissions, and the text that the
        // after-dialog shows in tvContent.
        val paris = listOf(
            PermissionParis("录音权限", "用于语音识别", R.drawable.icon_microphone, mutableListOf(Manifest.permission.RECORD_AUDIO), "录音权限：需要录音权限")
        )
        AllowPermissionUseCase.requestWithPreviewDialogMulti(act, paris, "444", "请开启权限", false) { ran = true }
        answer(grant = false)
        assertTrue(shown() is PermissionAfterDialog)
        assertEquals("录音权限：需要录音权限", dialogText(R.id.tvContent))
        shown()!!.findViewById<TextView>(R.id.tvConfirm).performClick()
        // Confirming the after-dialog opens this app's details page in system settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.nextStartedActivity.action)
        // within the quiet period after a refusal the system is not asked again: the after-dialog shows at once
        ShadowDialog.reset()
        val asked = shadowOf(act).lastRequestedPermission
        AllowPermissionUseCase.requestWithPreviewDialogMulti(act, paris, "444", "请开启权限", false) { ran = true }
        await("after-dialog") { shown() is PermissionAfterDialog }
        // The same request object means the second call made no new system request.
        assertTrue(asked === shadowOf(act).lastRequestedPermission)
        // The action never ran, because the permission was refused both times.
        assertFalse(ran)
    }
}
