// Stand-in for the phone's camera under CameraX (there is no camera here, and CameraX's camera-camera2 needs one).
// The manifest names StandInCameraConfigProvider as CameraX's default config provider, as camera-camera2 does with its
// own. It offers one back camera that takes pictures: each still capture fills the capture's image reader with a
// YUV_420_888 frame of a sheet of lined paper (no preview frames are streamed).
package standin.camera

import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.util.Range
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.CameraOrientationUtil
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.camera.core.CameraIdentifier
import com.google.common.util.concurrent.ListenableFuture
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/** Named in the manifest (MetadataHolderService's DEFAULT_CONFIG_PROVIDER). */
class StandInCameraConfigProvider : CameraXConfig.Provider {
    override fun getCameraXConfig(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> StandInCameraFactory() }
        .setDeviceSurfaceManagerProvider { _, _, _ -> StandInSurfaceManager() }
        .setUseCaseConfigFactoryProvider { StandInUseCaseConfigFactory() }
        .build()
}

private const val CAMERA_ID = "0"

/** The sensor: 4:3, landscape, mounted at 90 degrees as a phone's back camera is. */
private val SENSOR = Size(1600, 1200)
private val SIZES = listOf(SENSOR, Size(1280, 960), Size(640, 480))

class StandInCameraFactory : CameraFactory {
    private val camera = StandInCameraDevice()
    private val coordinator = object : CameraCoordinator {
        private var active = listOf<CameraInfo>()
        override fun getConcurrentCameraSelectors() = listOf<List<CameraSelector>>()
        override fun getActiveConcurrentCameraInfos() = active
        override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) { active = cameraInfos }
        override fun getPairedConcurrentCameraId(cameraId: String): String? = null
        override fun getCameraOperatingMode() = CameraCoordinator.CAMERA_OPERATING_MODE_SINGLE
        override fun setCameraOperatingMode(cameraOperatingMode: Int) {}
        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun shutdown() {}
        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    override fun getCamera(cameraId: String): CameraInternal = camera
    override fun getAvailableCameraIds() = setOf(CAMERA_ID)
    override fun getCameraCoordinator(): CameraCoordinator = coordinator
    override fun getCameraManager(): Any? = null
    override fun getCameraPresenceSource(): Observable<List<CameraIdentifier>> =
        ConstantObservable.withValue(listOf(CameraIdentifier.create(CAMERA_ID)))
    override fun onCameraIdsUpdated(cameraIds: List<String>) {}
}

class StandInCameraDevice : CameraInternal {
    private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
    private val attached = linkedSetOf<UseCase>()
    private val info = StandInCameraInfo()
    private val control = StandInCameraControl()

    override fun open() = state.postValue(CameraInternal.State.OPEN)
    override fun close() = state.postValue(CameraInternal.State.CLOSED)
    override fun release(): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun getCameraState(): Observable<CameraInternal.State> = state

    override fun attachUseCases(useCases: Collection<UseCase>) {
        for (useCase in useCases) if (attached.add(useCase)) {
            useCase.onSessionStart()
            useCase.onCameraControlReady()
        }
        open()
    }

    override fun detachUseCases(useCases: Collection<UseCase>) {
        for (useCase in useCases) if (attached.remove(useCase)) useCase.onSessionStop()
        if (attached.isEmpty()) close()
    }

    override fun getCameraControlInternal(): CameraControlInternal = control
    override fun getCameraInfoInternal(): CameraInfoInternal = info
    override fun onUseCaseActive(useCase: UseCase) {}
    override fun onUseCaseInactive(useCase: UseCase) {}
    override fun onUseCaseUpdated(useCase: UseCase) {}
    override fun onUseCaseReset(useCase: UseCase) {}
}

/** Takes the still captures: each capture's output surfaces get one frame. */
class StandInCameraControl : CameraControlInternal by CameraControlInternal.DEFAULT_EMPTY_INSTANCE {
    private var flashMode = 0

    override fun getFlashMode() = flashMode
    override fun setFlashMode(flashMode: Int) { this.flashMode = flashMode }
    override fun getInteropConfig(): Config = MutableOptionsBundle.create()
    override fun getSessionConfig(): SessionConfig = SessionConfig.defaultEmptySessionConfig()

