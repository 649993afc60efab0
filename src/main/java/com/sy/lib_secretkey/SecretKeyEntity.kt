package com.sy.lib_secretkey

/**
 * Answer of api/variable-list: {"code":200,"data":{"list":[{"key":"<name>","val":"<encoded value>"}]}}.
 * Values stay encoded here; only JniUtils.decode reads them.
 */
data class SecretKeyEntity(val code: Int = 0, val data: SecretKeyListData = SecretKeyListData())

data class SecretKeyListData(val list: List<SecretKeyBean> = emptyList())

data class SecretKeyBean(val key: String? = null, val `val`: String? = null) {
    /** The same key with another value. */
    fun newInstance(`val`: String?): SecretKeyBean = copy(`val` = `val`)
}
