/*
 * Holds the bookshelf screen's data: the read history list and the collected-items list, both
 * loaded from the local store on background coroutines. Read history and collection are exposed as
 * StateFlows that stay null until their first load succeeds. Collection changes also reach
 * observers through ldaCollectBooks, which updateCollect and getCollectBooks fill by rereading the
 * whole collection. msgManager carries management-mode message strings and starts empty.
 */
package com.torsavel.module_picture_read.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.torsavel.module_picture_read.db.ChildMaterialDataBase
import com.torsavel.module_picture_read.db.ChildMaterialUtils
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_point_reading.ext.requestIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BookshelfViewModel : BaseViewModel2() {
    val MSG_MANA_BOOKS = "msg_mana_books"//书籍 管理书架
    val MSG_MANA_VIDEOS = "msg_mana_videos"//视频 管理书架
    val MSG_MANA_CANCEL = "msg_bookshelf_mana_cancel"//取消管理
    val MSG_MANA_DONE = "msg_bookshelf_mana_done"//完成管理
    val msgManager = MutableStateFlow("")
    /**
     * Null means not loaded yet, which observers can tell apart from an empty list returned by the
     * store.
     */
    private val _allReadData = MutableStateFlow<List<ChildMaterialData>?>(null)
    private val _allCollection = MutableStateFlow<List<ChildMaterialData>?>(null)
    val ldaCollectBooks = MutableLiveData<MutableList<ChildMaterialData>>()
    /**
     * Read-only view, so only this class can emit new lists.
     */
    val allReadData: StateFlow<List<ChildMaterialData>?>
        get() = _allReadData.asStateFlow()
    val allCollection: StateFlow<List<ChildMaterialData>?>
        get() = _allCollection.asStateFlow()
    fun loadAllReadData(context: Context){
        requestIO {
            // Any failure is logged with its message only, and the previous flow value stays in
            // place.
            try {
                val data = ChildMaterialUtils.loadAllReadData(context)
                _allReadData.emit(data)
            }catch (e:Throwable){
                LogUtils.e("loadAllReadData ${e.message}")
            }
        }
    }
    fun loadAllCollection(context: Context){
        requestIO {
            try {
                val data = ChildMaterialUtils.loadAllCollection(context)
                _allCollection.emit(data)
            }catch (e:Throwable){
                LogUtils.e("loadAllCollection ${e.message}")
            }
        }
    }
    /*********管理模块*********/
    fun updateCollect(list: MutableList<ChildMaterialData>) {
        // Saves the edited items first, then reloads the full collection, so observers see the
        // stored state rather than the passed list.
        viewModelScope.launch(Dispatchers.IO) {
            val db =
                ChildMaterialDataBase.getInstance(BaseApplication.getApplication())
            val itemDao = db.childMaterialDao()
            // The spread operator turns the list into varargs; an empty list makes a call with no
            // items.
            itemDao.updateAll(*list.toTypedArray()) //更新对象
            // postValue is used because this runs off the main thread.
            ldaCollectBooks.postValue(ChildMaterialUtils.loadAllCollection(BaseApplication.getApplication()).toMutableList())

        }

    }

    fun getCollectBooks(): Job {
        // Returns the Job so a caller can join or cancel the reload.
        return viewModelScope.launch(Dispatchers.IO) {

            ldaCollectBooks.postValue(ChildMaterialUtils.loadAllCollection(BaseApplication.getApplication()).toMutableList())
        }

    }
}