    override fun submitStillCaptureRequests(
        captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int
    ): ListenableFuture<List<Void?>> {
        for (config in captureConfigs) {
            config.cameraCaptureCallbacks.forEach { it.onCaptureStarted(config.id) }
            // Only surfaces that belong to a StandInImageReader get a frame, and it is the
            // synthetic lined-paper image; any other output surface, such as a preview, gets
            // nothing, where camera-camera2 fills every output surface from the device.
            for (surface in config.surfaces) StandInImageReader.of(surface.surface.get())?.expose()
            config.cameraCaptureCallbacks.forEach {
                it.onCaptureCompleted(config.id, CameraCaptureResult.EmptyCameraCaptureResult.create())
            }
        }
        // The future completes at once, before any listener has read the frame, where
        // camera-camera2 completes it when the device finishes the capture.
        return Futures.immediateFuture(captureConfigs.map { null })
    }
}

class StandInCameraInfo : CameraInfoInternal {
    override fun getCameraId() = CAMERA_ID
    override fun getLensFacing() = CameraSelector.LENS_FACING_BACK
    override fun getCameraSelector() = CameraSelector.DEFAULT_BACK_CAMERA
    override fun getSensorRotationDegrees() = 90
    /**
     * The sensor angle is fixed at 90 here, where camera-camera2 reads it from the device; for
     * example, ROTATION_90 gives (90 - 90 + 360) % 360 = 0 for this back camera.
     */
    override fun getSensorRotationDegrees(relativeRotation: Int) = CameraOrientationUtil.getRelativeImageRotation(
        CameraOrientationUtil.surfaceRotationToDegrees(relativeRotation), 90, true
    )
    /**
     * Returns this info object, not the CameraCharacteristics that camera-camera2 returns, so
     * interop code that casts it to CameraCharacteristics gets a ClassCastException.
     */
    override fun getCameraCharacteristics(): Any = this
    override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
    override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
    override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
    override fun getCameraQuirks() = Quirks(listOf())
    override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
    override fun getTimebase() = Timebase.UPTIME
    override fun getSupportedOutputFormats() = setOf(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE)
    override fun getSupportedResolutions(format: Int) = SIZES
    override fun getSupportedHighResolutions(format: Int) = listOf<Size>()
    override fun getSupportedDynamicRanges() = setOf(DynamicRange.SDR)
    override fun isHighSpeedSupported() = false
    override fun getSupportedHighSpeedFrameRateRanges() = setOf<Range<Int>>()
    override fun getSupportedHighSpeedFrameRateRangesFor(size: Size) = setOf<Range<Int>>()
    override fun getSupportedHighSpeedResolutions() = listOf<Size>()
    override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>) = listOf<Size>()
    override fun getSensorRect() = Rect(0, 0, SENSOR.width, SENSOR.height)
    override fun isPreviewStabilizationSupported() = false
    override fun isVideoStabilizationSupported() = false
    override fun hasFlashUnit() = true
    override fun getTorchState(): LiveData<Int> = MutableLiveData(TorchState.OFF)
    override fun getZoomState(): LiveData<ZoomState> = MutableLiveData(ImmutableZoomState.create(1f, 1f, 1f, 0f))
    override fun getExposureState(): ExposureState = object : ExposureState {
        override fun getExposureCompensationIndex() = 0
        override fun getExposureCompensationRange() = Range(0, 0)
        override fun getExposureCompensationStep() = android.util.Rational(1, 1)
        override fun isExposureCompensationSupported() = false
    }
    /**
     * Each call makes a new LiveData that says OPEN, whatever open and close did to the device's
     * own state; camera-camera2 keeps one LiveData that follows the camera.
     */
    override fun getCameraState(): LiveData<CameraState> = MutableLiveData(CameraState.create(CameraState.Type.OPEN))
    override fun getImplementationType() = CameraInfo.IMPLEMENTATION_TYPE_FAKE
}

/** Every use case gets the size the camera offers closest to the sizes CameraX asks for (its list's first). */
class StandInSurfaceManager : CameraDeviceSurfaceManager {
    override fun transformSurfaceConfig(
        cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: StreamUseCase
    ) = SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW)

    override fun getSuggestedStreamSpecs(
        cameraMode: Int, cameraId: String, existingSurfaces: List<AttachedSurfaceInfo>,
        newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
        isPreviewStabilizationOn: Boolean, hasVideoCapture: Boolean,
        isFeatureComboInvocation: Boolean, findMaxSupportedFrameRate: Boolean
    ) = SurfaceStreamSpecQueryResult(
        newUseCaseConfigsSupportedSizeMap.mapValues { (_, sizes) -> StreamSpec.builder(sizes.firstOrNull() ?: SENSOR).build() },
        existingSurfaces.associateWith { StreamSpec.builder(it.size).build() },
        30
    )

    override fun onCamerasUpdated(cameraIds: List<String>) {}
}

