package com.ll.permission

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ll.permission.data.PermissionParis
import com.zaltabex.module_user.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Explanation dialog, mask while the system asks, after-dialog on refusal, then the action. */
@RunWith(RobolectricTestRunner::class)
class AllowPermissionUseCaseTest {
    private val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val app = shadowOf(act.application)

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    /** Confirms the explanation dialog, then answers the system request. */
    private fun answer(grant: Boolean) {
        await("explanation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvConfirm).performClick()
        val mask = ShadowDialog.getLatestDialog()
        assertTrue(mask is PermissionTipMaskDialog && mask.isShowing)
        val request = shadowOf(act).lastRequestedPermission
        if (grant) app.grantPermissions(*request.requestedPermissions) else app.denyPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        assertFalse(mask.isShowing)
    }

    @Test
    fun cameraGrantedRunsTheActionAndAfterwardsAsksNoMore() {
        var ran = 0
        AllowPermissionUseCase.useCamera(act, "", "拍照翻译需要使用相机权限，是否同意") { ran++ }
        await("explanation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("拍照翻译需要使用相机权限，是否同意", dialogText(R.id.tvContent))
        answer(grant = true)
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(act).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(1, ran)
        ShadowDialog.reset()
        AllowPermissionUseCase.useCamera(act) { ran++ }
        assertEquals(2, ran)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun refusedShowsTheAfterDialogAndIsNotAskedAgainSoon() {
        var ran = false
        val paris = listOf(
            PermissionParis("录音权限", "用于语音识别", R.drawable.icon_microphone, mutableListOf(Manifest.permission.RECORD_AUDIO), "录音权限：需要录音权限")
        )
        AllowPermissionUseCase.requestWithPreviewDialogMulti(act, paris, "444", "请开启权限", false) { ran = true }
        answer(grant = false)
        assertTrue(ShadowDialog.getLatestDialog() is PermissionAfterDialog)
        assertEquals("录音权限：需要录音权限", dialogText(R.id.tvContent))
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvConfirm).performClick()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.nextStartedActivity.action)
        // within the quiet period after a refusal the system is not asked again: the after-dialog shows at once
        ShadowDialog.reset()
        val asked = shadowOf(act).lastRequestedPermission
        AllowPermissionUseCase.requestWithPreviewDialogMulti(act, paris, "444", "请开启权限", false) { ran = true }
        await("after-dialog") { ShadowDialog.getLatestDialog() is PermissionAfterDialog }
        assertTrue(asked === shadowOf(act).lastRequestedPermission)
        assertFalse(ran)
    }
}
