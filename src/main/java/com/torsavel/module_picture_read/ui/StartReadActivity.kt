/*
 * Shows a picture book as pages in a ViewPager and reads each page's English text aloud through
 * Baidu TTS held by StartReadViewModel, while RecordNoteViewModel handles voice recording and
 * playback. The unzip path from the intent is posted on EventBus and handed to the view model,
 * whose unZipDataFlow fills the adapter and starts speech on the first page. After that, each page
 * selection speaks that page, and nextPageFlow, playCurrentFlow and settingConfigFlow drive
 * paging, replay and autoplay. The page index, the autoplay flag, the latest setting config and a
 * skip counter are shared between the listeners and the flow collectors. initData registers the
 * TTS listener and all observers before it reads the extra and queries the settings.
 */
package com.torsavel.module_picture_read.ui

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizerListener
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.zaltabex.libbasecoreui.utils.TimeUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.libbasecoreui.viewmodel.data.LoadingData
import com.gyf.immersionbar.ImmersionBar
import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.adapter.ReadViewPagerAdapter
import com.torsavel.module_picture_read.databinding.ActivityStartReadLayoutBinding
import com.torsavel.module_picture_read.dialog.StartReadSettingDialog
import com.torsavel.module_picture_read.entity.ReadSettingConfigEntity
import com.torsavel.module_picture_read.entity.SpeakStatus
import com.torsavel.module_picture_read.entity.UnZipEntity
import com.torsavel.module_point_reading.ext.hide
import com.torsavel.module_point_reading.ext.show
import com.torsavel.module_picture_read.model.RecordNoteViewModel
import com.torsavel.module_picture_read.model.StartReadViewModel
import com.torsavel.module_picture_read.utils.BusCode
import kotlinx.coroutines.launch
import me.leefeng.promptlibrary.PromptDialog
import org.greenrobot.eventbus.EventBus

class StartReadActivity : BaseViewModelActivity2<StartReadViewModel, ActivityStartReadLayoutBinding>() {

    private val mRecordViewModel: RecordNoteViewModel by viewModels()

    /**
     * Index of the page on screen, set in onPageSelected and read by the play button,
     * playCurrentFlow and handlerNextPage.
     */
    internal var mSelectCurrentPos = 0

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page fragment is moved to the
     * resumed state.
     */
    internal val mViewPager2Adapter: ReadViewPagerAdapter by lazy {
        ReadViewPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
    }

    /**
     * Follows the passive listening switch and decides whether playCurrent skips silent pages and
     * whether the view model's autoplay runs.
     */
    private var mAutoplay: Boolean = false

    /**
     * Counts empty pages skipped in a row during autoplay, so skipping can stop after one pass
     * over the book; reset when new pages arrive or a page has text.
     */
    private var mSkippedPages = 0

    /**
     * Stays null until settingConfigFlow delivers a non-null config, and until then
     * handlerAutoplay does nothing.
     */
    private var mConfigEntity: ReadSettingConfigEntity? = null

    /**
     * Created on the first showLoading and reused for every later show and hide.
     */
    private var mPiCupPromptDialog: PromptDialog? = null

    companion object {

        private const val UNZIP_PATH = "UNZIP_PATH"

        /**
         * The only way the unzip path reaches getExtra; without the extra no pages are ever
         * loaded.
         */
        @JvmStatic
        fun start(context: Context, unzipPath: String) {
            val intent = Intent(context, StartReadActivity::class.java)
            intent.putExtra(UNZIP_PATH, unzipPath)
            context.startActivity(intent)
        }

    }

    override fun createViewModel(): StartReadViewModel {
        return ViewModelProvider(this, defaultViewModelProviderFactory).get(StartReadViewModel::class.java)
    }

    override fun createViewBinding(): ActivityStartReadLayoutBinding {
        return ActivityStartReadLayoutBinding.inflate(layoutInflater)
    }

