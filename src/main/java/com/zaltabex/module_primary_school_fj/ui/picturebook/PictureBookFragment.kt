/*
 * Hosts the picture book Compose UI in a Fragment: instance() builds one with no arguments, and
 * onCreateView returns a ComposeView showing PictureBookScreen wrapped in RDApp.
 */
package com.zaltabex.module_primary_school_fj.ui.picturebook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class PictureBookFragment : Fragment() {

    companion object {
        @JvmStatic
        fun instance(): PictureBookFragment {
            return PictureBookFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is unattached, which does not occur while
        // onCreateView runs.
        return ComposeView(requireContext()).apply {
            setContent {
                RDApp {
                    PictureBookScreen()
                }
            }
        }
    }
}
