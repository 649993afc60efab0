/*
 * Shows a photo loaded from a content Uri, lets the user rotate it in 90-degree steps and drag a
 * crop frame over it, then passes the bitmap, the rounded crop rectangle and a display-to-bitmap
 * scale to CameraViewModel.saveToFile. computeShowRect fits the image into the available space,
 * and its result is anchored at the origin and shared through CropViewState.showRect. A first
 * Canvas centres the image and records the centring offsets; a second Canvas is shifted by those
 * offsets, so its touch and drawing coordinates match showRect and cropRectF. dragMotionEvent only
 * stores pointer events in state. The second Canvas's draw block then classifies the gesture with
 * touchDown, updates cropRectF through touchMove or touchScale, and redraws the mask, frame and
 * corner handles. drawCropRect also rewrites the four corner hit rectangles, so each new touch is
 * tested against the handles as they were last drawn.
 */
package com.ll.module_english_assignments.ui.photo

import android.graphics.BitmapFactory
import android.graphics.RectF
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeIntRect
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.ll.module_english_assignments.dialog.LoadingDialog
import com.ll.module_english_assignments.widget.AssistantTopBar
import com.ll.module_english_assignments.widget.noRippleClickable
import com.ll.module_english_assignments.widget.rotateBitmap
import kotlin.math.roundToInt

/**
 * Blue shared by the 1dp crop outline and the thicker corner handles drawn in drawCropRect.
 */
val Color1450FE = Color(0xFF1450FE)

/**
 * Hosts the top bar, the crop area and the retake / confirm / rotate row. Retake and the top bar's
 * back button both just pop the back stack, and confirm sends the current bitmap and crop to the
 * view model.
 */
