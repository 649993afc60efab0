/*
 * An image view that overlays tappable zones from an AreaEntity. Each zone's position is given in
 * percent of the view size. On a touch-down inside a zone, it reports the item through
 * IClickListener and marks that item as current. onDraw reads the stored settings on every draw.
 * It fills all zones, then draws the current item's translation in a box directly below or above
 * that zone. The current item can also be set from outside without firing the listener.
 */
package com.torsavel.module_point_reading.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.LogUtils
import com.torsavel.module_point_reading.config.PointReadConfigUtils
import com.torsavel.module_point_reading.entity.AreaEntity
import com.torsavel.module_point_reading.entity.AreaEntityItem
import java.util.Locale

class PointReadImageView : AppCompatImageView {
    private var mIClickListener: IClickListener? = null
    // UI
    private var mSelectPaint = Paint()
    private var mTranslateBgPaint = Paint()
    private var mTranslateTvPaint = TextPaint()

    /**
     * Positions are percentages of the view size. These are computed on each access, from
     * the current size.
     */
    private val mWidthRatio: Float get() = width.toFloat() / 100
    /**
     * Example: a height of 800 px gives 8 px per percent.
     */
    private val mHeightRatio: Float get() = height.toFloat() / 100

    // DATA
    private var mAreaEntity: AreaEntity? = null
    /**
     * The index into mAreaEntity of the item whose translation is drawn. -1 means none is drawn.
     */
    private var mCurrentPos = -1

    /**
     * When false, touch-downs are not matched against zones and go to the default handling.
     */
    private var mAnswerDownEvent = true

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Called from every constructor, so the paints are set up however the view is created.
     */
    private fun initView() {
        mSelectPaint?.apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            color = Color.parseColor("#70bfe434")
        }
        mTranslateTvPaint?.apply {
            color = Color.WHITE
            textSize = sp2px(14f)
            textLocale = Locale.CHINA
        }
        mTranslateBgPaint?.apply {
            color = Color.parseColor("#99000000")
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
    }

