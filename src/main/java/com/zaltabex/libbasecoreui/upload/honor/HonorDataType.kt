/*
 * Declares an annotation kept at runtime, with four integer event codes from 10001 to 10004
 * grouped in its companion object.
 */
package com.zaltabex.libbasecoreui.upload.honor

@Retention(AnnotationRetention.RUNTIME)
annotation class HonorDataType {
    companion object{
        /***
         *  激活
         */
        val ACTIVATE_TYPE = 10001

        /**
         * 注册
         */
        val REGISTERED = 10002

        /**
         *  次日
         */

        val TOW_DAY = 10003

        /**
         * 付费
         */

        val APP_PAY = 10004
    }
}
