/*
 * Models a template fetch outcome: either the fetched NetworkTemplate, or a failure carrying a
 * default message.
 */
package com.zaltabex.module_user.network.result

import com.zaltabex.module_user.network.model.template.NetworkTemplate

sealed class TemplateResult{
    data class Success (
        val data: NetworkTemplate
    ):TemplateResult()

    data class Default(
        val msg: String  = "请求失败,走本地用户系统"
    ): TemplateResult()

}