    // 接受事件
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (mAnswerDownEvent && null != event && event.action == MotionEvent.ACTION_DOWN) {
            val touchPos = isTouchPointZone(event.x, event.y)
            if (null != touchPos) {
                // The listener runs before mCurrentPos changes and before the redraw is requested.
                mIClickListener?.click(mAreaEntity!![touchPos])
                mCurrentPos = touchPos
                invalidate()
            }
            // Any touch-down is consumed, even outside all zones. The rest of that gesture
            // therefore reaches this view and goes to super.
            return true
        } else {
            return super.onTouchEvent(event)
        }
    }


    // 检查点击范围
    private fun isTouchPointZone(x: Float, y: Float): Int? {
        if (null != mAreaEntity) {
            // Items are checked in list order, so where zones overlap the first one listed wins.
            for (index in mAreaEntity!!.indices) {
                val rectF = getPointRect(mAreaEntity!![index])
                // Both ranges are inclusive, so a touch exactly on an edge counts as inside.
                if (y in rectF.top..rectF.bottom) {
                    if (x in rectF.left..rectF.right) {
                        return index
                    }
                }
            }
        }
        return null
    }

    // 添加数据
    fun setAreaData(areaEntity: AreaEntity) {
        // mCurrentPos is left unchanged when new data is set.
        mAreaEntity = areaEntity
        invalidate()
    }

    // 添加监听
    fun setIClickListener(listener: IClickListener) {
        mIClickListener = listener
    }

    // 通知重绘
    fun notifyPosDraw(drawPos: Int) {
        // The index is stored without checking it against the list. An out-of-range index makes
        // onDraw's lookup throw, which is caught there.
        mCurrentPos = drawPos
        invalidate()
    }

    // 通知重绘
    fun notifyConfig() {
        // No state changes here. The redraw makes onDraw read the stored settings again, so
        // changes to the zone and translation flags show up.
        invalidate()
    }

    // 重置
    fun resetPos() {
        mCurrentPos = -1
        invalidate()
    }

    // 获取方块范围
    private fun getPointRect(data: AreaEntityItem): RectF {
        // Example: "10|20|30|5" on a 1000x2000 view has ratios of 10 and 20 px per percent. That
        // gives left 200, top 200, right 500 and bottom 300. Fewer than four parts, or a part that
        // is not a number, throws from here.
        val position = data.position.split("|")
        // "top|left|width|height"
        val left = position[1].toFloat() * mWidthRatio
        val top = position[0].toFloat() * mHeightRatio
        val right = (position[1].toFloat() + position[2].toFloat()) * mWidthRatio
        val bottom = (position[0].toFloat() + position[3].toFloat()) * mHeightRatio
        return RectF(left, top, right, bottom)
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     *
     * @param spValue 字体sp值
     * @return px值
     */
    private fun sp2px(spValue: Float): Float {
        val fontScale = resources.displayMetrics.scaledDensity
        // Example: with scaledDensity 2.0, 14 sp gives 28.5 px. The result is not rounded to an
        // integer.
        return spValue * fontScale + 0.5f
    }

    // UI绘制
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 获取配置
        var config = PointReadConfigUtils.querySettingConfig() ?: return
        // 如果开启区域显示
        if (config.isShowZone) {
            // 绘制所有区域
            mAreaEntity?.forEach {
                val rectF = getPointRect(it)
                // Zones are drawn before the translation, so the translation box covers any zone
                // beneath it.
                canvas?.drawRect(rectF.left, rectF.top, rectF.right, rectF.bottom, mSelectPaint!!)
            }
        }

        // 是否显示翻译
        try {
            if (!config.isShowTranslate) {
                return
            }
            // 是否有点击位置
            if (mCurrentPos == -1) {
                return
            }
            // 获取点击目标
            val currentPosItem = mAreaEntity?.get(mCurrentPos) ?: return
            // 绘制翻译区域
            var strWidth: Float
            val position = currentPosItem.position.split("|")
            // 绘制翻译
            var translation = currentPosItem.translation
            if (currentPosItem.translation.trim().isEmpty()) {
                // A blank translation is replaced with fixed placeholder text, so a box is still
                // shown.
                translation = "暂无翻译"
            }
            // The text wraps to the zone's own width, so the box lines up with the zone
            // horizontally.
            strWidth = position[2].toFloat() * mWidthRatio
            val staticLayout = StaticLayout(
                translation,
                mTranslateTvPaint,
                strWidth.toInt(),
                Layout.Alignment.ALIGN_CENTER,
                1f,
                0f,
                true
            )
            val fontMetrics = staticLayout.paint.fontMetrics
            // 计算行高
            val lineHeight =0 - fontMetrics.ascent + fontMetrics.descent

            val pointRect = getPointRect(currentPosItem)

            // 判断是否超出屏幕
            if (staticLayout.lineCount * lineHeight > (height - pointRect.bottom)) {
                // 绘制上方
                canvas?.drawRect(
                    pointRect.left,
                    pointRect.top - staticLayout.lineCount * lineHeight,
                    pointRect.right,
                    pointRect.top,
                    mTranslateBgPaint!!
                )
                canvas?.save()
                // Moving the origin to the box's top-left lets the StaticLayout draw at (0,0).
                canvas?.translate(pointRect.left, pointRect.top - lineHeight * staticLayout.lineCount)
            } else {
                // 绘制下方
                canvas?.drawRect(
                    pointRect.left,
                    pointRect.bottom,
                    pointRect.right,
                    pointRect.bottom + staticLayout.lineCount * lineHeight,
                    mTranslateBgPaint!!
                )
                canvas?.save()
                canvas?.translate(pointRect.left, pointRect.bottom)
            }
            staticLayout.draw(canvas)
            // This restore pairs with the save made in whichever branch ran.
            canvas?.restore()
        } catch (t: Throwable) {
            // Failures here are only logged, and the zones already drawn stay on screen.
            LogUtils.d("onFailure："+t.message)
        }
    }

    fun setAnswerDownEvent(answer: Boolean) {
        // Touch handling can be switched off without removing the listener.
        mAnswerDownEvent = answer
    }

    /**
     * Receives the tapped AreaEntityItem on touch-down, before the view redraws.
     */
    interface IClickListener {
        fun click(data: AreaEntityItem)
    }

}
