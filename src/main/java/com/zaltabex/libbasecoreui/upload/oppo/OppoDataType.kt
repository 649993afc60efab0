/*
 * Defines a runtime-visible annotation whose companion object holds the integer codes, 1 to 20
 * with no gaps, that identify upload data types.
 */
package com.zaltabex.libbasecoreui.upload.oppo

/**
 * RUNTIME retention keeps the annotation readable through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class OppoDataType() {
    companion object{
        /**
         * These are plain vals rather than const, so they cannot serve as compile-time constants,
         * for example as annotation arguments.
         */
        val ACTIVATE_TYPE : Int =1

        val REGISTERED : Int =2

        //游戏付费
        val GAME_PAY : Int = 3

        //次留
        val TOW_DAY : Int =4

        //发放
        val APP_GRANTING : Int =5

        //下单
        val APP_ORDER : Int =6

        //快应用付费
        val APP_PAY : Int =7

        //自定义上报
        val CUSTOM_TARGET: Int =8

        //3日
        val THREE_DAY : Int =9

        //4日
        val FOUR_DAY : Int =10

        //5日
        val FIVE_DAY : Int =11

        //6日
        val SIX_DAY : Int =12

        //7日
        val SEVEN_DAY : Int =13

        //8日
        val EIGHT_DAY : Int =14

        val PULL_SAVE : Int=15

        val FAST_APP_PAY : Int =16
        val TOW_DAY_DP : Int =17
        val UNINSTALL_ACTIVE : Int = 18
        val KEY_FAST_APP_WAY : Int = 19
        /**
         * Twenty is the highest code, so any value outside 1..20 matches no type.
         */
        val KEY_GAME_WAY : Int = 20
    }
}
