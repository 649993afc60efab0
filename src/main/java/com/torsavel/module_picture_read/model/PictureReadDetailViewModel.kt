/*
 * Backs a picture-read detail screen by downloading a zip over a URL, unzipping it, and then
 * reading a note config, suggestions and collection status from it into state flows. Every loader
 * runs its work in requestIO, catches any Throwable and logs it, so failures leave the flows at
 * their last value. The list that downZip publishes is what queryNoteConfig expects. getUnzipPath
 * derives the same folder as downZip without downloading anything.
 */
package com.torsavel.module_picture_read.model

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.torsavel.module_picture_read.db.ChildMaterialUtils
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.entity.ChildMaterialEntity
import com.torsavel.module_picture_read.entity.ConfigNoteEntity
import com.torsavel.module_picture_read.ext.downloadFile
import com.torsavel.module_picture_read.ext.getPictureReadFolder
import com.torsavel.module_picture_read.ext.getPictureReadZipFolder
import com.torsavel.module_point_reading.ext.requestIO
import com.torsavel.module_picture_read.ext.unzipFile
import com.torsavel.module_picture_read.listener.FileDownListener
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class PictureReadDetailViewModel : BaseViewModel2() {

    /**
     * Stays null until an unzip finishes, and is set to null again when the download yields no
     * file.
     */
    private val _unzipFiles: MutableStateFlow<List<File>?> = MutableStateFlow(null)
    val unzipFiles: StateFlow<List<File>?>
        get() = _unzipFiles.asStateFlow()

    internal val _noteConfig = MutableStateFlow<ConfigNoteEntity?>(null)
    val noteConfig: StateFlow<ConfigNoteEntity?>
        get() = _noteConfig.asStateFlow()

    internal val _guessYouLikeEntity = MutableStateFlow<ChildMaterialEntity?>(null)
    val guessYouLikeEntity: StateFlow<ChildMaterialEntity?>
        get() = _guessYouLikeEntity.asStateFlow()

    /**
     * Null until the first downZip call, then runs from 0 as progress is reported.
     */
    private val _downProgress = MutableStateFlow<Int?>(null)
    val downProgress: StateFlow<Int?>
        get() = _downProgress.asStateFlow()

    private val _collection = MutableStateFlow(false)
    val collection: StateFlow<Boolean>
        get() = _collection.asStateFlow()

    fun downZip(context: Context, url: String) {
        requestIO {

            try {
                // Resets to 0 first, so a repeated download restarts the observed progress instead
                // of showing the last value.
                _downProgress.emit(0)
                // Keeps the slash, so ".../res/book1.zip" gives "/book1". If the last "." comes
                // before the last "/", this throws, the catch block logs it, and progress stays at
                // 0.
                val zipUrlName = url.substring(url.lastIndexOf("/"), url.lastIndexOf("."))
                val savePath = context.getPictureReadZipFolder().toString() + File.separator + zipUrlName + ".zip"
                val file = downloadFile(url, savePath,object :FileDownListener{
                    override fun onProgress(progress: Int) {
                        // emit suspends and onProgress does not, so the value is set directly,
                        // in order.
                        _downProgress.value = progress
                    }
                })
                // A null download result skips unzipping and publishes null.
                val unzipFile = file?.let {
                    unzipFile(it, File(context.getPictureReadFolder(),zipUrlName).absolutePath)
                }
                _unzipFiles.emit(unzipFile)
                // Called on both the success and failure paths, so the loading state ends either
                // way.
                hideLoading()
            } catch (e: Throwable){
                LogUtils.e("downZip fail：" + e.message)
                hideLoading()
            }
        }
    }

    fun queryNoteConfig(files: List<File>) {
        requestIO {
            try {
                // Stops at the first file whose name ends with the suffix, so only that file is
                // parsed. If no file matches, noteConfig keeps its old value.
                files.find {
                    if(it.name.endsWith(NOTE_CONFIG_SUFFIX)){
                        val json = FileReadUtils.read(it)
                        _noteConfig.emit(GsonUtils.fromJson(json,ConfigNoteEntity::class.java))
                        return@find true
                    }else
                        return@find false
                }
            }catch (e: Throwable){
                LogUtils.e("queryNoteConfig fail:"+e.message )
            }
        }
    }

    fun getGuessYouLike(directory_id: String, app_id: String) {
        requestIO {
            try {
                // Null items are dropped, and each newer item cancels handling of the previous
                // one. This call suspends until the returned flow completes.
                ApiImp.GuessYouLike(directory_id, app_id)
                    .filterNotNull()
                    .collectLatest {
                        _guessYouLikeEntity.emit(it)
                    }
            }catch (e: Throwable){
                LogUtils.e("getGuessYouLike fail:"+e.message )
            }
        }
    }


    fun collection(context: Context,entity: ChildMaterialData){
        requestIO {
            try {
                // Stores whatever Boolean the utility returns, which is the same flow that
                // queryCollection writes.
                _collection.emit(ChildMaterialUtils.collection(context,entity))
            }catch (e: Throwable){
                ToastUtils.showShort("收藏错误，请稍后重试")
                LogUtils.e("collection fail "+e.message)
            }
        }
    }

    /**
     * Failures here are only logged and change no state.
     */
    fun addReading(context: Context,entity: ChildMaterialData){
        requestIO {
            try {
                ChildMaterialUtils.addReading(context,entity)
            }catch (e: Throwable){

                LogUtils.e("addReading fail "+e.message)
            }

        }
    }

    fun queryCollection(context: Context,entity: ChildMaterialData){
        requestIO {
            try {
                // Writes the same flow as collection, so the screen sees one status no matter
                // which call ran last.
                _collection.emit(ChildMaterialUtils.queryCollectionStatus(context,entity))

            }catch (e: Throwable){

                LogUtils.e("queryCollection fail "+e.message)
            }

        }
    }

    /** Reports download/unzip progress to the activity's progress dialog. */
    suspend fun reportProgress(progress: Int) = _downProgress.emit(progress)

    /**
     * Has no try block, so a URL without a "/" or "." in the right order throws to the caller.
     */
    fun getUnzipPath(context: Context,url: String): String{
        val zipUrlName = url.substring(url.lastIndexOf("/"), url.lastIndexOf("."))
        return File(context.getPictureReadFolder(),zipUrlName).absolutePath
    }
}
