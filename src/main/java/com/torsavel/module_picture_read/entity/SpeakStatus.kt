/*
 * Lists the speaking states, from none through start, pause and resume to finish.
 */
package com.torsavel.module_picture_read.entity

enum class SpeakStatus {
    NONE, START, PAUSE, RESUME, FINISH
}
