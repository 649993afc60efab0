/*
 * A function object that returns the activity's ViewModelStore, read anew on every invoke.
 */
package com.torsavel.module_picture_read.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