@Composable
fun ProcessPhotoScreen(
    uri: Uri,
    navController: NavHostController,
    model: CameraViewModel = viewModel()
) {
    val context = LocalContext.current
    // Remembered once per screen, so the confirm button reads the same cropRectF and showRect that
    // CenterView edits and draws.
    val cropViewState = remember {
        CropViewState()
    }
    // Decoded from the Uri on first composition and kept in state, so a rotation that swaps the
    // bitmap recomposes CenterView with the new image.
    val imageBitmap = remember {
        mutableStateOf(
            context.contentResolver.openInputStream(
                uri
            ).use { BitmapFactory.decodeStream(it) }.asImageBitmap()
        )
    }
    // Rotation counter in degrees. It grows by 90 per tap and is never wrapped, so it goes 90,
    // 180, 270, 360, 450 and so on.
    val degrees = remember {
        mutableFloatStateOf(0f)
    }
    // Restarts on every change of degrees and also runs once on first composition with 0. At 90,
    // 180 and 270 the current bitmap is turned by another 90; at 360, 720 and so on it is decoded
    // afresh from the Uri, so the fourth tap returns the original image rather than a fourth
    // rotated copy.
    LaunchedEffect(key1 = degrees.value, block = {
        imageBitmap.value = if (degrees.value % 360 == 0f) {
            context.contentResolver.openInputStream(
                uri
            ).use { BitmapFactory.decodeStream(it) }.asImageBitmap()
        } else {
            // Rotates the bitmap already on screen, so successive taps stack on the previous
            // result.
            imageBitmap.value.asAndroidBitmap().rotateBitmap(90f).asImageBitmap()
        }
        cropViewState.reset()
    })
    // Shown while the view model's loading state is raised, for example during saveToFile.
    if (model.loadingState.show) {
        LoadingDialog(model.loadingState.content)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        AssistantTopBar(title = "拍照批改", onBack = {
            navController.popBackStack()
        })
        // weight(1f) gives the crop area all the height left between the top bar and the button
        // row; that is the size onSizeChanged in CenterView fits the image into.
        Box(modifier = Modifier.weight(1f)) {
            CenterView(imageBitmap = imageBitmap.value, cropViewState = cropViewState)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.noRippleClickable {
                    navController.popBackStack()
                }
            ) {
                Image(
                    painter = painterResource(id = com.ll.module_english_assignments.R.mipmap.ic_chongpai),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = "重拍",
                    color = Color(0xFF333333),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Text(
                text = "确定",
                modifier = Modifier
                    .padding(top = 35.dp, bottom = 60.dp)
                    .background(Color(0xFF5469FF), shape = RoundedCornerShape(8.dp))
                    .noRippleClickable {
                        // cropRectF is in displayed-image pixels, relative to showRect's top-left.
                        // roundOut widens it to the enclosing integer rectangle, so (10.4, 20.6,
                        // 110.2, 120.1) becomes (10, 20, 111, 121).
                        val cropRectF = cropViewState.cropRectF
                        val cropRect = android.graphics.Rect()
                        cropRectF.roundOut(cropRect)
                        val rect = cropRect.toComposeRect()
                        // scale is the displayed width over the bitmap width; a 4000-px-wide
                        // bitmap shown 1000 px wide gives 0.25.
                        model.saveToFile(
                            context = context,
                            imageBitmap = imageBitmap.value,
                            cropRectF = rect,
                            navController = navController,
                            scale = cropViewState.showRect.width() / imageBitmap.value.width
                        )
                    }
                    .padding(horizontal = 44.dp, vertical = 12.dp),
                color = Color.White,
                fontSize = 16.sp,
            )
            Column(
                modifier = Modifier.noRippleClickable {
                    // Only changes the counter; the LaunchedEffect above does the actual rotation
                    // and resets the crop state.
                    degrees.value += 90
                }
            ) {
                Image(
                    painter = painterResource(id = com.ll.module_english_assignments.R.mipmap.ic_dz),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = "旋转",
                    color = Color(0xFF333333),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Two stacked full-size canvases. The lower one draws the fitted image centred; the upper one is
 * shifted onto the image, receives the drag gestures and draws the crop overlay. All gesture state
 * lives in remembered states read inside the upper canvas's draw block, so each pointer update
 * redraws it.
 */
@Composable
fun CenterView(imageBitmap: ImageBitmap, cropViewState: CropViewState) {
    val density = LocalDensity.current
    // Side of each square corner handle. touchScale also keeps the crop at least twice this, so at
    // density 3 the handles are 60 px and the crop is never under 120 px wide or high.
    val minLength = remember { with(density) { 20.dp.toPx() } }
    val strokeWidth = remember { with(density) { 4.dp.toPx() } }
    // One Path object reused for all four corner strokes; drawCropRect resets it before each.
    val tempPath = remember { Path() }
    // 点击类型
    val motionEvent = remember {
        mutableStateOf<MotionEvent>(MotionEvent.Idle)
    }
    // What the current gesture is doing, decided once at touch-down by touchDown. It stays in
    // place until the next down, so later Move events keep scaling or moving as chosen.
    val touchEvent = remember {
        mutableStateOf<CropRectTouchEvent>(CropRectTouchEvent.Idle)
    }

    // 点击坐标
    val currentPosition = remember { mutableStateOf(Offset.Zero) }
    // Each Move applies the difference between these two positions, not the distance from the down
    // point.
    val previousPosition = remember { mutableStateOf(Offset.Zero) }
    val downPosition = remember { mutableStateOf(Offset.Zero) }
    // Written while the lower canvas draws and read by the upper canvas's offset modifier, so the
    // overlay only lines up after the image has been drawn once.
    val offsetX = remember { mutableFloatStateOf(0f) }
    val offsetY = remember { mutableFloatStateOf(0f) }
    Box(modifier = Modifier.fillMaxSize()) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged {
                    // The image is fitted to the canvas size in pixels. showRect is stored at the
                    // origin; the centring is done later with offsetX and offsetY.
                    val showRect = IntSize(
                        imageBitmap.width,
                        imageBitmap.height,
                    ).computeShowRect(it)
                    cropViewState.showRect.set(showRect)
                    // Only the first fit sets an initial crop, the middle half of the image. A
                    // 1080×810 showRect gives (270, 202.5, 810, 607.5).
                    if (cropViewState.cropRectF.isEmpty) {
                        cropViewState.cropRectF.set(
                            showRect.width() / 4,
                            showRect.height() / 4,
                            showRect.width() / 4 * 3,
                            showRect.height() / 4 * 3,
                        )
                    }
                },
        ) {
            // Centring example: a 1080×1600 canvas showing a 1080×810 image gives offsetX 0 and
            // offsetY 395.
            val showRect = android.graphics.Rect()
            cropViewState.showRect.roundOut(showRect)
            val showSize = showRect.toComposeIntRect().size
            offsetX.floatValue = (size.width - showSize.width) / 2f
            offsetY.floatValue = (size.height - showSize.height) / 2f
            drawImage(
                image = imageBitmap,
                dstOffset = IntOffset(
                    x = offsetX.floatValue.roundToInt(),
                    y = offsetY.floatValue.roundToInt(),
                ),
                dstSize = showSize,
            )
        }
        // The offset is applied before pointerInput, so touch positions arrive relative to the
        // image's top-left, the same space as cropRectF and the corner rectangles.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .offset(with(density) { offsetX.floatValue.toDp() }, with(density) {
                    offsetY.floatValue.toDp()
                })
                .dragMotionEvent(
                    onDragStart = {
                        downPosition.value = it.position
                        previousPosition.value = it.position
                        currentPosition.value = it.position
                        motionEvent.value = MotionEvent.Down
                    },
                    onDrag = {
                        previousPosition.value = currentPosition.value
                        currentPosition.value = it.position
                        motionEvent.value = MotionEvent.Move
                    },
                    onDragEnd = {
                        previousPosition.value = currentPosition.value
                        currentPosition.value = it.position
                        motionEvent.value = MotionEvent.Up
                    },
                )
        ) {
            // Gesture handling runs inside the draw pass, before the overlay is drawn, so a change
            // to cropRectF shows in the same frame.
            handleTouchEvent(
                motionEvent,
                cropViewState,
                currentPosition.value,
                touchEvent,
                previousPosition.value,
                minLength
            )
            drawCropRect(cropViewState, minLength, tempPath, strokeWidth)
        }
    }
}

/**
 * 点击事件处理
 */
private fun handleTouchEvent(
    motionEvent: MutableState<MotionEvent>,
    cropViewState: CropViewState,
    currentPosition: Offset,
    touchEvent: MutableState<CropRectTouchEvent>,
    previousPosition: Offset,
    minLength: Float
) {
    // Down picks the gesture kind, Move applies it, and Up only returns to Idle. A Move after an
    // OutSize or Idle down changes nothing.
    when (motionEvent.value) {
        MotionEvent.Down -> {
            touchDown(cropViewState, currentPosition, touchEvent)
        }

        MotionEvent.Move -> {
            // DragMove is compared by equality and DragScale by type, because DragScale carries
            // the four corner flags.
            if (touchEvent.value == CropRectTouchEvent.DragMove) {
                touchMove(currentPosition, previousPosition, cropViewState)
            } else if (touchEvent.value is CropRectTouchEvent.DragScale) {
                touchScale(
                    currentPosition,
                    previousPosition,
                    touchEvent.value as CropRectTouchEvent.DragScale,
                    cropViewState,
                    minLength
                )
            }
        }

        MotionEvent.Up -> {
            // touchEvent is not cleared here; touchDown overwrites it at the next down.
            motionEvent.value = MotionEvent.Idle
        }

        else -> {}
    }
}

/**
 * Corner hits win over a hit on the crop body, because each corner rectangle lies inside
 * cropRectF. Several corner flags can be true at once, but touchScale acts only on the first in
 * its own order. The corner rectangles tested here are the ones drawCropRect wrote on the previous
 * frame.
 */
private fun touchDown(
    cropViewState: CropViewState,
    currentPosition: Offset,
    touchEvent: MutableState<CropRectTouchEvent>,
) {
    val leftTop =
        cropViewState.leftTopRect.contains(currentPosition.x, currentPosition.y)
    val leftBottom =
        cropViewState.leftBottomRect.contains(currentPosition.x, currentPosition.y)
    val rightTop =
        cropViewState.rightTopRect.contains(currentPosition.x, currentPosition.y)
    val rightBottom =
        cropViewState.rightBottomRect.contains(currentPosition.x, currentPosition.y)
    val crop = cropViewState.cropRectF.contains(currentPosition.x, currentPosition.y)
    touchEvent.value = if (leftTop || leftBottom || rightTop || rightBottom) {
        CropRectTouchEvent.DragScale(
            touchLeftTop = leftTop,
            touchLeftBottom = leftBottom,
            touchRightTop = rightTop,
            touchRightBottom = rightBottom
        )
    } else if (crop) {
        // 点击crop框中点，执行移动操作
        CropRectTouchEvent.DragMove
    } else {
        CropRectTouchEvent.OutSize
    }
}

/**
 * Moves the crop by the last pointer delta, then shifts it back inside showRect without resizing.
 * With showRect 0..1000, a crop spanning 900..1000 moved +50 becomes 950..1050 and is shifted back
 * to 900..1000. If the crop were wider than showRect, the right-edge shift would win over the left
 * one.
 */
private fun touchMove(
    currentPosition: Offset,
    previousPosition: Offset,
    cropViewState: CropViewState,
) {
    val offsetX = currentPosition.x - previousPosition.x
    val offsetY = currentPosition.y - previousPosition.y

    // 移动 cropRectF
    cropViewState.cropRectF.offset(offsetX, offsetY)

    // 确保 cropRectF 的左, 右, 上, 下 不超出 showRect
    if (cropViewState.cropRectF.left < cropViewState.showRect.left) {
        cropViewState.cropRectF.offset(
            cropViewState.showRect.left - cropViewState.cropRectF.left,
            0f
        )
    }
    if (cropViewState.cropRectF.right > cropViewState.showRect.right) {
        cropViewState.cropRectF.offset(
            cropViewState.showRect.right - cropViewState.cropRectF.right,
            0f
        )
    }
    if (cropViewState.cropRectF.top < cropViewState.showRect.top) {
        cropViewState.cropRectF.offset(
            0f,
            cropViewState.showRect.top - cropViewState.cropRectF.top
        )
    }
    if (cropViewState.cropRectF.bottom > cropViewState.showRect.bottom) {
        cropViewState.cropRectF.offset(
            0f,
            cropViewState.showRect.bottom - cropViewState.cropRectF.bottom
        )
    }
}

/**
 * Moves the two edges that meet at the grabbed corner and keeps each side at least 2 × minLength
 * long. Example with minLength 20: left 100, right 300, and a drag of +250 gives left 350, which
 * is capped to 260.
 */
private fun touchScale(
    currentPosition: Offset,
    previousPosition: Offset,
    touchEvent: CropRectTouchEvent.DragScale,
    cropViewState: CropViewState,
    minLength: Float
) {
    val offsetX = currentPosition.x - previousPosition.x
    val offsetY = currentPosition.y - previousPosition.y
    // The branches are exclusive and checked left-top, right-top, left-bottom, right-bottom, so
    // only one corner is moved per event.
    if (touchEvent.touchLeftTop) {
        cropViewState.cropRectF.left = (cropViewState.cropRectF.left + offsetX)
        cropViewState.cropRectF.top = (cropViewState.cropRectF.top + offsetY)
        if (cropViewState.cropRectF.left > cropViewState.cropRectF.right - minLength * 2) {
            cropViewState.cropRectF.left =
                cropViewState.cropRectF.right - minLength * 2
        }
        if (cropViewState.cropRectF.top > cropViewState.cropRectF.bottom - minLength * 2) {
            cropViewState.cropRectF.top =
                cropViewState.cropRectF.bottom - minLength * 2
        }
    } else if (touchEvent.touchRightTop) {
        cropViewState.cropRectF.right = (cropViewState.cropRectF.right + offsetX)
        cropViewState.cropRectF.top = (cropViewState.cropRectF.top + offsetY)
        if (cropViewState.cropRectF.right < cropViewState.cropRectF.left + minLength * 2) {
            cropViewState.cropRectF.right =
                cropViewState.cropRectF.left + minLength * 2
        }
        if (cropViewState.cropRectF.top > cropViewState.cropRectF.bottom - minLength * 2) {
            cropViewState.cropRectF.top =
                cropViewState.cropRectF.bottom - minLength * 2
        }
    } else if (touchEvent.touchLeftBottom) {
        cropViewState.cropRectF.left = (cropViewState.cropRectF.left + offsetX)
        cropViewState.cropRectF.bottom = (cropViewState.cropRectF.bottom + offsetY)
        if (cropViewState.cropRectF.left > cropViewState.cropRectF.right - minLength * 2) {
            cropViewState.cropRectF.left =
                cropViewState.cropRectF.right - minLength * 2
        }
        if (cropViewState.cropRectF.bottom < cropViewState.cropRectF.top + minLength * 2) {
            cropViewState.cropRectF.bottom =
                cropViewState.cropRectF.top + minLength * 2
        }
    } else if (touchEvent.touchRightBottom) {
        cropViewState.cropRectF.right = (cropViewState.cropRectF.right + offsetX)
        cropViewState.cropRectF.bottom = (cropViewState.cropRectF.bottom + offsetY)
        if (cropViewState.cropRectF.right < cropViewState.cropRectF.left + minLength * 2) {
            cropViewState.cropRectF.right =
                cropViewState.cropRectF.left + minLength * 2
        }
        if (cropViewState.cropRectF.bottom < cropViewState.cropRectF.top + minLength * 2) {
            cropViewState.cropRectF.bottom =
                cropViewState.cropRectF.top + minLength * 2
        }
    }

    // The final clamp cuts each edge to showRect on its own, so here the crop shrinks rather than
    // shifts; that can take a side below the 2 × minLength floor when it sits against the image
    // border.
    if (cropViewState.cropRectF.left < cropViewState.showRect.left) {
        cropViewState.cropRectF.left = cropViewState.showRect.left
    }
    if (cropViewState.cropRectF.right > cropViewState.showRect.right) {
        cropViewState.cropRectF.right = cropViewState.showRect.right
    }
    if (cropViewState.cropRectF.top < cropViewState.showRect.top) {
        cropViewState.cropRectF.top = cropViewState.showRect.top
    }
    if (cropViewState.cropRectF.bottom > cropViewState.showRect.bottom) {
        cropViewState.cropRectF.bottom = cropViewState.showRect.bottom
    }
}

/**
 * Draws the dim mask with a clear hole over the crop, a 1dp outline, and four L-shaped corner
 * strokes. It also stores the handle rectangles that touchDown tests on the next touch.
 */
private fun DrawScope.drawCropRect(
    cropViewState: CropViewState,
    minLength: Float,
    tempPath: Path,
    strokeWidth: Float
) {
    drawIntoCanvas {
        // The offscreen layer keeps the Clear blend below to the mask drawn in this layer, so it
        // opens a hole in the dimming only.
        it.saveLayer(size.toRect(), Paint())
        val backgroundColor = Color.Black.copy(alpha = 0.5f)
        val showRect = android.graphics.Rect()
        cropViewState.showRect.roundOut(showRect)
        drawRect(
            color = backgroundColor,
            size = showRect.toComposeRect().size
        )
        // BlendMode.Clear wipes the mask inside cropRectF, leaving that part of the image undimmed
        // once the layer is restored.
        drawRect(
            color = Color.Transparent,
            topLeft = Offset(
                cropViewState.cropRectF.left,
                cropViewState.cropRectF.top
            ),
            size = Size(
                cropViewState.cropRectF.width(),
                cropViewState.cropRectF.height()
            ),
            blendMode = BlendMode.Clear,
        )
        it.restore()
    }
    // draw frame bounds
    drawRect(
        color = Color1450FE,
        topLeft = Offset(
            cropViewState.cropRectF.left,
            cropViewState.cropRectF.top
        ),
        size = Size(
            cropViewState.cropRectF.width(),
            cropViewState.cropRectF.height()
        ),
        style = Stroke(width = 1.dp.toPx())
    )

    // draw corner
    // LeftTop
    cropViewState.leftTopRect.left = cropViewState.cropRectF.left
    // Each handle is a minLength square anchored at its crop corner. Rewriting it every frame
    // keeps the hit areas in step with the crop as it moves or scales.
    cropViewState.leftTopRect.right = cropViewState.leftTopRect.left + minLength
    cropViewState.leftTopRect.top = cropViewState.cropRectF.top
    cropViewState.leftTopRect.bottom = cropViewState.leftTopRect.top + minLength
    // The stroke runs from the top-right end of the handle square to its top-left corner, then
    // down, giving the L shape.
    tempPath.reset()
    tempPath.moveTo(cropViewState.leftTopRect.right, cropViewState.leftTopRect.top)
    tempPath.lineTo(cropViewState.leftTopRect.left, cropViewState.leftTopRect.top)
    tempPath.lineTo(cropViewState.leftTopRect.left, cropViewState.leftTopRect.bottom)
    drawPath(
        path = tempPath,
        color = Color1450FE,
        style = Stroke(width = strokeWidth)
    )
    // RightTop
    cropViewState.rightTopRect.right = cropViewState.cropRectF.right
    cropViewState.rightTopRect.left = cropViewState.rightTopRect.right - minLength
    cropViewState.rightTopRect.top = cropViewState.cropRectF.top
    cropViewState.rightTopRect.bottom = cropViewState.rightTopRect.top + minLength
    tempPath.reset()
    tempPath.moveTo(cropViewState.rightTopRect.left, cropViewState.rightTopRect.top)
    tempPath.lineTo(cropViewState.rightTopRect.right, cropViewState.rightTopRect.top)
    tempPath.lineTo(
        cropViewState.rightTopRect.right,
        cropViewState.rightTopRect.bottom
    )
    drawPath(
        path = tempPath,
        color = Color1450FE,
        style = Stroke(width = strokeWidth)
    )

    // LeftBottom
    cropViewState.leftBottomRect.left = cropViewState.cropRectF.left
    cropViewState.leftBottomRect.right = cropViewState.leftBottomRect.left + minLength
    cropViewState.leftBottomRect.bottom = cropViewState.cropRectF.bottom
    cropViewState.leftBottomRect.top = cropViewState.leftBottomRect.bottom - minLength
    tempPath.reset()
    tempPath.moveTo(cropViewState.leftBottomRect.right, cropViewState.leftBottomRect.bottom)
    tempPath.lineTo(cropViewState.leftBottomRect.left, cropViewState.leftBottomRect.bottom)
    tempPath.lineTo(cropViewState.leftBottomRect.left, cropViewState.leftBottomRect.top)
    drawPath(
        path = tempPath,
        color = Color1450FE,
        style = Stroke(width = strokeWidth)
    )
    // RightBottom
    cropViewState.rightBottomRect.right = cropViewState.cropRectF.right
    cropViewState.rightBottomRect.left = cropViewState.rightBottomRect.right - minLength
    cropViewState.rightBottomRect.bottom = cropViewState.cropRectF.bottom
    cropViewState.rightBottomRect.top = cropViewState.rightBottomRect.bottom - minLength
    tempPath.reset()
    tempPath.moveTo(
        cropViewState.rightBottomRect.left,
        cropViewState.rightBottomRect.bottom
    )
    tempPath.lineTo(
        cropViewState.rightBottomRect.right,
        cropViewState.rightBottomRect.bottom
    )
    tempPath.lineTo(
        cropViewState.rightBottomRect.right,
        cropViewState.rightBottomRect.top
    )
    drawPath(
        path = tempPath,
        color = Color1450FE,
        style = Stroke(width = strokeWidth)
    )
    // With the debug flag on, the four hit rectangles are filled in distinct colours so their
    // touch areas can be seen.
    if (AppConfigInfo.APP_DEBUG) {
        // draw touch bounds
        drawRect(
            color = Color.Red,
            topLeft = Offset(
                cropViewState.leftBottomRect.left,
                cropViewState.leftBottomRect.top
            ),
            size = Size(
                cropViewState.leftBottomRect.width(),
                cropViewState.leftBottomRect.height()
            )
        )
        drawRect(
            color = Color.Blue,
            topLeft = Offset(
                cropViewState.leftTopRect.left,
                cropViewState.leftTopRect.top
            ),
            size = Size(
                cropViewState.leftTopRect.width(),
                cropViewState.leftTopRect.height()
            )
        )
        drawRect(
            color = Color.Green,
            topLeft = Offset(
                cropViewState.rightBottomRect.left,
                cropViewState.rightBottomRect.top
            ),
            size = Size(
                cropViewState.rightBottomRect.width(),
                cropViewState.rightBottomRect.height()
            )
        )
        drawRect(
            color = Color.Yellow,
            topLeft = Offset(
                cropViewState.rightTopRect.left,
                cropViewState.rightTopRect.top
            ),
            size = Size(
                cropViewState.rightTopRect.width(),
                cropViewState.rightTopRect.height()
            )
        )
    }
}

/**
 * 监听手势拖动事件
 */
fun Modifier.dragMotionEvent(
    onDragStart: (PointerInputChange) -> Unit = {},
    onDrag: (PointerInputChange) -> Unit = {},
    onDragEnd: (PointerInputChange) -> Unit = {}
) = this then Modifier.pointerInput(Unit) {
    // pointerInput is keyed on Unit, so this loop keeps the callbacks from the first composition.
    // Here they only write remembered states, which stay the same objects. Each gesture reports
    // its first down, every drag change of that pointer, and then an end.
    awaitEachGesture {
        val down = awaitFirstDown()
        onDragStart(down)
        var pointer = down
        drag(down.id) {
            pointer = it
            onDrag(it)
        }
        // Receives the last change seen, which is the down itself when the finger never moved.
        onDragEnd(pointer)
    }
}

/**
 * Toggles selection of the content rectangles hit by a click, after scaling them into view space.
 * A click on the edit icon area at a rectangle's top-right calls clickEdit with the unscaled
 * rectangle instead of toggling it.
 */
private fun checkClick(
    contentRect: List<Rect>,
    scale: Float,
    clickPoint: Offset,
    pickRect: MutableState<List<Rect>>,
    editImagePainter: Painter,
    clickEdit: (Rect) -> Unit
){
    val list = pickRect.value.toMutableList()
    contentRect.forEach {
        val scaleRect = it.scale(scale)
        if (scaleRect.contains(clickPoint)) {
            val editRect =
                Rect(Offset(scaleRect.right - editImagePainter.intrinsicSize.width, scaleRect.top),
                    editImagePainter.intrinsicSize)
            // With rect (0, 0, 100, 50), scale 2 and a 24×24 icon, the scaled rect is (0, 0, 200,
            // 100) and the edit area is (176, 0)–(200, 24).
            if (editRect.contains(clickPoint)){
                clickEdit(it)
            } else {
                if (list.contains(it)) {
                    list.remove(it)
                } else {
                    list.add(it)
                }
            }
        }
    }
    // Assigns a new list instead of changing the old one, so the state sees a change; membership
    // is by Rect equality, so equal rectangles toggle together.
    pickRect.value = list
}

/**
 * Aspect-fit of an image of this size into viewSize, returned at the origin. Both orientation
 * branches compute the same thing: if the view is relatively wider than the image, the height
 * fills; otherwise the width fills.
 */
fun IntSize.computeShowRect(viewSize: IntSize): RectF {
    val viewAspectRatio = viewSize.width.toFloat() / viewSize.height.toFloat()
    val imageAspectRatio = width.toFloat() / height.toFloat()
    var showWidth = 0f
    var showHeight = 0f
    // Example: a 4000×3000 image (1.333) in a 1080×1500 view (0.72) takes the width branch, giving
    // 1080×810.
    if (viewSize.width >= viewSize.height) {
        if (viewAspectRatio >= imageAspectRatio) {
            showHeight = viewSize.height.toFloat()
            showWidth = showHeight * imageAspectRatio
        } else {
            showWidth = viewSize.width.toFloat()
            showHeight = showWidth / imageAspectRatio
        }
    } else {
        if (viewAspectRatio >= imageAspectRatio) {
            showHeight = viewSize.height.toFloat()
            showWidth = showHeight * imageAspectRatio
        } else {
            showWidth = viewSize.width.toFloat()
            showHeight = showWidth / imageAspectRatio
        }
    }
    // Guards against rounding pushing a side just past the view.
    if (showWidth > viewSize.width) {
        showWidth = viewSize.width.toFloat()
    }
    if (showHeight > viewSize.height) {
        showHeight = viewSize.height.toFloat()
    }
    val showRect = RectF()
    // The centring computed here is cancelled by offsetTo below; callers centre the rectangle
    // themselves, as CenterView does with offsetX and offsetY.
    showRect.left = (viewSize.width - showWidth) / 2f
    showRect.right = showRect.left + showWidth
    showRect.top = (viewSize.height - showHeight) / 2f
    showRect.bottom = showRect.top + showHeight

    // 偏移值归零
    showRect.offsetTo(0f, 0f)
    return showRect
}

/**
 * Multiplies every coordinate, so the rectangle scales about the origin and moves as well: (10,
 * 10, 20, 20) at scale 2 becomes (20, 20, 40, 40).
 */
fun Rect.scale(scale: Float): Rect {
    return copy(
        left = left * scale,
        top = top * scale,
        right = right * scale,
        bottom = bottom * scale
    )
}
