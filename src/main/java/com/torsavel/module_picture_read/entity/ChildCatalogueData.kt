/*
 * Holds one catalogue entry; cover, files_ids and both version codes are typed Any, so they take
 * whatever value the parser supplies.
 */
package com.torsavel.module_picture_read.entity

data class ChildCatalogueData(
    val _id: String,
    val app_id: String,
    val category_alias: String,
    val category_name: String,
    val cover: Any,
    val create_time: String,
    val files_ids: Any,
    val json_data: JsonData,
    val label: Int,
    val max_version_code: Any,
    val min_version_code: Any,
    val old_id: String,
    val parent_category_id: String,
    val payment: Int,
    val shelf: Int,
    val weight: Int
)
