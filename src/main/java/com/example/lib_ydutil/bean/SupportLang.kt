/*
 * Describes one language by English name, Chinese name and code, with firstChar defaulting to "#".
 */
package com.example.lib_ydutil.bean

import java.io.Serializable

data class SupportLang(val en: String, val cn: String, val code: String, var firstChar: String = "#") : Serializable
