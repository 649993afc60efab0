package com.ll.permission

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ll.permission.data.PermissionParis
import com.ll.permission.data.TimeDataSource
import com.ll.permission.databinding.DialogPermissionRequestTipBinding
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.WeakHashMap

/**
 * 申请权限：已授权直接执行；否则先弹说明弹窗，同意后请求系统权限（顶部显示说明遮罩），
 * 拒绝后弹出拒绝说明（可去设置开启），并记录拒绝时间，间隔内不再弹系统申请。
 */
object AllowPermissionUseCase {

    /** 拒绝后再次弹出系统申请的间隔（48小时） */
    private const val REQUEST_INTERVAL = 48 * 60 * 60 * 1000L

    private const val DEFAULT_TITLE = "请开启权限"

    private var requestKey = 0

    /** 每个页面正在显示的申请弹窗，和正在申请中的页面：它们不再发起第二次申请 */
    private val dialogs = Collections.newSetFromMap(WeakHashMap<Dialog, Boolean>())
    private val asking = Collections.newSetFromMap(WeakHashMap<FragmentActivity, Boolean>())

    fun useCamera(
        act: FragmentActivity,
        tag: String = "",
        tip: String = "用于拍照、扫描识别文字等，需要访问您的相机权限，如若拒绝，将无法使用上述功能。",
        onGranted: () -> Unit
    ) {
        val paris = PermissionParis(
            "相机权限", tip, R.drawable.icon_camera,
            mutableListOf(Manifest.permission.CAMERA),
            "相机权限：该功能需要获取相机权限才能正常运行，用于拍照、扫描识别文字等。"
        )
        requestWithPreviewDialogMulti(act, listOf(paris), tag, DEFAULT_TITLE, false, onGranted)
    }

    fun useGalleryImages(act: FragmentActivity, onGranted: () -> Unit) {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        val paris = PermissionParis(
            "相册权限", "用于从相册选择图片上传识别，需要访问您的相册权限，如若拒绝，将无法使用上述功能。",
            R.drawable.icon_photoalbum, mutableListOf(permission),
            "相册权限：该功能需要获取相册权限才能正常运行，用于从相册选择图片。"
        )
        requestWithPreviewDialogMulti(act, listOf(paris), "", DEFAULT_TITLE, false, onGranted)
    }

    /**
     * - tag 与权限组拼接成记录拒绝时间的唯一标记
     * - title 说明弹窗的标题
     * - force 为 true 时忽略拒绝间隔，仍弹出系统申请
     */
    fun requestWithPreviewDialogMulti(
        act: FragmentActivity,
        paris: List<PermissionParis>,
        tag: String,
        title: String,
        force: Boolean,
        onGranted: () -> Unit
    ) {
        val denied = paris.filter { group ->
            group.permissions.any {
                ContextCompat.checkSelfPermission(act, it) != PackageManager.PERMISSION_GRANTED
            }
        }
        if (denied.isEmpty()) {
            onGranted()
            return
        }
        if (dialogs.any { it.isShowing && it.ownerActivity === act } || !asking.add(act)) return
        val timeTag = tag + denied.flatMap { it.permissions }.joinToString("_")
        act.lifecycleScope.launch {
            val refusedAt = TimeDataSource.getTimeStream(act, timeTag)
            asking.remove(act)
            if (!force && System.currentTimeMillis() - refusedAt < REQUEST_INTERVAL) {
                showAfterDialog(act, denied)
            } else {
                showPreviewDialog(act, denied, title, timeTag, onGranted)
            }
        }
    }

    private fun showPreviewDialog(
        act: FragmentActivity,
        paris: List<PermissionParis>,
        title: String,
        timeTag: String,
        onGranted: () -> Unit
    ) {
        val dialog = Dialog(act, R.style.StyleBaseDialog)
        dialog.setContentView(R.layout.dialog_permission_preview)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView>(R.id.tvTop).text = title
        val content = dialog.findViewById<ViewGroup>(R.id.rlContent)
        paris.forEach {
            val item = DialogPermissionRequestTipBinding.inflate(LayoutInflater.from(act), content, true)
            item.ivIcon.setImageResource(it.res)
            item.tvTitle.text = it.name
            item.tvContent.text = it.requestTip
        }
        dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialog.dismiss()
            TimeDataSource.updateTime(act, timeTag)
        }
        dialog.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dialog.dismiss()
            requestSystem(act, paris, timeTag, onGranted)
        }
        dialogs.add(dialog.also { it.setOwnerActivity(act) })
        dialog.show()
    }

    private fun requestSystem(
        act: FragmentActivity,
        paris: List<PermissionParis>,
        timeTag: String,
        onGranted: () -> Unit
    ) {
        val mask = PermissionTipMaskDialog(act, paris.first())
        asking.add(act)
        mask.show()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = act.activityResultRegistry.register(
            "AllowPermissionUseCase#" + requestKey++,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            mask.dismiss()
            asking.remove(act)
            if (result.isNotEmpty() && result.values.all { it }) {
                onGranted()
            } else {
                TimeDataSource.updateTime(act, timeTag)
                showAfterDialog(act, paris.filter { group -> group.permissions.any { result[it] != true } })
            }
        }
        launcher.launch(paris.flatMap { it.permissions }.distinct().toTypedArray())
    }

    private fun showAfterDialog(act: FragmentActivity, paris: List<PermissionParis>) {
        val dialog = PermissionAfterDialog(act, paris.joinToString("\n") { it.afterTip })
        dialog.setConfirmListener {
            act.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", act.packageName, null))
            )
        }
        dialogs.add(dialog.also { it.setOwnerActivity(act) })
        dialog.show()
    }
}
