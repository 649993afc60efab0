/*
 * Loads picture-reading catalogue and material lists from a remote service and hands them to the
 * UI. getChildCatalogue and getChildMaterial run on requestIO, push each response into a StateFlow
 * and show a loading indicator around the call. getSucai instead returns a cold flow that picks
 * one material item per calendar day, keeping its position in MMKV. Every request sends a fresh
 * millisecond timestamp and a 64-character random nonce.
 */
package com.torsavel.module_picture_read.model

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.torsavel.module_picture_read.entity.ChildCatalogueEntity
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.entity.ChildMaterialEntity
import com.torsavel.module_point_reading.ext.requestIO
import com.torsavel.module_picture_read.utils.PictureReadRequestUtils
import com.torsavel.module_picture_read.utils.StringUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PictureReadViewModel : BaseViewModel2() {

    /**
     * Latest catalogue response; null until the first successful call, and a failed call leaves
     * the previous value in place.
     */
    private val _childCatalogueEntity: MutableStateFlow<ChildCatalogueEntity?> =
        MutableStateFlow(null)
    private val _childMaterial: MutableStateFlow<ChildMaterialEntity?> =
        MutableStateFlow(null)

    /**
     * Read-only views, so only this class can emit into the backing flows.
     */
    val childCatalogueEntity: StateFlow<ChildCatalogueEntity?>
        get() = _childCatalogueEntity.asStateFlow()
    val childMaterial: StateFlow<ChildMaterialEntity?>
        get() = _childMaterial.asStateFlow()

    /**
     * Category ids passed as category_id to the material request, exposed through the getters
     * below.
     */
    private val idHotTopic = "650824527da3b79214cdaa15"
    private val idGradedReading = "650824527da3b79214cdaa1d"
    private val idDailyRead = "650824527da3b79214cdaa23"

    /**
     * 目录接口
     * */
    fun getChildCatalogue(category_id: String, app_id:String = AppConfigInfo.APPLICATION_ID) {
        // Loading is hidden on both the success and the failure path, so the indicator is not left
        // showing after an error.
        showLoading("加载中...")
        requestIO {
            try {
                val requestServer = PictureReadRequestUtils.instance.pictureReadService
                val timestamp = System.currentTimeMillis().toString()
                // Timestamp and nonce are rebuilt on every call.
                val nonce = StringUtil.getRandomString(64)
                val response = requestServer.getChildCatalogue(category_id, app_id, timestamp, nonce)
                // Replaces the previous value; a StateFlow does not re-notify collectors when the
                // new response equals the current one.
                _childCatalogueEntity.emit(response)
                LogUtils.d("getChildCatalogue："+response)
                hideLoading()
            } catch (e: Throwable) {
                // The error message goes to a short toast while the state flow keeps its old
                // value.
                ToastUtils.showShort(e.message)
                hideLoading()
            }
        }
    }

    /**
     * 素材列表接口
     * */
    fun getChildMaterial(category_id: String, app_id:String = AppConfigInfo.APPLICATION_ID) {
        showLoading("加载中...")
        requestIO {
            try {
                val requestServer = PictureReadRequestUtils.instance.pictureReadService
                val timestamp = System.currentTimeMillis().toString()
                val nonce = StringUtil.getRandomString(64)
                val response = requestServer.getChildMaterial(category_id, app_id, timestamp, nonce)
                _childMaterial.emit(response)
                LogUtils.d("getChildMaterial："+response)
                hideLoading()
            } catch (e: Throwable) {
                ToastUtils.showShort(e.message)
                hideLoading()
            }
        }
    }

    /**
     * 获取素材接口，每天切换到下一条素材
     * 素材类型： 热点话题：650824527da3b79214cdaa15，分级阅读：650824527da3b79214cdaa1d，每日精读：650824527da3b79214cdaa23
     */
    fun getSucai(categoryId: String = idDailyRead): Flow<ChildMaterialData> {
        // Cold flow, so the request and the index update run again on each collection, on the IO
        // dispatcher because of flowOn.
        return flow {
            try {
                val requestServer = PictureReadRequestUtils.instance.pictureReadService
                val app_id = AppConfigInfo.APPLICATION_ID
                val timestamp = System.currentTimeMillis().toString()
                val nonce = StringUtil.getRandomString(64)
                val response = requestServer.getChildMaterial(categoryId, app_id, timestamp, nonce)
                // Defaults to -1 so that the first advance yields index 0.
                var index = MmkvUtils.get("last_daily_read_index", -1)
                val lastDate = MmkvUtils.get("last_daily_read_date", 0L)
                // Empty data emits nothing and leaves the saved index and date untouched.
                if (response.data.isNotEmpty()) {
                    // Advances at most once per day: the current time is saved as the new date
                    // before the index moves.
                    if (!TimeUtils.isToday(lastDate)) {
                        MmkvUtils.save("last_daily_read_date", System.currentTimeMillis())
                        index++
                        if (index >= response.data.size) {
                            // Wraps around, e.g. with 3 items a stored index of 2 becomes 3 and
                            // then 0.
                            index = 0
                        }
                        MmkvUtils.save("last_daily_read_index", index)
                    }
                    // The modulo keeps a same-day stored index in range when the list has shrunk,
                    // e.g. a stored 4 with 3 items picks item 1.
                    emit(response.data[index % response.data.size])
                }
            } catch (th: Throwable) {
                // Failures are only logged, and the flow then completes without emitting anything.
                LogUtils.d("getSucai failure --> " + th.message)
            }
        }.flowOn(Dispatchers.IO)
    }

    fun getIdDailyRead(): String {
        return idDailyRead
    }

    fun getIdGradedReading(): String {
        return idGradedReading
    }

    fun getIdHotTopic(): String {
        return idHotTopic
    }
}
