/*
 * Holds the text-translation screen state: it translates text, saves non-blank results through the
 * database DAO, serves recent and full history through LiveData, toggles favorites, deletes
 * entries and plays a result's audio. translate() stores its result in curTextTransResult, and the
 * no-argument favorite() and playTransResult() read that field, so they do nothing until a
 * translation has set it. Database work runs on Dispatchers.IO, and the lists come back through
 * postValue.
 */
package com.example.module_yd_translate.model

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean
import com.example.lib_ydutil.utils.player.MyPlayerManager
import com.example.module_yd_translate.db.TransDatabase
import com.example.module_yd_translate.util.TranslateManager
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TextTranslateModel : BaseViewModel2() {

    /**
     * Stays null until translate() runs and also whenever the translate manager returns null.
     */
    private var curTextTransResult: TextTransResultBean? = null

    /**
     * getTextTransHistory compares this with the same literal, and any other value makes it load
     * queryAll2 instead of queryAll.
     */
    val listMode = mutableStateOf("历史记录")

    private val transManager by lazy { TranslateManager.getInstance() }

    val ldaLatelyHistory = MutableLiveData<List<TextTransResultBean>>()

    val ldaTextTransHistoryList = MutableLiveData<List<TextTransResultBean>>()

    private val player by lazy { MyPlayerManager.getInstance() }

    private val transResultDao by lazy { TransDatabase.getInstance().transResultDao() }


    fun translate(txt: String, translateConfig: TranslateConfig): Flow<String> {
        return flow {
            curTextTransResult = transManager.translate(txt, translateConfig)
            val result = curTextTransResult?.result ?: ""

            // Blank or null results are neither stored nor followed by a refresh of the recent
            // list, but the flow still emits, sending an empty string when the result is null.
            if (curTextTransResult != null && result.isNotBlank()) {
                transResultDao.insert(curTextTransResult!!)
                getLatelyHistory()
            }

            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    fun favorite() = viewModelScope.launch(Dispatchers.IO) {
        curTextTransResult?.let {
            // Sets like on the cached bean itself, so later reads of curTextTransResult also see
            // it as liked.
            it.like = true
            transResultDao.insert(it)
            ToastUtils.showLong("收藏成功!")
        }
    }

    fun favorite(bean: TextTransResultBean) = viewModelScope.launch(Dispatchers.IO) {
        // copy flips like without changing the caller's bean, then the history list is reloaded to
        // show the change.
        transResultDao.update(
            bean.copy(like = !bean.like)
        )

        getTextTransHistory()
    }

    fun playTransResult() {
        // Acts as a toggle: a call while audio is playing only stops it and starts nothing new.
        if (player.isPlaying) {
            player.stopAudio()
            return
        }
        curTextTransResult?.let {
            if (it.tSpeakUrl.isBlank()) {
                ToastUtils.showShort("播放失败")
            } else {
                // The error callback shows a failure toast and returns false.
                player.playAudio(it.tSpeakUrl, null) { _, _, _ ->
                    ToastUtils.showShort("播放失败")
                    false
                }
            }
        }
    }

    fun stopPlayer() {
        player.stopAudio()
    }

    fun playTransResult(resultBean: TextTransResultBean) {
        if (player.isPlaying) {
            player.stopAudio()
            return
        }
        if (resultBean.tSpeakUrl.isBlank()) {
            ToastUtils.showShort("播放失败")
        } else {
            player.playAudio(resultBean.tSpeakUrl, null) { _, _, _ ->
                ToastUtils.showShort("播放失败")
                false
            }
        }
    }

    fun getLatelyHistory() = viewModelScope.launch(Dispatchers.IO) {
        ldaLatelyHistory.postValue(transResultDao.queryLately())
    }

    fun getTextTransHistory() = viewModelScope.launch(Dispatchers.IO) {
        if (listMode.value == "历史记录") {
            ldaTextTransHistoryList.postValue(transResultDao.queryAll())
        } else {
            ldaTextTransHistoryList.postValue(transResultDao.queryAll2())
        }
    }

    //删除列表
    fun deleteList(list: List<TextTransResultBean>) = viewModelScope.launch(Dispatchers.IO) {
        // Spreads the list into varargs, so an empty list passes no entities.
        transResultDao.delete(*(list.toTypedArray()))

        getTextTransHistory()
    }

    fun getHistoryById(id: Long): Flow<TextTransResultBean> {
        // Emits exactly one bean, the result of queryById for this id.
        return (flow {
            val bean = transResultDao.queryById(id)
            emit(bean)
        }.flowOn(Dispatchers.IO))
    }

}
