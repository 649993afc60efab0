/*
 * Holds the bus message keys for the start and end of point reading.
 */
package com.zaltabex.module_primary_school_fj.util

object BusPointRead {
    const val BUS_POINT_READ_START = "msgPointReadStart"
    const val BUS_POINT_READ_END = "msgPointReadEnd"
}
