package com.zaltabex.module_user.network.model.template

import kotlinx.serialization.Serializable

/** A pay template: its layout type, images, colours, banner images and user comments. */
@Serializable
data class NetworkTemplate(
    val template_type: Int = 1,
    val images: TemplateImages = TemplateImages(),
    val theme_color: ThemeColor = ThemeColor(),
    val banner: List<String> = emptyList(),
    val user_comment: List<UserComment> = emptyList()
)

/** Image URLs of a template. */
@Serializable
data class TemplateImages(
    val user_bg_background: String = "",
    val user_pic_member_opened: String = "",
    val user_pic_member_notopened: String = "",
    val user_img_permanentmember: String = "",
    val user_img_monthlymembership: String = "",
    val user_icon_limit: String = ""
)

/** Main and auxiliary colours, each "#RRGGBB". */
@Serializable
data class ThemeColor(
    val theme_colors: String = "#FF6A3D",
    val auxiliary_color: String = "#FFB03D"
)
