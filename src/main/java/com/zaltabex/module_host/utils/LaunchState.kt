package com.zaltabex.module_host.utils

/**
 * State of one launch switch request: Default until its answer, then Success or Fail.
 */
sealed class LaunchState {
    data object Default : LaunchState()
    data object Success : LaunchState()
    data object Fail : LaunchState()
}
