package com.example.module_yd_translate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.HorizontalScrollView

/**
 * A row that slides left to show its menu: the first view of its child is as wide as the row, the menu follows it.
 */
class SlideLayout(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    init {
        isHorizontalScrollBarEnabled = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val content = (getChildAt(0) as? ViewGroup)?.getChildAt(0)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (content != null && content.layoutParams.width != width) content.layoutParams.width = width
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /** Slides the menu back out of sight. */
    fun close() {
        smoothScrollTo(0, 0)
    }
}
