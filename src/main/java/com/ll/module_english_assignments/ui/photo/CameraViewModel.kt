/*
 * Runs a CameraX capture screen and turns a cropped image into recognised text. startCamera binds
 * a preview and a lazily built ImageCapture to the back camera, and captures need that binding
 * first. dispatch sends UI actions either to the flash toggle or to a capture. Captures and
 * gallery picks append file Uris to uriList, which the UI observes. saveToFile crops the chosen
 * bitmap, writes it to the cache folder, sends it to YouDaoRepository.postOcrHand and navigates
 * with the text, while loadingState marks the busy periods.
 */
package com.ll.module_english_assignments.ui.photo

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Paint
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.google.common.util.concurrent.ListenableFuture
import com.ll.module_english_assignments.state.LoadingState
import com.ll.module_english_assignments.widget.CameraAction
import com.ll.module_english_assignments.widget.CameraConfigState
import com.ll.module_english_assignments.widget.getTempCacheFolder
import com.ll.module_english_assignments.widget.rotateBitmap
import com.ll.module_english_assignments.widget.saveToFile
import com.ll.module_youdao_api.data.YouDaoRepository
import com.ll.module_english_assignments.route.AssistantRoute
import com.ll.permission.AllowPermissionUseCase
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class CameraViewModel : ViewModel() {

    var loadingState by mutableStateOf(LoadingState())
        private set

    var cameraConfigState by mutableStateOf(CameraConfigState())
        private set

    var uriList by mutableStateOf(listOf<Uri>())

    /**
     * Built on first access, so the resolution is read from cameraConfigState only once and later
     * changes to it are not applied.
     */
    private val imageCapture: ImageCapture by lazy {
        ImageCapture.Builder().setTargetResolution(cameraConfigState.resolution)
            .setBufferFormat(ImageFormat.YUV_420_888).build()
    }

    /**
     * Capture callbacks run on this one background thread instead of the main thread, and
     * onCleared shuts it down.
     */
    private val captureExecutor = Executors.newSingleThreadExecutor()


    /**
     * Each action runs in its own coroutine on viewModelScope, which uses the main dispatcher.
     */
    fun dispatch(context: Context, action: CameraAction) {
        viewModelScope.launch {
            when (action) {
                CameraAction.FlashMode -> setFlashMode()
                CameraAction.TakeAPicture -> takePicture(context)
            }
        }
    }

    fun startCamera(context: Context, previewView: PreviewView) {
        val processCameraProvider: ListenableFuture<ProcessCameraProvider> =
            ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor once the provider future has completed, so get()
        // returns without waiting.
        processCameraProvider.addListener({
            // CameraProvider
            val cameraProvider = processCameraProvider.get()
            // 界面框架
            val preview = Preview.Builder().build()
            // 相机状态与preview绑定
            preview.setSurfaceProvider(previewView.surfaceProvider)
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            // Must unbind the use-cases before rebinding them.
            try {
                cameraProvider.unbindAll()
                // The cast ties the camera to the caller's lifecycle, and a context that is not a
                // LifecycleOwner throws inside the try and is only logged.
                cameraProvider.bindToLifecycle(
                    context as LifecycleOwner, cameraSelector, preview, imageCapture
                )
            } catch (exc: Exception) {
                LogUtils.dTag("Failed to bind camera", exc)
            }

        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Uses an in-memory capture callback rather than a file output, so rotation and saving are
     * done here, and the file name is fixed before the capture starts.
     */
    private fun takePicture(context: Context) {
        loadingState = LoadingState(true, "正在处理中...")
        val photoFile =
            File(context.getTempCacheFolder(), "IMG_${System.currentTimeMillis()}.jpg")
        imageCapture.takePicture(
            captureExecutor,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    LogUtils.d("onCaptureSuccess: 拍照图片角度" + image.imageInfo.rotationDegrees)
                    val bitmap = image.toBitmap()
                    // Rotating by the reported rotationDegrees makes the saved JPEG upright, for
                    // example a 90 reading turns a landscape sensor frame into portrait.
                    val before = bitmap.rotateBitmap(image.imageInfo.rotationDegrees.toFloat())
                    // Closing the ImageProxy returns its buffer to CameraX, which is needed before
                    // further frames can be delivered, and it is done only after the bitmap copy
                    // exists.
                    image.close()
                    val success = before.saveToFile(photoFile)
                    if (!success) {

                        ToastUtils.showShort("拍照失败")
                    } else {
                        // The list is copied and reassigned rather than changed in place, so the
                        // mutableStateOf holder sees a new value and observers recompose.
                        val list = uriList.toMutableStateList()
                        list.add(Uri.fromFile(photoFile))
                        uriList = list
                    }
                    // Loading ends on both the saved and the failed-save paths.
                    loadingState = LoadingState()
                }

                override fun onError(exception: ImageCaptureException) {
                    super.onError(exception)
                    loadingState = LoadingState()
                    LogUtils.dTag("拍照异常", exception)
                    ToastUtils.showShort("拍照异常")
                }
            }
        )

    }

    //闪光灯
    private fun setFlashMode() {
        // The flag is flipped first and the mode is taken from the new value, so false becomes
        // true and gives FLASH_MODE_ON.
        cameraConfigState = cameraConfigState.copy(
            flashOpen = !cameraConfigState.flashOpen
        )
        imageCapture.flashMode = if (cameraConfigState.flashOpen){
            ToastUtils.showShort("开启闪光灯")
            ImageCapture.FLASH_MODE_ON
        }else{
            ToastUtils.showShort("关闭闪光灯")
            ImageCapture.FLASH_MODE_OFF
        }
    }


    fun reset(){
        uriList = listOf()
    }

    override fun onCleared() {
        super.onCleared()
        captureExecutor.shutdown()
    }


    /**
     * Opens the gallery picker after the image permission is granted, limited to exactly one
     * photo.
     */
    fun pictureSelector(context: Context) {
        AllowPermissionUseCase.useGalleryImages(context as FragmentActivity) {
            PhotoSelectorBuilder.builder(context as Activity?)
                .mode(PhotoConfig.Mode.PHOTO)
                .isCopyToPrivate(false)
                .maxCount(1)
                .minCount(1)
                .listener { result ->
                    if (result.isEmpty()){
                        ToastUtils.showShort("选取不能为空")
                        return@listener
                    }
                    val list = uriList.toMutableStateList()
                    // Only the last parsed Uri is appended, which with maxCount 1 is the single
                    // picked image.
                    list += result.map {
                        Uri.parse(it.uri)
                    }.last()
                    uriList = list
                }
        }
    }

    /**
     * Runs on Dispatchers.Default and returns the launched Job.
     */
    fun saveToFile(
        context: Context,
        imageBitmap: ImageBitmap,
        cropRectF: Rect,
        navController: NavHostController,
        scale: Float = 1f
    ) = viewModelScope.launch(Dispatchers.Default) {
        loadingState = LoadingState(true, "正在处理中...")
        val p = Paint()
        val photoFile =
            File(context.getTempCacheFolder(), "IMG_${System.currentTimeMillis()}.jpg")

        p.apply {
            isAntiAlias = true
        }
        // The output has the crop rectangle's size, rounded to whole pixels.
        val bitmap = Bitmap.createBitmap(
            cropRectF.width.roundToInt(),
            cropRectF.height.roundToInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas =
            Canvas(bitmap)
        // Translating and then scaling maps an image point p to scale*p minus the crop's top-left,
        // so cropRectF is in scaled image coordinates. For example, with a 1000x800 image, scale
        // 0.5 and a crop at (100,50) sized 300x300, the image is drawn at 500x400 and the output
        // holds scaled x 100..400 and y 50..350.
        canvas.translate(-cropRectF.left, -cropRectF.top)
        canvas.scale(scale, scale)
        val rect = androidx.compose.ui.geometry.Rect(
            Offset.Zero,
            IntSize(imageBitmap.width, imageBitmap.height).toSize()
        )
        val source = imageBitmap.asAndroidBitmap()
        canvas.drawBitmap(source, null, rect.toAndroidRectF(), p)
        bitmap.saveToFile(photoFile)
        val uri = Uri.fromFile(photoFile)
        // The cropped file's Uri goes to the OCR call, and its returned text decides what happens
        // next.
        val content = YouDaoRepository.postOcrHand(context, uri)
        loadingState = LoadingState()

        // Blank text shows a toast and ends the coroutine without navigating.
        if (content.isBlank()) {
            ToastUtils.showShort("未检测到图片内容")
            return@launch
        }
        // Navigation has to run on the main thread, so the code switches off the Default
        // dispatcher here.
        withContext(Dispatchers.Main) {
            // If no node matches the route nothing happens, and otherwise the text is passed under
            // the "composition" key.
            navController.graph.findNode(AssistantRoute.Composition.route)?.let {
                navController.navigate(it.id, bundleOf(
                    "composition" to content
                ))
            }
        }
    }


}
