/*
 * Loads point-reading entries from the Room-style database and publishes filtered views for each
 * screen level. The first four queries read every row through loadUpdateData, filter in memory and
 * emit into StateFlows that start as null until a query finishes. The grade and version queries
 * use the shared dao and publish through LiveData with postValue. Nothing is cached between calls,
 * so each call rereads the table.
 */
package com.torsavel.module_point_reading.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.torsavel.module_point_reading.db.PointReadDao
import com.torsavel.module_point_reading.db.PointReadDataBase
import com.torsavel.module_point_reading.entity.PointReadEntity
import com.torsavel.module_point_reading.ext.requestIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PointReadViewModel : BaseViewModel2() {

    /**
     * A null value means no query has emitted yet, while an empty list means a query found no
     * match.
     */
    val _classifyCoverData = MutableStateFlow<List<PointReadEntity>?>(null)
    val _detailsData = MutableStateFlow<List<PointReadEntity>?>(null)
    val _classifyData = MutableStateFlow<List<PointReadEntity>?>(null)

    val _unitData = MutableStateFlow<List<Pair<PointReadEntity, Int>>?>(null)

    val classifyCoverData = _classifyCoverData.asStateFlow()
    val detailsData = _detailsData.asStateFlow()
    val classifyData = _classifyData.asStateFlow()
    val unitData = _unitData.asStateFlow()


    /**
     * Returns every row, so each caller filters in memory and relies on the dao's row order.
     */
    private fun loadUpdateData(context: Context): List<PointReadEntity> {
        return PointReadDataBase.getInstance(context).pointReadDao().loadAll()
    }


    //每本书只保留连续记录中的第一条作为封面
    fun queryClassifyCoverData(context: Context, classify: String) {
        requestIO {
            var lastBookName: String? = null
            val list = ArrayList<PointReadEntity>()
            loadUpdateData(context).filter {
                it.classify.equals(classify)
            }.forEach {
                // This keeps only the first entry of each run of consecutive equal bookName
                // values. For example, the books A, A, B, A give A, B, A, so a book comes back
                // again if its rows are not adjacent.
                if (lastBookName == null || lastBookName != it.bookName) {
                    list.add(it)
                }
                lastBookName = it.bookName
            }
            _classifyCoverData.emit(list)
        }
    }




    //第二级
    fun queryDetailsData(context: Context, classify: String, bookName: String) {
        requestIO {
            // Both classify and bookName must match exactly. The toList call copies the filtered
            // result.
            val list = loadUpdateData(context).filter {
                it.classify.equals(classify) && it.bookName.equals(bookName)
            }.toList()
            _detailsData.emit(list)
        }
    }

    //第三级  展示单元列表
    fun queryUnitData(context: Context, classify: String, bookName: String) {
        // The first entry of each unit, with its index among the book's entries (the screen's own query).
        requestIO { queryUnitData(context, classify, bookName, this@PointReadViewModel) }
    }

    fun queryClassifyData(context: Context) {
        requestIO {
            var lastClassify: String? = null
            val list = ArrayList<PointReadEntity>()
            loadUpdateData(context).forEach {
                // This uses the same run-based rule as the cover query, but on classify. It emits
                // the first entry of each consecutive block of one classification.
                if (lastClassify == null || lastClassify != it.classify) {
                    list.add(it)
                }
                lastClassify = it.classify
            }
            _classifyData.emit(list)
        }
    }


    //--------------------------------------------------------------------

    private val dao: PointReadDao =
        PointReadDataBase.getInstance(BaseApplication.getApplication()).pointReadDao()

    /**
     * The grade list is the fixed listGrade, and the versions come from the dao. postValue is used
     * because the body runs on Dispatchers.IO.
     */
    fun queryGradeAndVersion() = viewModelScope.launch(Dispatchers.IO) {
        dao.queryGroupGrade()
        val listVersion = dao.queryGroupVersion()
        ldaGroupGrade.postValue(listGrade)
        ldaGroupVersion.postValue(listVersion)
    }

    fun queryByGradeAndVersion(context: Context, grade: String, bookVersion: String) =
        viewModelScope.launch(Dispatchers.IO) {
            val gradeBookList =
                loadUpdateData(context).filter { it.classify == bookVersion && it.bookName.contains(grade) }

            // groupBy keeps keys in first-seen order and never makes an empty group, so
            // bookList[0] always exists.
            val groupWithPair = gradeBookList.groupBy { it.bookName }
            val resultlist = ArrayList<PointReadEntity>()

            // Books containing either marker are inserted at index 0, so later marked books end up
            // ahead of earlier ones. For example, X, then Y with "2025新", then Z with "新版" gives
            // Z, Y, X.
            groupWithPair.forEach { (book, bookList) ->
                if (book.contains("2025新")){
                    resultlist.add(0,bookList[0])
                }else if (book.contains("新版")){
                    resultlist.add(0,bookList[0])
                }else{
                    resultlist.add(bookList[0])
                }
            }

            LogUtils.d("根据年级和出版社获取数据 grade=$grade bookversion=$bookVersion,  list size = ${resultlist.size}")
            ldaGradeBooks.postValue(resultlist)
        }
    /**
     * The getters below return these mutable LiveData objects as they are.
     */
    private val ldaGroupGrade = MutableLiveData<List<String>>()
    private val ldaGroupVersion = MutableLiveData<List<String>>()

    private val ldaGradeBooks = MutableLiveData<List<PointReadEntity>>()
    fun getLdaGradeBooks() = ldaGradeBooks

    fun getLdaGroupGrade() = ldaGroupGrade

    fun getLdaGroupVersion() = ldaGroupVersion

    /**
     * This is the fixed list of grade labels that queryGradeAndVersion posts.
     */
    private val listGrade =
        listOf("一年级", "二年级", "三年级", "四年级", "五年级", "六年级")

}
