/*
 * Shows a book's point-reading pages in a ViewPager and plays their audio through
 * MediaPlayerViewModel in one of three play modes. It reads a PointReadEntity from the launching
 * intent, asks PointReadViewModel for details and unit data, and starts observer coroutines that
 * react to the results. Taps on an area in a page fragment play that area's audio_url. The mode
 * buttons go through handlerPlay to set sliding, answer triggering and auto replay, and two popups
 * let the user jump to a page or change speed, interval and display switches kept by
 * PointReadConfigUtils. mSelectCurrentPos is shared state: onPageSelected writes it, and the
 * status button, continuous playback and handlerNextPage read it.
 */
package com.torsavel.module_point_reading.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.torsavel.module_point_reading.R
import com.torsavel.module_point_reading.adapter.DetailsViewPagerAdapter
import com.torsavel.module_point_reading.adapter.IntervalAdapter
import com.torsavel.module_point_reading.adapter.PageSelectAdapter
import com.torsavel.module_point_reading.adapter.SpeedAdapter
import com.torsavel.module_point_reading.config.PointReadConfigUtils
import com.torsavel.module_point_reading.databinding.ActivityDetailsLayoutBinding
import com.torsavel.module_point_reading.databinding.DialogPageLayoutBinding
import com.torsavel.module_point_reading.databinding.DialogSettingLayoutBinding
import com.torsavel.module_point_reading.entity.AreaEntityItem
import com.torsavel.module_point_reading.entity.IntervalEnum
import com.torsavel.module_point_reading.entity.PlayModel
import com.torsavel.module_point_reading.entity.PointReadEntity
import com.torsavel.module_point_reading.entity.SpeedEnum
import com.torsavel.module_point_reading.ext.hide
import com.torsavel.module_point_reading.ext.show
import com.torsavel.module_point_reading.model.MediaPlayerViewModel
import com.torsavel.module_point_reading.model.PointReadViewModel
import com.torsavel.module_point_reading.model.queryUnitData
import com.torsavel.module_point_reading.ui.fragment.PointReadDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PointReadDetailsActivity : BaseViewModelActivity2<PointReadViewModel, ActivityDetailsLayoutBinding>() {
    companion object {
        /**
         * Key for the parcelable extra; start writes it and initData reads it, so both sides must
         * use this constant.
         */
        private const val POINT_READ_ENTITY = "POINT_READ_ENTITY"
        @JvmStatic
        fun start(context: Context, entity: PointReadEntity) {
            val intent = Intent(context, PointReadDetailsActivity::class.java)
            intent.putExtra(POINT_READ_ENTITY, entity)
            context.startActivity(intent)
        }
    }

    /**
     * Index of the page now shown; it starts at 0 and changes only in onPageSelected.
     */
    internal var mSelectCurrentPos = 0

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page fragment reaches the
     * resumed state; the others stay started.
     */
    internal val mViewPagerAdapter: DetailsViewPagerAdapter by lazy {
        DetailsViewPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
    }

    internal val mPageSelectAdapter: PageSelectAdapter by lazy { PageSelectAdapter(this) }

    /**
     * 语速设置adapter
     */
    private val mSpeedAdapter: SpeedAdapter by lazy { SpeedAdapter(this) }

    /**
     * 间隔设置adapter
     */
    private val mIntervalAdapter: IntervalAdapter by lazy { IntervalAdapter(this) }

    /**
     * 记录当前的模式
     */
    internal var mPlayModel: PlayModel = PlayModel.POINT_READING

    /**
     * 播放器管理
     */
    internal val mediaPlayerViewModel: MediaPlayerViewModel by viewModels()

    override fun createViewModel(): PointReadViewModel {
        // Uses the default factory with this activity as owner, so the model lives as long as the
        // activity.
        return  ViewModelProvider(this,defaultViewModelProviderFactory).get(PointReadViewModel::class.java)
    }

    override fun createViewBinding(): ActivityDetailsLayoutBinding {
        return ActivityDetailsLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this,"#FFFFFF")
        binding?.apply {
            ivBack.setOnClickListener {
                finish()
            }

            // In continuous mode the status button pauses at the current page if audio is playing,
            // and otherwise restarts continuous playback from that page's data; in the other modes
            // it only toggles the player.
            imgStatus.setOnClickListener {
                binding?.apply {
                    if(mPlayModel == PlayModel.CONTINUOUSLY){
                        //连续模式
                        if(mediaPlayerViewModel.queryPlayStatus()){
                            //播放中
                            mediaPlayerViewModel.pauseAutoContinuously(mSelectCurrentPos)
                        }else{
                            // getData can return null, for example before the pages are loaded,
                            // and then the tap does nothing.
                            mViewPagerAdapter.getData(mSelectCurrentPos)?.let { it1 ->
                                mediaPlayerViewModel.handlerContinuously(mSelectCurrentPos,
                                    it1
                                )
                            }
                        }
                    }else{
                        mediaPlayerViewModel.changePlayStatus()
                    }
                }
            }

            // Single-sentence mode: the pager can slide, a page change triggers the answer, there
            // is no auto replay, and the status icon is hidden.
            tvPoint.setOnClickListener {
                //单句模式
                handlerPlay(PlayModel.POINT_READING,
                    viewPagerCanSlide = true,
                    needTriggerAnswer = true,
                    needContinuePlay = false,
                    isNeedShowIcon = false
                )
            }

            // Continuous mode locks the pager, so pages change only through the popup-free auto
            // advance; the status icon is shown to start or pause.
            tvContinuously.setOnClickListener {
                //连续模式
                handlerPlay(PlayModel.CONTINUOUSLY,
                    viewPagerCanSlide = false,
                    needTriggerAnswer = false,
                    needContinuePlay = false,
                    isNeedShowIcon = true
                )
            }

            // Repeat mode keeps sliding and answer triggering and turns on auto replay, with the
            // status icon shown.
            tvRepeat.setOnClickListener {
                //顺播模式
                handlerPlay(PlayModel.REPEAT,
                    viewPagerCanSlide = true,
                    needTriggerAnswer = true,
                    needContinuePlay = true,
                    isNeedShowIcon = true
                )
            }
        }
        // The popups and pager listeners are set up before setObserver starts collecting and
        // initData starts the queries, so the first results reach views that are ready.
        initPagePopView()
        initSettingPopView()
        initViewPagerAdapter()
        setObserver()
        initData()
    }

    /**
     * Each mode switch resets the pager position state and calls cancelAutoContinuously, even when
     * switching into CONTINUOUSLY, so continuous playback only starts later from the status button
     * or a page change.
     */
    private fun handlerPlay(
        playModel: PlayModel,
        viewPagerCanSlide:Boolean,
        needTriggerAnswer:Boolean,
        needContinuePlay:Boolean,
        isNeedShowIcon:Boolean
    ){
        mPlayModel = playModel
        updatePlayModelStyle()
        binding?.apply {
            viewPager.setSlide(viewPagerCanSlide)//设置是否可以切换
            mViewPagerAdapter.resetPos()//重置播放问题为初始化状态
            mViewPagerAdapter.setAnswerDownEvent(needTriggerAnswer)//页面切换后，是否触发播放答案
            mediaPlayerViewModel.setAutoReplay(needContinuePlay)//页面自动连播
            mediaPlayerViewModel.cancelAutoContinuously()//终止连续模式
            if(isNeedShowIcon) imgStatus.show() else imgStatus.hide()
        }

    }

    /**
     * 分页选择pop
     */
    private fun initPagePopView(){
        val pageSelectPop = PopupWindow(this)
        val binding = DialogPageLayoutBinding.inflate(layoutInflater)
        pageSelectPop.contentView = binding.root
        pageSelectPop.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is fixed from the dp_300 dimension, while the width fills the screen.
        pageSelectPop.height = resources.getDimension(R.dimen.dp_300).toInt()
        // Focusable and outside-touchable, together with a background drawable, let a tap outside
        // or the back key close the popup; the drawable is transparent, so the layout's own
        // background shows.
        pageSelectPop.isFocusable = true
        pageSelectPop.isOutsideTouchable =true
        pageSelectPop.animationStyle = R.style.AnimDown
        pageSelectPop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val linearLayoutManager = LinearLayoutManager(this)
        binding.recycler.layoutManager = linearLayoutManager
        mPageSelectAdapter.setOnItemClickListener(object :PageSelectAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                // Setting currentItem fires onPageSelected, which updates mSelectCurrentPos and
                // the highlighted row.
                this@PointReadDetailsActivity.binding.viewPager.currentItem = position
            }

        })
        binding.recycler.adapter = mPageSelectAdapter


        this.binding?.apply {
            imgMore.setOnClickListener {
                // Page picking is refused in continuous mode, matching the locked pager.
                if(mPlayModel == PlayModel.CONTINUOUSLY){
                    ToastUtils.showShort(R.string.change_page_tip)
                    return@setOnClickListener
                }
                // The popup opens just below the line view.
                pageSelectPop.showAsDropDown(line)
            }
        }

    }


    /**
     * 设置pop
     */
    private fun initSettingPopView(){
        val settingLayoutPop = PopupWindow(this)
        val binding = DialogSettingLayoutBinding.inflate(layoutInflater)
        settingLayoutPop.contentView = binding.root
        settingLayoutPop.width = ViewGroup.LayoutParams.MATCH_PARENT
        settingLayoutPop.height = ViewGroup.LayoutParams.WRAP_CONTENT
        settingLayoutPop.isFocusable = true
        settingLayoutPop.isOutsideTouchable =true
        settingLayoutPop.animationStyle = R.style.AnimDown
        settingLayoutPop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val speedLayoutManager = LinearLayoutManager(this,  RecyclerView.HORIZONTAL,false)
        val intervalLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL,false)
        binding.rcSpeakSpeed.layoutManager = speedLayoutManager
        binding.rcPlayInterval.layoutManager = intervalLayoutManager

        mSpeedAdapter.setOnItemClickListener(object :SpeedAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                // getPosData may return null, and then nothing is saved; the toast shows only when
                // changeSpeakSpeed returns true.
                val itemData = mSpeedAdapter.getPosData(position)
                if(itemData!= null){
                    if( PointReadConfigUtils.changeSpeakSpeed(itemData.value)){
                        //修改成功
                        ToastUtils.showShort(R.string.speak_setting_success_tip)
                    }
                }
            }

        })

        mIntervalAdapter.setOnItemClickListener(object :IntervalAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                // Same rule as for speed: no data means no change, and a toast only on a reported
                // success.
                val itemData = mIntervalAdapter.getPosData(position)
                if(itemData!= null){
                    if( PointReadConfigUtils.changePlayInterval(itemData.value)){
                        //修改成功
                        ToastUtils.showShort(R.string.interval_setting_success_tip)
                    }
                }
            }

        })


        binding.rcSpeakSpeed.adapter = mSpeedAdapter
        binding.rcPlayInterval.adapter = mIntervalAdapter

        // The list order fixes the adapter positions 0, 1 and 2 that the mapping below relies on.
        val speedList = arrayOf(
            SpeedEnum.SLOW,
            SpeedEnum.MIDDLE,
            SpeedEnum.FAST
        )

        mSpeedAdapter.setData(speedList.toList())

        val intervalList = arrayOf(
            IntervalEnum.SLOW,
            IntervalEnum.MIDDLE,
            IntervalEnum.FAST).toList()

        mIntervalAdapter.setData(intervalList)
        val settingConfig = PointReadConfigUtils.querySettingConfig()
        //语速
        val posSpeed = when(settingConfig?.speakSpeed){
            SpeedEnum.SLOW.value->{
                0
            }

            SpeedEnum.MIDDLE.value->{
                1
            }

            SpeedEnum.FAST.value->{
                2
            }
            else ->{
                0
            }

        }
        mSpeedAdapter.setPos(posSpeed)

        //播放间隔
        val posInterval =when(settingConfig?.playInterval){
            IntervalEnum.SLOW.value->{
                0
            }

            IntervalEnum.MIDDLE.value->{
                1
            }

            IntervalEnum.FAST.value->{
                2
            }

            else ->0

        }
        mIntervalAdapter.setPos(posInterval)



        //是否展示答案区
        binding.swShowZone.isChecked = settingConfig?.isShowZone ?: false

        //是否展示翻译
        binding.swShowTranslate.isChecked = settingConfig?.isShowTranslate ?: false

        // Each toggle saves the new value and asks the pager adapter to refresh its pages with the
        // changed config.
        binding.swShowZone.setOnCheckedChangeListener { buttonView, isChecked ->
            PointReadConfigUtils.changeShowZone(isChecked)
            mViewPagerAdapter.notifyConfig()
        }

        binding.swShowTranslate.setOnCheckedChangeListener { buttonView, isChecked ->
            PointReadConfigUtils.changeShowTranslate(isChecked)
            mViewPagerAdapter.notifyConfig()
        }

        this.binding?.apply {
            imgSetting.setOnClickListener {
                settingLayoutPop.showAsDropDown(line)
            }
        }

    }


    private fun  initViewPagerAdapter(){
        binding.viewPager.adapter = mViewPagerAdapter
        binding.viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Stops audio left over from the previous page. In continuous mode it immediately
            // starts playback for the new page, which lets the automatic advance chain page after
            // page.
            override fun onPageSelected(position: Int) {
                //释放所有语音
                mSelectCurrentPos = position
                mPageSelectAdapter.notifyPos(position)
                mediaPlayerViewModel.stopPlayer()
                if(mPlayModel == PlayModel.CONTINUOUSLY){
                    mViewPagerAdapter.getData(mSelectCurrentPos)?.let {
                        mediaPlayerViewModel.handlerContinuously(mSelectCurrentPos,
                            it
                        )
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // A tap on an area in the current page fragment plays that area's audio.
        mViewPagerAdapter.setListener(object :PointReadDetailsFragment.IClickListener{
            override fun onClick(data: AreaEntityItem) {
                //播放语音
                mediaPlayerViewModel.startPlayer(data.audio_url)
            }

        })
    }

    /**
     * 设置观察者
     */
    private fun setObserver(){

        // Each collector runs in its own child coroutine, so one suspending collector does not
        // hold back the others; all are cancelled when the activity's lifecycle is destroyed.
        lifecycleScope.launch {
            launch { observeDetailsData() }

            launch { observeUnitData() }

            launch { observePlayStatus() }

            launch { observeCurrentPos() }

            launch {
                observeNextPage()
            }
        }
    }



    private fun initData(){
        intent.apply {
            // API 33 added the typed getParcelableExtra; older versions use the generic form.
            val entity = if (Build.VERSION.SDK_INT >= 33 ) {
                getParcelableExtra(POINT_READ_ENTITY, PointReadEntity::class.java)
            } else {
                getParcelableExtra<PointReadEntity>(POINT_READ_ENTITY)
            }
            // With a null entity, no player listener is added and no query runs.
            entity?.let {
                binding.tvBookName.text = it.bookName
                //添加播放监听器
                mediaPlayerViewModel.initMediaPlayerListener()
                //查询详情数据
                model.queryDetailsData(this@PointReadDetailsActivity,it.classify,it.bookName)
                //查询unit数据
                lifecycleScope.launch(Dispatchers.IO) { queryUnitData(this@PointReadDetailsActivity,it.classify,it.bookName,model) }

            }

        }

    }


    /**
     * 自动播放下一页
     */
    internal fun handlerNextPage(){
        // Wraps around. With 5 pages, position 4 goes to 0 and position 2 goes to 3; if count is
        // not above the position, for example with an empty adapter, nothing changes.
        if(mViewPagerAdapter.count > mSelectCurrentPos ){
            if(mViewPagerAdapter.count == mSelectCurrentPos + 1){
                //最后一页往回跳第一页
                binding.viewPager.apply {
                    currentItem = 0
                }
            }else{
                binding.viewPager.apply {
                    currentItem =  mSelectCurrentPos + 1
                }
            }
        }
    }


    /**
     * 刷新播放模式样式
     */
    private fun updatePlayModelStyle(){
        binding.apply {
            val settingConfig = PointReadConfigUtils.querySettingConfig()
            // Exactly one of the three buttons gets its selected icon, and the other two get the
            // normal icon.
            when(mPlayModel){
                PlayModel.POINT_READING->{
                    tvPoint.setTopDrawable(R.mipmap.ic_dd_sel)
                    tvContinuously.setTopDrawable(R.mipmap.ic_ld_nor)
                    tvRepeat.setTopDrawable(R.mipmap.ic_fd_nor)
                }

                PlayModel.CONTINUOUSLY ->{
                    tvPoint.setTopDrawable(R.mipmap.ic_dd_nor)
                    tvContinuously.setTopDrawable(R.mipmap.ic_ld_sel)
                    tvRepeat.setTopDrawable(R.mipmap.ic_fd_nor)
                }

                PlayModel.REPEAT ->{
                    tvPoint.setTopDrawable(R.mipmap.ic_dd_nor)
                    tvContinuously.setTopDrawable(R.mipmap.ic_ld_nor)
                    tvRepeat.setTopDrawable(R.mipmap.ic_fd_sel)
                }
            }

        }
    }


    /**
     * setCompoundDrawables uses the bounds as given, so the bounds are set to the drawable's
     * minimum size first; the icon goes above the text and the other three sides are cleared to
     * null.
     */
    private fun TextView.setTopDrawable(resId: Int){

        val drawable: Drawable? = ContextCompat.getDrawable(this@PointReadDetailsActivity, resId)
        drawable?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
            setCompoundDrawables(null, drawable, null, null)
        }

    }

    /**
     * Leaving the screen stops the audio, and in continuous mode it also cancels the auto advance.
     * The mode itself is kept, so the user resumes with the status button.
     */
    override fun onPause() {
        super.onPause()
        //暂停播放
        mediaPlayerViewModel.stopPlayer()
        if(mPlayModel == PlayModel.CONTINUOUSLY){
            //连续模式
            mViewPagerAdapter.resetPos()
            mediaPlayerViewModel.cancelAutoContinuously()
        }


    }

    /**
     * Besides stopping the audio, this turns auto replay off so the player does not continue after
     * the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        //退出播放
        mediaPlayerViewModel.stopPlayer()
        mediaPlayerViewModel.setAutoReplay(false)
        if(mPlayModel == PlayModel.CONTINUOUSLY){
            //连续模式
            mViewPagerAdapter.resetPos()
            mediaPlayerViewModel.cancelAutoContinuously()
        }
    }
}
