/*
 * Keeps a student's study statistics in one app-wide instance. Daily check-ins, picture-book reads
 * and video views live in Room tables, and point-read counts and total time live in MMKV. EventBus
 * messages, received once busRegister has run, update the stored counters. Query methods run on
 * the IO dispatcher and post their results to the LiveData fields for observers. Point-read time
 * needs a start message before each end message, because both share one stored start timestamp.
 */
package com.zaltabex.module_primary_school_fj.util

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_primary_school_fj.room.database.CountDatabase
import com.zaltabex.module_primary_school_fj.room.entity.PictureBookRecord
import com.zaltabex.module_primary_school_fj.room.entity.StudyDaka
import com.zaltabex.module_primary_school_fj.room.entity.VideoRecord
import com.haibin.calendarview.Calendar
import com.torsavel.module_picture_read.utils.BusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Delegating to MainScope makes plain launch calls run on the main thread, so each database call
 * here passes Dispatchers.IO explicitly.
 */
class CountUtil private constructor() : CoroutineScope by MainScope() {

    private val TAG = "CountUtil"
    /**
     * Keys are each Calendar's toString, built from year, 1-based month and day, so several
     * check-ins on one day collapse to a single marked date.
     */
    val ldaCalendarViewScheme = MutableLiveData<HashMap<String, Calendar>>()
    val ldaDakaSeriesDay = MutableLiveData<Int>()
    val ldaDakaRecordNum = MutableLiveData<Int>()
    val ldaDakaRecordCurMonth = MutableLiveData<Int>()
    //同步返回点读相关数据
    val ldaPointReadUseTimes = MutableLiveData<Int>()
    val ldaPointReadUseTimeLength = MutableLiveData<Long>()

    //看视频的次数
    val ldaLookVideoTimes = MutableLiveData<Int>()
    //读绘本次数
    val ldaPictureBookTimes = MutableLiveData<Int>()

    private val dakaDao = CountDatabase.instance.studyDakaDao()
    private val daoPictureBookRecord = CountDatabase.instance.pictureBookRecordDao()
    private val daoVideoRecord = CountDatabase.instance.videoRecordDao()
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handleBus(msg: String) {
        Log.i(TAG, "handleBus: msg = $msg")
        if (msg == "msgPointReadStart") {
            usePointReadStart()
            countPointReadTimes()
        } else if (msg == "msgPointReadEnd") {
            usePointReadEnd()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handleBus2(entity: EventEntity) {
        if (entity.code == BusCode.CODE_PICTURE_BOOK_READ) {
            launch(Dispatchers.IO) {
                runCatching {
                    // entity.data is cast to String, so a payload of any other type throws, and
                    // runCatching swallows that along with database errors. A book id is inserted
                    // only when no record exists for it, so each book counts once.
                    if (daoPictureBookRecord.queryRecord(entity.data as String).isEmpty()) {
                        daoPictureBookRecord.insert(PictureBookRecord(0, entity.data as String))
                    }
                }
            }
        }
    }


    fun busRegister() {
        EventBus.getDefault().register(this)
    }

    fun busUnRegister() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * The stamp is today's local midnight, so every call on the same day yields the same stamp and
     * date. What happens to a repeat depends on the DAO's insert.
     */
    fun daka() {
        launch(Dispatchers.IO) {
            val cal: java.util.Calendar = java.util.Calendar.getInstance()
            cal.set(java.util.Calendar.HOUR_OF_DAY, 0)
            cal.set(java.util.Calendar.MINUTE, 0)
            cal.set(java.util.Calendar.SECOND, 0)
            cal.set(java.util.Calendar.MILLISECOND, 0)
            val stamp = cal.timeInMillis
            val date = TimeUtils.millis2String(stamp, "yyyy-MM-dd")
            dakaDao.insert(StudyDaka(stamp, date))

        }
    }

    /**
     * Both bounds keep dateStamp's time of day. For 15:00 on 10 March, the range runs from 1 March
     * 15:00 to 31 March 15:00. The returned Job lets a caller wait for the post.
     */
    fun getInsistDay(dateStamp: Long): Job {
        return launch(Dispatchers.IO) {
            val listDakaRecord = dakaDao.queryDakaRecord()
            val cal = java.util.Calendar.getInstance()
            cal.timeInMillis = dateStamp
            cal.set(java.util.Calendar.DAY_OF_MONTH, 1)
            val curMonthFirstDayStamp = cal.timeInMillis
            cal.set(java.util.Calendar.DAY_OF_MONTH, cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH))
            val curMonthLastDayStamp = cal.timeInMillis
            val list = listDakaRecord.filter {
                var stamp = it.stamp
                curMonthFirstDayStamp <= stamp && stamp <= curMonthLastDayStamp
            }
            ldaDakaRecordCurMonth.postValue(list.size)
        }
    }

    /**
     * 获得连续学习天数和总的学习天数
     */
    fun getStudyData(): Job {
        return launch(Dispatchers.IO) {
            val listDakaRecord = dakaDao.queryDakaRecord()
            ldaDakaRecordNum.postValue(listDakaRecord.size)
            val cal = java.util.Calendar.getInstance()
            // cal is reset to midnight before the month bounds are taken. The bounds are then
            // midnight on the first and last day, so the midnight stamps written by daka on those
            // days fall inside.
            cal.timeInMillis = System.currentTimeMillis()
            cal.set(java.util.Calendar.HOUR_OF_DAY, 0)
            cal.set(java.util.Calendar.MINUTE, 0)
            cal.set(java.util.Calendar.SECOND, 0)
            cal.set(java.util.Calendar.MILLISECOND, 0)
            val nowStamp = cal.timeInMillis //nowStamp 肯定位于某一天的最小值
            val date = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
            cal.set(java.util.Calendar.DAY_OF_MONTH, 1)
            val curMonthFirstDayStamp = cal.timeInMillis
            cal.set(java.util.Calendar.DAY_OF_MONTH, cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH))
            val curMonthLastDayStamp = cal.timeInMillis
            val list = listDakaRecord.filter {
                var stamp = it.stamp
                if (curMonthFirstDayStamp <= stamp && stamp <= curMonthLastDayStamp) {
                    true
                } else {
                    false
                }
            }
            ldaDakaRecordCurMonth.postValue(list.size)
            val hashMap = HashMap<String, Calendar>()
            LogUtils.d("listDakaRecord = $listDakaRecord")
            // Walks the records from last to first. Insertion order does not matter, because the
            // map key dedups by date.
            for (i in listDakaRecord.size - 1 downTo 0) {
                cal.timeInMillis = listDakaRecord.get(i).stamp
                val year = cal.get(java.util.Calendar.YEAR)
                val month = cal.get(java.util.Calendar.MONTH) + 1
                val day = cal.get(java.util.Calendar.DATE)
                val schemeCal = getCalendarViewScheme(year, month, day)
                hashMap[schemeCal.toString()] = schemeCal
            }
            ldaCalendarViewScheme.postValue(hashMap)

            var num = 0
            // When the newest record is yesterday, today has no check-in yet, so positions shift by one day.
            val offset = if (listDakaRecord.isNotEmpty() &&
                ((nowStamp - listDakaRecord[0].stamp) / (24 * 60 * 60 * 1000)).toInt() == 1) 1 else 0
            // The count treats index 0 as the newest record. Example: today is midnight T, and the
            // records are T−1, T−2 and T−3 days. The offset is 1, the distances are 1, 2 and 3 at
            // indexes 0, 1 and 2, each equals index+1, and num becomes 3. The distance uses
            // integer division, so partial days are truncated.
            listDakaRecord.forEachIndexed { index, studyDaka ->

                val distanceStamp = nowStamp - studyDaka.stamp
                Log.i(TAG, "-->  distanceStamp = $distanceStamp ")
                val distance = (distanceStamp / (24 * 60 * 60 * 1000)).toInt()
                Log.i(TAG, "-->  distance = $distance ")
                // A record counts when its day offset from today equals its list position plus the
                // offset, or when it is exactly one day old.
                if (distance == index + offset || distance == 1) {
                    num++
                }
            }

            ldaDakaSeriesDay.postValue(num)


            // The defaults of 0 and 0L apply until the first point-read message has saved a value.
            val pointReadTimes = MmkvUtils.get(KEY_POINT_READ_TIMES, 0)
            val pointReadTimeUseLength = MmkvUtils.get(KEY_POINT_READ_USE_TIME_LENGTH, 0L)
            ldaPointReadUseTimes.postValue(pointReadTimes)
            ldaPointReadUseTimeLength.postValue(pointReadTimeUseLength)

            val videoNum=  daoVideoRecord.queryRecordNum()
            ldaLookVideoTimes.postValue(videoNum)

            val pictureBookNum=  daoPictureBookRecord.queryRecordNum()
            ldaPictureBookTimes.postValue(pictureBookNum)


        }
    }