/** The defaults each use case's options are merged on: the session and capture options go to no device, and
 * still captures are read from a [StandInImageReader]. */
class StandInUseCaseConfigFactory : UseCaseConfigFactory {
    override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): Config =
        MutableOptionsBundle.create().apply {
            insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.Builder().build())
            insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
            insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.Builder().build())
            insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
            if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
                insertOption(
                    ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                    ImageReaderProxyProvider { width, height, format, queueDepth, _ ->
                        StandInImageReader(width, height, format, queueDepth)
                    })
            }
        }
}

/** The image reader a still capture is written to; [expose] puts one frame in it. */
class StandInImageReader(
    private val width: Int, private val height: Int, private val format: Int, private val maxImages: Int
) : ImageReaderProxy {
    private val surface = Surface(SurfaceTexture(false))
    private val images = ArrayDeque<ImageProxy>()
    private var listener: ImageReaderProxy.OnImageAvailableListener? = null
    private var executor: Executor? = null

    init { synchronized(readers) { readers[surface] = this } }

    fun expose() {
        val image = LinedPaperImage(width, height, format, System.nanoTime())
        synchronized(this) { images.addLast(image) }
        val listener = listener ?: return
        executor?.execute { listener.onImageAvailable(this) }
    }

    @Synchronized override fun acquireLatestImage(): ImageProxy? {
        while (images.size > 1) images.removeFirst().close()
        return images.removeFirstOrNull()
    }
    @Synchronized override fun acquireNextImage(): ImageProxy? = images.removeFirstOrNull()
    override fun close() { synchronized(readers) { readers.remove(surface) }; surface.release() }
    override fun getHeight() = height
    override fun getWidth() = width
    override fun getImageFormat() = format
    override fun getMaxImages() = maxImages
    override fun getSurface(): Surface = surface
    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        this.listener = listener
        this.executor = executor
    }
    override fun clearOnImageAvailableListener() { listener = null; executor = null }

    companion object {
        private val readers = HashMap<Surface, StandInImageReader>()
        fun of(surface: Surface): StandInImageReader? = synchronized(readers) { readers[surface] }
    }
}

/** One YUV_420_888 frame (planar, full-resolution Y, quarter-size U and V): white paper with grey ruled lines, drawn
 * across the sensor's short side so that they run across the picture once it is turned upright (90 degrees). */
class LinedPaperImage(private val width: Int, private val height: Int, private val format: Int, timestamp: Long) : ImageProxy {
    private var crop = Rect(0, 0, width, height)
    private val info: ImageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), timestamp, 0, Matrix(), 0)
    private val planes: Array<ImageProxy.PlaneProxy> = arrayOf(
        plane(width, width * height) { i -> if ((i % width) % (width / 12) < width / 120) 110 else 235 },
        plane(width / 2, width / 2 * (height / 2)) { 128 },
        plane(width / 2, width / 2 * (height / 2)) { 128 },
    )

    private fun plane(rowStride: Int, size: Int, value: (Int) -> Int): ImageProxy.PlaneProxy {
        val buffer = ByteBuffer.allocateDirect(size)
        for (i in 0 until size) buffer.put(i, value(i).toByte())
        return object : ImageProxy.PlaneProxy {
            override fun getRowStride() = rowStride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = buffer
        }
    }

    /**
     * Closing frees nothing and notifies no one, unlike an ImageProxy backed by a real
     * ImageReader, whose close hands the image back to the reader.
     */
    override fun close() {}
    override fun getCropRect() = crop
    override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, width, height) }
    override fun getFormat() = format
    override fun getHeight() = height
    override fun getWidth() = width
    override fun getPlanes() = planes
    override fun getImageInfo() = info
    /**
     * No android.media.Image stands behind this frame, so callers get null here, where a
     * reader-backed ImageProxy returns its image.
     */
    override fun getImage(): android.media.Image? = null
}
