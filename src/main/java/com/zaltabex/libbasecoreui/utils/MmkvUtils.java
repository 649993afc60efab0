package com.zaltabex.libbasecoreui.utils;

/**
 * The base library's name for the MMKV helper: the same calls as the ad module's MmkvUtils, which holds them.
 */
public class MmkvUtils extends com.sy.module_ad_switch_manager.utils.MmkvUtils {
}
