/*
 * Keeps reading history and favorites in the one child_material_info table, using zip_path as the
 * lookup key and two boolean flags on each row. A row is inserted the first time either action
 * happens, so one row can carry both flags. Every call runs Room queries directly and blocks the
 * calling thread.
 */
package com.torsavel.module_picture_read.db

import android.content.Context
import com.torsavel.module_picture_read.entity.ChildMaterialData

object ChildMaterialUtils {

    @JvmStatic
    fun loadAllReadData(context: Context): List<ChildMaterialData> {
        // Loads every row, filters it in memory and puts the newest createTime first.
        return ChildMaterialDataBase.getInstance(context)
            .childMaterialDao()
            .loadAll()
            .filter {
                it.readingStatus
            }
            .sortedByDescending {
               it.createTime
            }
    }
    @JvmStatic
    fun loadAllCollection(context: Context): List<ChildMaterialData> {
        return ChildMaterialDataBase.getInstance(context)
            .childMaterialDao()
            .loadAll()
            .filter {
               it.collectionStatus
            }
            .sortedByDescending {
                it.createTime
            }
    }


    /**
     * 收藏
     */
    @JvmStatic
    fun collection(context: Context, entity: ChildMaterialData): Boolean{
        val childMaterialDao = ChildMaterialDataBase.getInstance(context).childMaterialDao()
        //存在,更新
        val data = childMaterialDao.queryZipPath(entity.zip_path)
        return if (data != null) {
            // An existing row toggles, so a second call on a favorited item removes the favorite.
            // The new state is returned.
            data.collectionStatus=!data.collectionStatus
            childMaterialDao.update(data)
            data.collectionStatus
        } else {
            //不存在
            entity.createTime= System.currentTimeMillis()
            entity.collectionStatus=true
            childMaterialDao.save(entity)
            true
        }
    }


    /**
     * 阅读归档
     */
    @JvmStatic
    fun addReading(context: Context, entity: ChildMaterialData) {
        val childMaterialDao = ChildMaterialDataBase.getInstance(context).childMaterialDao()
        //存在,更新
        val data = childMaterialDao.queryZipPath(entity.zip_path)
        if (data != null) {
           // Reading an item again does not update createTime, so its place in the history list
           // stays fixed.
           if (!data.readingStatus)
           {
               data.readingStatus=true
               childMaterialDao.update(data)
           }
        } else {
            entity.createTime= System.currentTimeMillis()
            entity.readingStatus=true
            childMaterialDao.save(entity)
        }
    }


    /**
     * 查询收藏状态
     */
    @JvmStatic
    fun queryCollectionStatus(context: Context, entity: ChildMaterialData): Boolean {
        val childMaterialDao = ChildMaterialDataBase.getInstance(context).childMaterialDao()
        val data = childMaterialDao.queryZipPath(entity.zip_path)
        return if (data != null) {
            data.collectionStatus
        } else {
            false
        }
    }
}
