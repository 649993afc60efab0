/*
 * Speech-rate option that pairs a display label with an integer rate code and a mutable selection
 * flag.
 */
package com.torsavel.module_picture_read.entity

data class RateConfigEntity(val content: String, val speakRate: Int, var select: Boolean) {
    companion object {
        /**
         * Builds a new list on each call, with codes 1 to 5 in order from 0.5x to 1.5x.
         */
        fun generateDefaultData(): MutableList<RateConfigEntity> {
            val list = mutableListOf<RateConfigEntity>()
            list.add(RateConfigEntity("0.5x", 1, false))
            list.add(RateConfigEntity("0.75x", 2, false))
            // Only this entry (code 3) starts selected, so 1.0x is the default choice.
            list.add(RateConfigEntity("1.0x", 3, true))
            list.add(RateConfigEntity("1.25x", 4, false))
            list.add(RateConfigEntity("1.5x", 5, false))
            return list
        }
    }
}
