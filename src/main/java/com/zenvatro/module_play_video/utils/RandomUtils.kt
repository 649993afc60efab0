/*
 * Gives each video id a random view count, stored on first sight so the same id shows the same
 * number later.
 */
package com.zenvatro.module_play_video.utils

import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity

import java.util.Random

object RandomUtils {

    private val random = Random()

    // Per-video view count, a random value in [2560, 5560)
    private  val randomMap = mutableMapOf<String,Int>()

    fun createRandom(list: List<VideoInfoEntity>){
        list.forEach {
            if(!randomMap.containsKey(it.vid)){
                randomMap[it.vid] = 2560+random.nextInt(3000)
            }
        }
    }

    fun getSeeCount(vid:String):Int? {
        return if(randomMap.containsKey(vid)){
            randomMap[vid]
        }else{
            // An unknown vid gets a new value on every call, since it is not stored.
            2560+random.nextInt(3000)
        }
    }
}
