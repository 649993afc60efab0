/*
 * Declares three Retrofit suspend GET calls, each sending app_id, timestamp and nonce query
 * parameters along with either a category_id or a directory_id. A category id returns either a
 * child catalogue or a material list, and a directory id returns a material list of the same
 * entity type.
 */
package com.torsavel.module_picture_read.api

import com.torsavel.module_picture_read.entity.ChildCatalogueEntity
import com.torsavel.module_picture_read.entity.ChildMaterialEntity
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface PictureReadService {
    @GET("GetChildCategory")
    @Headers("Content-Type: application/json")
    suspend fun getChildCatalogue(
        @Query("category_id") category_id: String,
        @Query("app_id") app_id: String,
        @Query("timestamp") timestamp: String,
        @Query("nonce") nonce: String,
    ): ChildCatalogueEntity


    @GET("GetFiles")
    @Headers("Content-Type: application/json")
    suspend fun getChildMaterial(
        @Query("category_id") category_id: String,
        @Query("app_id") app_id: String,
        @Query("timestamp") timestamp: String,
        @Query("nonce") nonce: String,
    ): ChildMaterialEntity

    /**
     * This call returns ChildMaterialEntity, the same type as getChildMaterial, so both results
     * can be handled by the same parsing code.
     */
    @GET("GuessYouLike")
    @Headers("Content-Type: application/json")
    suspend fun getGuessYouLike(
        @Query("directory_id") directory_id: String,
        @Query("app_id") app_id: String,
        @Query("timestamp") timestamp: String,
        @Query("nonce") nonce: String,
    ): ChildMaterialEntity
}