    /**
     * The adapter and page listener are attached before initData, so pages delivered by the flows
     * already have a pager that reacts to selection.
     */
    override fun initView() {
        //沉浸式
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.init()
        LogUtils.d("绘本点击读--initView")
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding.viewpage.adapter = mViewPager2Adapter
        binding.viewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Runs for swipes and for currentItem changes made by handlerNextPage, which is what
            // chains autoplay from one page to the next.
            override fun onPageSelected(position: Int) {
                mSelectCurrentPos = position
                playCurrent(mViewPager2Adapter.getPosData(position))
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        initClick()
        initData()
    }

    private fun initData() {
        initBaiduTts()
        setObserver()
        setRecordObserver()
        getExtra()
        model.querySettingConfig()
    }


    private fun initClick() {
        binding.apply {
            backImg.setOnClickListener {
                finish()
            }

            // A true result from the dialog returns without changes; anything else reloads the
            // config, which comes back through settingConfigFlow into handlerSettingConfig.
            settingImg.setOnClickListener {
                StartReadSettingDialog().setOnClickListener {
                    if (it) {
                        return@setOnClickListener
                    }
                    model.querySettingConfig()
                }.show(supportFragmentManager, "StartReadSettingDialog")
            }

            recordStatusImg.setOnClickListener {
                // Drops rapid repeat taps so the permission check and recording toggle are not
                // started twice.
                if (QuickClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                mRecordViewModel.checkPermission(this@StartReadActivity)
            }

            historyImg.setOnClickListener {
                mRecordViewModel.handlerPlayAction(this@StartReadActivity)
            }


            playStatusImg.setOnClickListener {
                val unZipEntity = mViewPager2Adapter.getPosData(mSelectCurrentPos)
                manualPlayCurrent(unZipEntity)
            }

            // Passes the negated autoplay flag to setSlide, then starts or stops autoplay to match
            // the switch.
            passiveListeningSwitch.setOnCheckedChangeListener { compoundButton, b ->
                mAutoplay = b
                viewpage.setSlide(!mAutoplay)
                handlerAutoplay()
            }

        }
    }


    private fun setObserver() {
        model.loadingViewData.observe(this) { loadingData: LoadingData ->
            when (loadingData.status) {
                LoadingData.SHOW -> {
                    showLoading(loadingData.loadingTips)
                }
                LoadingData.HIDE -> {
                    hideLoading()
                }
            }
        }
        // 在生命周期作用域中启动四个协程，分别收集视图模型中的数据
        lifecycleScope.launch {
            // New page data resets the skip counter and speaks the first page directly rather than
            // waiting for a page selection.
            launch {
                model.unZipDataFlow.collect { pages ->
                    mSkippedPages = 0
                    mViewPager2Adapter.setData(pages)
                    if (pages.isNotEmpty()) {
                        playCurrent(pages[0])
                    }
                }
            }
            launch {
                model.settingConfigFlow.collect { handlerSettingConfig(it) }
            }
            launch {
                model.nextPageFlow.collect { handlerNextPage() }
            }
            launch {
                // Replays whatever page mSelectCurrentPos points to when the view model asks.
                model.playCurrentFlow.collect {
                    playCurrent(mViewPager2Adapter.getPosData(mSelectCurrentPos))
                }
            }
        }
    }

    private fun setRecordObserver() {
        mRecordViewModel.recordStatusData.observe(this) { isRecording ->
            if (isRecording) {
                binding.recordStatusCl.background =
                    ContextCompat.getDrawable(
                        this@StartReadActivity,
                        R.drawable.shape_sel_record_bg
                    )
                binding.recordStatusImg.setImageResource(R.mipmap.ic_ly_sel)
                binding.recordStatusTv.text = "正在录音：00:00"
                binding.historyImg.hide()
                binding.recordStatusCl.show()
            } else {
                binding.recordStatusCl.background =
                    ContextCompat.getDrawable(
                        this@StartReadActivity,
                        R.drawable.shape_un_sel_record_bg
                    )
                binding.recordStatusImg.setImageResource(R.mipmap.ic_ly)
                binding.recordStatusTv.text = "录音完毕"
                binding.historyImg.show()
                binding.recordStatusCl.hide()
            }
        }
        // time is in milliseconds, so recording stops at 300000 ms (300 s, five minutes); the
        // label is still updated for that tick.
        mRecordViewModel.timeData.observe(this) { time ->
            if (time / 1000 >= 5 * 60) {
                mRecordViewModel.stopRecord()
            }
            binding.recordStatusTv.text = "正在录音：${TimeUtils.msecToTime(time)}"
        }

        // Recording starts only after the permission check reports true; false leaves the UI
        // unchanged.
        mRecordViewModel.permissionCheckData.observe(this) {
            if (it) {
                mRecordViewModel.handlerRecord(this@StartReadActivity)
            }
        }
    }


    /**
     * A null extra skips both the EventBus post and the data load, so the pager stays empty.
     */
    private fun getExtra() {
        val unzipPath = intent.getStringExtra(UNZIP_PATH)
        if (unzipPath != null) {
            LogUtils.d("绘本 --》 unzipPath = $unzipPath")
            val eventEntity = EventEntity(BusCode.CODE_PICTURE_BOOK_READ, unzipPath)
            //发布事件，所有订阅者都可以在自己的接收方法中收到它
            EventBus.getDefault().post(eventEntity)
            model.handlerUnZipData(this, unzipPath)
        }
    }


    private fun initBaiduTts() {
        model.initBaiduYunTTS(this, object : SpeechSynthesizerListener {
            override fun onSynthesizeStart(p0: String?) {
            }

            override fun onSynthesizeDataArrived(
                p0: String?,
                p1: ByteArray?,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onSynthesizeFinish(p0: String?) {
            }

            override fun onSpeechStart(p0: String?) {
            }

            // Each progress callback sets the pause icon, and finish or error put the play icon
            // back, so the button follows the engine's state.
            override fun onSpeechProgressChanged(p0: String?, p1: Int) {
                changePlayStyle(true)
            }

            override fun onSpeechFinish(p0: String?) {
                changePlayStyle(false)
            }

            override fun onError(p0: String?, p1: SpeechError?) {
                changePlayStyle(false)
            }

        })
    }

    /**
     * 更变播放类型
     */
    private fun changePlayStyle(isPlay: Boolean) {
        // ic_ztd is shown while speech is playing and ic_bfd while it is stopped or paused.
        if (isPlay) {
            binding.playStatusImg.setImageResource(R.mipmap.ic_ztd)
        } else {
            binding.playStatusImg.setImageResource(R.mipmap.ic_bfd)
        }
    }

    private fun showLoading(tips: String) {
        if (mPiCupPromptDialog == null) mPiCupPromptDialog = PromptDialog(this)
        mPiCupPromptDialog?.showLoading(tips)
    }

    private fun hideLoading() {
        mPiCupPromptDialog?.dismissImmediately()
    }

    /**
     * Wraps to the first page after the last one; with count 3, position 2 goes to 0 and position
     * 0 goes to 1. With no pages, 0 > 0 is false and nothing moves.
     */
    internal fun handlerNextPage() {
        if (mViewPager2Adapter.count > mSelectCurrentPos) {
            if (mViewPager2Adapter.count == mSelectCurrentPos + 1) {
                binding.viewpage.currentItem = 0
            } else {
                binding.viewpage.currentItem = mSelectCurrentPos + 1
            }
        }
    }

    /**
     * A null config is ignored, and the previous config and translation panel stay as they were.
     */
    internal fun handlerSettingConfig(readSettingConfigEntity: ReadSettingConfigEntity?) {
        if (readSettingConfigEntity != null) {
            mConfigEntity = readSettingConfigEntity
            if (readSettingConfigEntity.chineseTranslation) {
                binding.translateResultCl.show()
            } else {
                binding.translateResultCl.hide()
            }
            handlerAutoplay()
        }

    }

    /**
     * In autoplay the manual play button is hidden and the view model gets the current config;
     * otherwise the button returns and autoplay stops.
     */
    private fun handlerAutoplay() {
        val configEntity = mConfigEntity
        if (configEntity != null) {
            if (mAutoplay) {
                binding.playStatusImg.hide()
                model.startAutoplay(configEntity)
            } else {
                binding.playStatusImg.show()
                model.stopAutoplay()
            }
        }
    }

    internal fun playCurrent(entity: UnZipEntity?) {
        if (entity != null) {
            // In autoplay a page with no English text is skipped by moving on, so autoplay never
            // waits on a silent page. Skipping stops once every page in a row has been skipped.
            if (mAutoplay) {
                if (entity.english_translation.isEmpty()) {
                    // With three pages that all have empty text, the counter reaches 1 and 2 and
                    // moves on each time; at 3 it is not below count 3, so paging stops.
                    if (++mSkippedPages < mViewPager2Adapter.count) {
                        handlerNextPage()
                    }
                } else {
                    mSkippedPages = 0
                    model.speakTTS(entity.english_translation, model.getCurrentRate(mConfigEntity))
                    binding.translateResultTv.text =
                        entity.chinese_translation.ifEmpty { "当前页暂无翻译" }
                }
            } else {
                // Outside autoplay an empty page still goes to speakTTS, but the icon is reset to
                // play first.
                if (entity.english_translation.isEmpty()) {
                    changePlayStyle(false)
                }
                model.speakTTS(entity.english_translation, model.getCurrentRate(mConfigEntity))
                binding.translateResultTv.text =
                    entity.chinese_translation.ifEmpty { "当前页暂无翻译" }
            }
        }
    }


    /**
     * status is read once before any branch runs, so one tap only plays, pauses or resumes, even
     * though playCurrent changes the engine state. Pages without English text ignore the tap.
     */
    private fun manualPlayCurrent(entity: UnZipEntity?) {
        if (entity != null && entity.english_translation.isNotEmpty()) {
            val status = model.querySpeakStatus()
            if (status == SpeakStatus.NONE || status == SpeakStatus.FINISH) {
                playCurrent(entity)
            }
            if (status == SpeakStatus.START || status == SpeakStatus.RESUME) {
                model.pauseTTS()
                changePlayStyle(false)
            }
            if (status == SpeakStatus.PAUSE) {
                model.resumeTTS()
                changePlayStyle(true)
            }
        }
    }

    /**
     * Stops recorder playback and recording, then releases the TTS engine and autoplay, so no
     * audio or timer keeps running after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mRecordViewModel.pauseAudio()
        mRecordViewModel.stopRecord()
        model.releaseTTS()
        model.stopAutoplay()
        LogUtils.d("绘本点击读--onDestroy")
    }

}
