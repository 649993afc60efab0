/*
 * Wraps a response: status code, msg, request_id and a list of entries.
 */
package com.torsavel.module_picture_read.entity

data class ChildCatalogueEntity(
    val code: Int,
    val `data`: List<ChildCatalogueData>,
    val msg: String,
    val request_id: String
)
