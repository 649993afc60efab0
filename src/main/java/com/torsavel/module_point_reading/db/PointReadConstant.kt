package com.torsavel.module_point_reading.db

object PointReadConstant {
    /** user_version of the bundled books.db asset. */
    const val DATA_BASE_VERSION = 1
}
