/*
 * Shows a learner's study statistics, all supplied by the shared CountUtil instance. initView
 * first wires the click and calendar listeners, then registers LiveData observers that write each
 * count into the layout, and only then asks CountUtil to load the data. Each month change on the
 * calendar asks CountUtil for that month's figures through getInsistDay with a timestamp. The
 * share button renders the scroll view to a bitmap, saves it as a PNG and offers it through a
 * system chooser.
 */
package com.zaltabex.module_primary_school_fj.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_primary_school_fj.databinding.ActivityStudyDataBinding
import com.zaltabex.module_primary_school_fj.util.CountUtil
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.ijj.tookit.file.IFileUtils
import kotlinx.coroutines.launch
import java.io.File

class StudyDataActivity : BaseViewModelActivity2<BaseViewModel2, ActivityStudyDataBinding>() {
    private val countUtil = CountUtil.instance
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityStudyDataBinding {
        return ActivityStudyDataBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initListener()
        initObserver()
        // Called after the observers are registered, so the values it publishes reach the views
        // bound to this activity's lifecycle.
        countUtil.getStudyData()
    }

    private fun initObserver() {
        countUtil.ldaDakaSeriesDay.observe(this) { integer -> binding.tvDaySeries.text = integer.toString() + "天" }
        countUtil.ldaDakaRecordCurMonth.observe(this) { integer -> binding.tvDays.text = "本月已坚持学习" + integer + "天" }
        countUtil.ldaDakaRecordNum.observe(this) { integer -> binding.tvDayCount.text = integer.toString() + "天" }
        countUtil.ldaCalendarViewScheme.observe(this) { map -> binding.calendarView.setSchemeDate(map) }
        countUtil.ldaPointReadUseTimes.observe(
            this
        ) { integer -> binding.tvPointReadTimes.text = integer.toString() + "次" }
        countUtil.ldaPictureBookTimes.observe(
            this
        ) { integer -> binding.tvBookNum.text = integer.toString() + "本" }
        countUtil.ldaLookVideoTimes.observe(
            this
        ) { integer -> binding.tvVideoNum.text = integer.toString() + "个" }
        // The duration arrives in milliseconds and is shown as hours and minutes, with leftover
        // seconds dropped; for example, 5,430,000 ms gives second 30, minute 30 and hours 1,
        // displayed as "1时30分".
        countUtil.ldaPointReadUseTimeLength.observe(this) { duration ->
            LogUtils.d("点读功能使用时长=$duration" + "毫秒")
            //秒数
            var second = duration!! / 1000 % 60
            //分钟
            var minute = duration / 1000 / 60 % 60
            //小时 60 * 60 * 1000=3600000
            val hours = duration / 1000 / 3600
            // A nonzero time under one minute is rounded up so it does not read as zero; for
            // example, 45,000 ms shows "0时1分" instead of "0时0分".
            if (hours == 0L && minute == 0L && second != 0L) {
                minute = 1
            }
            binding.tvPointReadTimeLength.text = "$hours" + "时" + "$minute" + "分"
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivShare.setOnClickListener {
            lifecycleScope.launch {
                // drawToBitmap throws if the view has not been laid out yet.
                shareImg(binding.nsView.drawToBitmap(Bitmap.Config.ARGB_8888))
            }
        }
        binding.ivPrevMonth.setOnClickListener { binding.calendarView.scrollToPre(true) }
        binding.ivNextMonth.setOnClickListener { binding.calendarView.scrollToNext(true) }
        binding.ivPrevYear.setOnClickListener {
            val selected = binding.calendarView.selectedCalendar
            // Year navigation keeps the selected calendar's month and jumps to day 1 of that month
            // one year earlier or later.
            binding.calendarView.scrollToCalendar(selected.year - 1, selected.month, 1, true)
        }
        binding.ivNextYear.setOnClickListener {
            val selected = binding.calendarView.selectedCalendar
            binding.calendarView.scrollToCalendar(selected.year + 1, selected.month, 1, true)
        }
        binding.calendarView.setOnMonthChangeListener { year, month ->
            val calendar = java.util.Calendar.getInstance()
            calendar[java.util.Calendar.YEAR] = year
            // The calendar view reports months starting at 1, while java.util.Calendar counts from
            // 0, so month 3 becomes MONTH 2 (March); the day and time keep the current values from
            // getInstance.
            calendar[java.util.Calendar.MONTH] = month - 1
            LogUtils.d("设置的日期= " + TimeUtils.millis2String(calendar.timeInMillis, "yyyy-MM-dd HH:mm:ss"))
            countUtil.getInsistDay(calendar.timeInMillis)
        }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // The label is built as month/year, and a null calendar shows "0/0".
                binding.tvSelectDate.text = (calendar?.month ?: 0).toString() + "/" + (calendar?.year ?: 0)
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {}
        })
        // Runs after the listeners are attached, so any month-change or select callback it
        // triggers is handled.
        binding.calendarView.scrollToCurrent()
    }

    //分享
    fun shareImg(bm: Bitmap?) {
        // The bitmap is written to a PNG file, and its path is turned into a shareable Uri for
        // EXTRA_STREAM.
        val path = IFileUtils.getInstance().saveBitmap2Png(bm)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        //这里的STREAM对应的是你要分享的图片，path是你要分享图片的本地路径
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(path)))
        intent.type = "image/*"
        startActivity(Intent.createChooser(intent, "分享"))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The intent carries no extras, so the activity needs nothing from the caller beyond a
            // Context.
            context.startActivity(
                Intent(
                    context, StudyDataActivity::class.java
                )
            )
        }
    }
}
