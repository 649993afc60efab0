/*
 * A ViewPager that neither consumes nor intercepts touches while canSlide is false, so swipes do
 * not move pages and touches still reach the child views.
 */
package com.torsavel.module_point_reading.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be switched off; pages still change through currentItem.
 */
class NoSlideViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * true by default, so the pager swipes normally until setSlide(false).
     */
    private var canSlide = true

    fun setSlide(slide: Boolean) {
        canSlide = slide
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = canSlide && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        canSlide && super.onInterceptTouchEvent(ev)
}
