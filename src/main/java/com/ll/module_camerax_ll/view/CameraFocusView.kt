/*
 * Draws a square focus frame around the last tap and, when exposure compensation is on, a thin bar
 * beside it whose dot height picks a compensation value. setXY takes each tap and uses touchInView
 * to decide whether it drags the dot or moves the whole frame, then calls invalidate. onDraw
 * rebuilds every rectangle from moveX, moveY and circleY, keeps the dot on the bar and reports the
 * mapped value through changeExposureCompensation. setExposureCompensation sets the range that
 * mapping uses.
 */
package com.ll.module_camerax_ll.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo

import kotlin.math.abs

/**
 * 对焦框视图，带曝光补偿调节条
 */
class CameraFocusView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:
Int = 0) : View(context, attrs, defStyleAttr) {

    /**focus框最终点击的x坐标*/
    private var moveX = 0
    /**focus框最终点击的y坐标*/
    private var moveY = 0
    /**弧形进度条y坐标*/
    private var circleY = 0
    /**曝光补偿是否开启*/
    private var exposureEnable = false
    /**手机最大支持的曝光补偿值*/
    private var exposureMax = 0
    /**手机最小支持的曝光补偿值*/
    private var exposuremin = 0

    /**画笔*/
    private val framePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = 12f
            color = Color.WHITE
            style = Paint.Style.STROKE
        }
    }
    /**画笔*/
    private val hitAreaPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = 12f
            color = Color.RED
            style = Paint.Style.STROKE
        }
    }
    /**画笔*/
    private val barPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = 12f
            color = Color.WHITE
            style = Paint.Style.FILL
        }
    }
    /**初始长度*/
    private val dp100 = ConvertUtils.dp2px(100f).toFloat()

    /**监听曝光补偿值的变化*/
    var changeExposureCompensation: (value: Int) -> Unit = {}

    /**长*/
    private val mWidth = dp100
    /**宽*/
    private val mHeight = mWidth

    /**focus框*/
    private val frameRect = RectF()
    /**弧形进度条框*/
    private val barRect = RectF()
    /**判断是否点击在focus框内*/
    private val hitAreaRect = RectF()

    /**判断点击是否在focus框内*/
    fun touchInView(x: Int, y: Int): Boolean {
        // The hit area is centred on the frame's right edge, where the bar sits. It is 100 px wide
        // and reaches 100 px above and below the frame, and it is rebuilt from the current moveX
        // and moveY on each call.
        hitAreaRect.left = moveX.toFloat() + mWidth / 2 - 50f
        hitAreaRect.top = moveY.toFloat() - mHeight / 2 - 100f
        hitAreaRect.right = moveX.toFloat() + mWidth / 2 + 50f
        hitAreaRect.bottom = moveY.toFloat() + mHeight / 2 + 100f
        return hitAreaRect.contains(x.toFloat(), y.toFloat())
    }

    /**设置点击的具体位置信息*/
    fun setXY(x: Int, y: Int) {
        // A tap in the hit area moves only the dot. Any other tap recentres the frame on the tap,
        // which also sets the dot level with the frame's centre.
        if (touchInView(x, y)) {
            circleY = y
        } else {
            moveX = x
            moveY = y
            circleY = y
        }
        invalidate()
    }

    /**设置曝光补偿的值很值*/
    fun setExposureCompensation(enable: Boolean, max: Int, min: Int) {
        this.exposureEnable = enable
        this.exposureMax = max
        this.exposuremin = min
        // Redraws in both cases, so the bar appears or disappears at once.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //更新focus框
        frameRect.left = moveX.toFloat() - mWidth / 2
        frameRect.top = moveY.toFloat() - mHeight / 2
        frameRect.right = moveX.toFloat() + mWidth / 2
        frameRect.bottom = moveY.toFloat() + mHeight / 2
        //更新弧形进度条框
        barRect.left = moveX.toFloat() + mWidth / 2 + 10f
        barRect.top = moveY.toFloat() - mHeight / 2
        barRect.right = moveX.toFloat() + mWidth / 2 + 20f
        barRect.bottom = moveY.toFloat() + mHeight / 2
        if (AppConfigInfo.APP_DEBUG) {
            //更新判断点击是否在范围内的框
            hitAreaRect.left = moveX.toFloat() + mWidth / 2 - 50f
            hitAreaRect.top = moveY.toFloat() - mHeight / 2 - 100f
            hitAreaRect.right = moveX.toFloat() + mWidth / 2 + 50f
            hitAreaRect.bottom = moveY.toFloat() + mHeight / 2 + 100f
            canvas.drawRect(hitAreaRect, hitAreaPaint)
        }

        //进度条y轴刻度
        var circle = circleY.toFloat()
        // Keeps the dot on the bar, so a drag above or below the frame pins it to the bar's top or
        // bottom end.
        if (circle < barRect.top) {
            circle = barRect.top
        }
        if (circle > barRect.bottom) {
            circle = barRect.bottom
        }

        //绘制focus框
        canvas.drawRect(frameRect, framePaint)

        if (exposureEnable) {
            //绘制弧形进度条框
            canvas.drawRect(barRect, barPaint)

            //绘制弧形进度条圆点
            canvas.drawCircle(moveX.toFloat() + mWidth / 2 + 15f,circle, 10f, barPaint)

            // For example, with a 300 px bar, the dot 75 px above its bottom, max 2 and min -2: 75
            // * 4 / 300 = 1, and 1 + (-2) gives -1.
            val r = barRect.bottom - barRect.top
            val r0 = barRect.bottom - circle
            val count = abs(exposureMax) + abs(exposuremin)
            // Maps the dot's height above the bar's bottom onto min..max. For example, with max 12
            // and min -12, count is 24: the middle gives 12 + (-12) = 0, the top gives 12 and the
            // bottom gives -12.
            var v = (r0 * count / r).toInt() + exposuremin
            // Clamped afterwards, so the raw value cannot fall outside the range.
            if (v > exposureMax) v = exposureMax
            if (v < exposuremin) v = exposuremin
            // Called on every redraw while the bar is shown, not only when the value changes, so
            // the listener can receive the same value many times.
            changeExposureCompensation(v)
        }

    }
}
