/*
 * Shows the detail screen for one picture book passed in through the intent, and lets the user
 * collect it or start reading it. initView attaches the click handlers and the LiveData and flow
 * observers first, then getExtra fills the cover, name and recommender views and asks the view
 * model to download the zip, load recommendations and query the collection state. From then on the
 * view model's flows drive the screen. Unzipped files trigger a note-config query whose level and
 * description fill the header, and download progress opens or updates a progress dialog that a
 * HIDE loading status dismisses. Collection state switches the collect icon, and the
 * recommendation area gets either the guess-you-like fragment or the more-collections fragment.
 */
package com.torsavel.module_picture_read.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.lib_statistics.UmEventUtils
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.libbasecoreui.viewmodel.data.LoadingData
import com.gyf.immersionbar.ImmersionBar
import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.databinding.ActivityDetailLayoutBinding
import com.torsavel.module_picture_read.dialog.TipFileDownDialog
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.entity.ChildMaterialEntity
import com.torsavel.module_picture_read.model.PictureReadDetailViewModel
import com.torsavel.module_picture_read.ui.fragment.GuessYouLikeFragment
import com.torsavel.module_picture_read.ui.fragment.MoreCollectionsFragment
import com.torsavel.module_point_reading.utils.GlideUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class PictureReadDetailActivity : BaseViewModelActivity2<PictureReadDetailViewModel, ActivityDetailLayoutBinding>() {

    /**
     * Book being shown; read from the intent in getExtra and null if the extra is absent, in which
     * case the read and collect buttons do nothing. The note-config collector also writes its
     * level field.
     */
    private var materialData: ChildMaterialData? = null
    /**
     * Created on the first progress value and reused for every later one; hideLoading dismisses it
     * but does not clear this field.
     */
    private var tipFileDownDialog: TipFileDownDialog? = null

    override fun createViewModel(): PictureReadDetailViewModel  = ViewModelProvider(this, defaultViewModelProviderFactory).get(PictureReadDetailViewModel::class.java)

    override fun createViewBinding() = ActivityDetailLayoutBinding.inflate(layoutInflater)

    override fun initView() {
        ImmersionBar.with(this, false).init()
        binding.backImg.setOnClickListener { finish() }
        binding.startReadCl.setOnClickListener {
            UmEventUtils.onEvent(if (UserInfoUtils.getInstance().isVip) "picbook_read_vip" else "picbook_read")
            // If this check fails the click ends here, after the statistics event above has
            // already been logged.
            if (!PublicFunction.checkCanUsedByPosition(2, true)) {
                return@setOnClickListener
            }
            // Records the reading, then opens the reader on the local unzip directory that the
            // view model derives from the book's zip_path.
            if (materialData != null) {
                model.addReading(this, materialData!!)
                val path = model.getUnzipPath(this, materialData!!.zip_path)
                StartReadActivity.start(this, path)
            }
        }
        binding.collectImg.setOnClickListener {
            if (materialData != null) {
                model.collection(this, materialData!!)
            }
        }
        // Observers are attached before getExtra, so the collectors are already running when
        // getExtra starts the download and the queries.
        setObserver()
        getExtra()
    }

    /**
     * 获取传过来的参数
     */
    private fun getExtra() {
        materialData = intent.getParcelableExtra(CHILD_MATERIAL_DATA_KEY)
        materialData?.run {
            GlideUtils.loadRoundCircleImage(this@PictureReadDetailActivity, cover, binding.frontCoverImg, ConvertUtils.dp2px(14f))
            binding.frontCoverNameTv.text = material_name
            GlideUtils.loadCircleImage(this@PictureReadDetailActivity, recommend_user.cover, binding.coverImg)
            binding.coverName.text = recommend_user.name
            model.downZip(this@PictureReadDetailActivity, zip_path)
            // A book with a directory requests recommendations by directory id and package name,
            // and that fragment appears later only if results arrive; a book without a directory
            // gets the more-collections fragment at once.
            if (directory != null) {
                model.getGuessYouLike(directory!!._id, packageName)
            } else {
                showMoreCollectionsFragment()
            }
            model.queryCollection(this@PictureReadDetailActivity, this)
        }
    }

    /**
     * set liveData observer
     */
    private fun setObserver() {
        model.loadingViewData.observe(this, Observer<LoadingData> {
            when (it.status) {
                // Only status HIDE closes the download dialog; other statuses are ignored.
                LoadingData.HIDE -> hideLoading()
            }
        })
        lifecycleScope.launch {
            launch {
                //读取描述
                model.unzipFiles.filterNotNull().collectLatest {
                    // Each non-null unzip result triggers a note-config query for it, but only
                    // while a book is loaded.
                    if (materialData != null) {
                        model.queryNoteConfig(it)
                    }
                }
            }
            launch {
                //当描述读取完成
                model.noteConfig.filterNotNull().collectLatest {
                    // The level is also stored on the book; only the strings "0" to "4" change the
                    // badge image, and any other value leaves the previous image in place.
                    materialData?.level = it.level
                    when (it.level) {
                        "0" -> binding.levelImg.setImageResource(R.mipmap.bq_0)
                        "1" -> binding.levelImg.setImageResource(R.mipmap.bq_01)
                        "2" -> binding.levelImg.setImageResource(R.mipmap.bq_02)
                        "3" -> binding.levelImg.setImageResource(R.mipmap.bq_03)
                        "4" -> binding.levelImg.setImageResource(R.mipmap.bq_04)
                    }
                    binding.pictureDescTv.text = it.description
                }
            }
            // Launched on lifecycleScope itself rather than as a child of the outer launch, so
            // this collector only runs while the activity is at least STARTED.
            lifecycleScope.launchWhenStarted {
                //猜你喜欢有数据时才显示
                model.guessYouLikeEntity.filterNotNull().collectLatest {
                    if (it.data.isNotEmpty()) {
                        showGuessYouLikeFragment(it)
                    }
                }
            }
            launch {
                //收藏状态
                model.collection.filterNotNull().collectLatest {
                    changeCollectStatus(it)
                }
            }
            // Same lifecycle gating as above, so progress values only reach the dialog while the
            // activity is started.
            lifecycleScope.launchWhenStarted {
                //下载进度
                model.downProgress.filterNotNull().collectLatest {
                    showLoading(it)
                }
            }
        }
    }

    /**
     * 改变收藏样式
     */
    fun changeCollectStatus(collectStatus: Boolean) {
        if (collectStatus) {
            binding.collectImg.setImageResource(R.mipmap.ic_sc_sel)
        } else {
            binding.collectImg.setImageResource(R.mipmap.ic_sc_nor)
        }
    }

    /**
     * 跳转到猜你喜欢的fragme
     */
    fun showGuessYouLikeFragment(entity: ChildMaterialEntity) {
        val bundle = Bundle()
        bundle.putParcelable("GUESS_YOU_LIKE_DATA_KEY", entity)
        val guessYouLikeFragment = GuessYouLikeFragment()
        guessYouLikeFragment.arguments = bundle
        // Each call adds another GuessYouLikeFragment to frameLayout, carrying the entity under
        // the GUESS_YOU_LIKE_DATA_KEY argument.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.frameLayout, guessYouLikeFragment).commit()
            show(guessYouLikeFragment)
        }
    }

    /**
     * 跳转到更多收藏的fragme
     */
    private fun showMoreCollectionsFragment() {
        val moreCollectionsFragment = MoreCollectionsFragment()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.frameLayout, moreCollectionsFragment).commit()
            show(moreCollectionsFragment)
        }
    }

    /**
     * Example: progress values 10 then 55 create and show the dialog once at 10, then only update
     * it to 55.
     */
    fun showLoading(process: Int) {
        if (tipFileDownDialog == null) {
            tipFileDownDialog = TipFileDownDialog()
            tipFileDownDialog!!.show(supportFragmentManager,"TipFileDownDialog")
        }
        tipFileDownDialog?.setProgress(process)
    }

    private fun hideLoading() {
        // Does nothing if no progress value has arrived yet, since the dialog is only created in
        // showLoading.
        tipFileDownDialog?.dismiss()
    }

    companion object {
        private const val CHILD_MATERIAL_DATA_KEY = "CHILD_MATERIAL_DATA_KEY"

        @JvmStatic
        fun start(context: Context, childMaterialData: ChildMaterialData) {
            val intent = Intent(context, PictureReadDetailActivity::class.java)
            intent.putExtra(CHILD_MATERIAL_DATA_KEY, childMaterialData)
            context.startActivity(intent)
        }
    }
}
