/*
 * Collects picker options through chained setters. Then listener registers a one-shot
 * GetMultipleContents launcher and launches it with the mode's MIME type. When the result comes
 * back, it trims the URIs and maps them into SelectMediaEntity items through entity. If the host
 * is not a ComponentActivity, listener returns without launching, so onResult is never called.
 */
package com.zaltabex.lib_pictureselect

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity
import java.io.File

/**
 * Picks photos (or videos) through the system picker. listener starts the picker; it receives
 * the picked items, at most maxCount of them, or an empty list when fewer than minCount were
 * picked. With isCopyToPrivate each item is copied into the app's files first.
 */
class PhotoSelectorBuilder private constructor(private val activity: Activity?) {
    private var mode = PhotoConfig.Mode.PHOTO
    private var copyToPrivate = false
    private var maxCount = 9
    private var minCount = 1

    companion object {
        /**
         * Shared by all builders, so each registration gets its own key: photo_selector_0, then
         * photo_selector_1, and so on.
         */
        private var requestCount = 0

        @JvmStatic
        fun builder(activity: Activity?) = PhotoSelectorBuilder(activity)
    }

    fun mode(mode: PhotoConfig.Mode) = apply { this.mode = mode }

    fun isCopyToPrivate(copy: Boolean) = apply { copyToPrivate = copy }

    fun maxCount(count: Int) = apply { maxCount = count }

    fun minCount(count: Int) = apply { minCount = count }

    fun listener(onResult: (List<SelectMediaEntity>) -> Unit) {
        val host = activity as? ComponentActivity ?: return
        // lateinit lets the callback refer to the launcher, which register only returns
        // afterwards.
        lateinit var launcher: ActivityResultLauncher<String>
        // The launcher is registered on the registry with no lifecycle owner, so the callback has
        // to unregister it by hand.
        launcher = host.activityResultRegistry.register(
            "photo_selector_${requestCount++}", ActivityResultContracts.GetMultipleContents()
        ) { uris ->
            launcher.unregister()
            if (uris.size > maxCount) ToastUtils.showShort("最多选择${maxCount}项")
            // With maxCount 9 and 12 items picked, the toast shows and the first 9 are kept. A
            // cancelled picker gives no URIs, so with minCount 1 onResult gets an empty list.
            val picked = uris.take(maxCount)
            onResult(if (picked.size < minCount) emptyList() else picked.map { entity(host, it) })
        }
        launcher.launch(mode.mimeType)
    }

    private fun entity(context: Context, uri: Uri): SelectMediaEntity {
        val path = if (copyToPrivate) {
            val dir = File(context.filesDir, "photo_select").apply { mkdirs() }
            val file = File(dir, "${System.currentTimeMillis()}_${uri.lastPathSegment?.substringAfterLast('/') ?: "media"}")
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.absolutePath
        } else {
            // If the URI maps to no file or the lookup throws, path falls back to the URI string.
            runCatching { UriUtils.uri2File(uri)?.absolutePath }.getOrNull() ?: uri.toString()
        }
        return SelectMediaEntity(uri.toString(), path)
    }
}
