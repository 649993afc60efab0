/*
 * Runs the template repository's data initialization as a suspending callable object.
 */
package com.zaltabex.module_host.utils

import com.zaltabex.module_user.network.repository.TemplateRepository

class TemplateDataInit {
    suspend operator fun invoke() {
        TemplateRepository.initTemplateData()
    }
}
