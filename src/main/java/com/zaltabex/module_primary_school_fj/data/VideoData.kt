/*
 * Builds two top-level mutable lists of video entries when the file's properties are first
 * initialized. Each entry carries a title and an id string. Each count is a random integer from
 * 1000 to 9999, drawn once at initialization, so it stays fixed for the process but changes
 * between launches.
 */
package com.zaltabex.module_primary_school_fj.data

import kotlin.random.Random

/**
 * Fields are title, a decimal score string, an id string, and the bare random count, such as
 * "4821".
 */
val homeVideoList = mutableListOf<HomeVideoEntity<String, String,String, String>>(
    HomeVideoEntity(
        "三年级英语课上册",
        "9.7",
        "iqy_a_19rrhbdq39",
        Random.nextInt(1000, 10000).toString()
    ),
    HomeVideoEntity("剑桥少儿英语初级", "9.6", "iqy_m_220849814", Random.nextInt(1000, 10000).toString()),
    HomeVideoEntity("剑桥少儿英语进阶", "9.8", "iqy_m_220844814", Random.nextInt(1000, 10000).toString()),
    HomeVideoEntity("小学英语同步课程", "9.5", "iqy_a_19rrhbdpyd", Random.nextInt(1000, 10000).toString()),
    HomeVideoEntity("通用英语语法", "9.6", "iqy_a_19rrhayrdt", Random.nextInt(1000, 10000).toString()),
    HomeVideoEntity("英语音标课程", "9.9", "iqy_a_19rrgj6w65", Random.nextInt(1000, 10000).toString()),
)

/**
 * Unlike homeVideoList, the count here is already joined with the 人学习 suffix, giving ready-made
 * display text such as "4821人学习" rather than a number.
 */
val twoVideoList = mutableListOf<Triple<String, String,String>>(
    Triple("小学英语动画课程", "iqy_m_210866814", Random.nextInt(1000, 10000).toString()+"人学习"),
    Triple("地道英语天天练", "iqy_a_19rrhvkygt", Random.nextInt(1000, 10000).toString()+"人学习"),
    Triple("实用英语积累", "iqy_a_19rrhrqutp", Random.nextInt(1000, 10000).toString()+"人学习"),
    Triple("海外生存口语", "iqy_a_19rrhbzqdh", Random.nextInt(1000, 10000).toString()+"人学习"),
    Triple("口语天天学", "iqy_a_19rrh9pjj9",Random.nextInt(1000, 10000).toString()+"人学习"),
    Triple("新概念英语入门", "iqy_a_19rrh90kh1", Random.nextInt(1000, 10000).toString()+"人学习")
)
