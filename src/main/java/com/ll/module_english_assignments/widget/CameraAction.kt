/*
 * Closed set of camera commands: take a picture, or the flash-mode action.
 */
package com.ll.module_english_assignments.widget

sealed interface CameraAction {

    data object TakeAPicture : CameraAction

    data object FlashMode : CameraAction
}