    private fun getCalendarViewScheme(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        return calendar
    }

    //点读的次数
    fun countPointReadTimes() {
        // Read-modify-write on MMKV. Each start message raises the count by exactly one.
        var nums: Int = MmkvUtils.get(KEY_POINT_READ_TIMES, 0)
        MmkvUtils.save(KEY_POINT_READ_TIMES, nums + 1)
    }

    //点读使用的时间
    private var stampStartUsePointRead: Long = 0
    fun usePointReadStart() {
        stampStartUsePointRead = System.currentTimeMillis()
    }

    fun usePointReadEnd() {
        var stampEndUsePointRead = System.currentTimeMillis()
        // The elapsed milliseconds since the last start are added to the stored total, which is
        // therefore in milliseconds.
        var distance = stampEndUsePointRead - stampStartUsePointRead
        var nums: Long = MmkvUtils.get(KEY_POINT_READ_USE_TIME_LENGTH, 0L)
        MmkvUtils.save(KEY_POINT_READ_USE_TIME_LENGTH, nums + distance)
    }

    companion object {
        /**
         * These strings are the persisted MMKV keys. Renaming them would orphan the counts already
         * saved on the device.
         */
        private const val KEY_POINT_READ_TIMES = "keyPontReadTimes"
        private const val KEY_POINT_READ_USE_TIME_LENGTH = "keyPointReadTimeUseLength"

        /**
         * The lazy delegate builds the single instance on first access. Its DAO fields are fetched
         * then, so CountDatabase.instance must be usable by that point.
         */
        val instance: CountUtil by lazy {
            CountUtil()
        }
    }

    fun countLookVideoTimes(videoId:String){
        launch(Dispatchers.IO) {
            // As with picture books, each video id is inserted only once, so the count is of
            // distinct videos.
            if(daoVideoRecord.query(videoId).isEmpty()){
                var record= VideoRecord(0,videoId)
                daoVideoRecord.insert(record)
            }
        }
    }
}
