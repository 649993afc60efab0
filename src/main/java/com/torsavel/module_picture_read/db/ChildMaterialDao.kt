/*
 * Room data-access interface for the child_material_info table. ChildMaterialUtils uses it to look
 * rows up by zip_path and then update or insert them.
 */
package com.torsavel.module_picture_read.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torsavel.module_picture_read.entity.ChildMaterialData

@Dao
interface ChildMaterialDao {
    /**
     * 存储一个材料，如果已经存在，就替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(cardPointIncreased: ChildMaterialData)



    /**
     * 批量更新
     */
    @Update
    fun updateAll(vararg childMaterialData:ChildMaterialData)


    /**
     * Room matches the row to update by the entity's primary key, and changes nothing if no row
     * has that key.
     */
    @Update
    fun update(childMaterialData:ChildMaterialData)
    /**
     * 查找所有
     */
    @Query("SELECT * FROM child_material_info")
    fun loadAll(): List<ChildMaterialData>

    /**
     * 根据zip_path查询记录
     */
    @Query("SELECT * FROM child_material_info WHERE zip_path=:zip_path")
    fun queryZipPath(zip_path: String): ChildMaterialData?

    /**
     * 删除所有
     */
    @Query("DELETE FROM child_material_info")
    fun deleteAll()
}
