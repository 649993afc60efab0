/*
 * Hosts a Compose screen inside a fragment. It picks the picture book screen or the more-video
 * screen from an integer type passed in the fragment's arguments.
 */
package com.zaltabex.module_primary_school_fj.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.zaltabex.module_primary_school_fj.ui.picturebook.PictureBookScreen

class CenterFragment : Fragment() {
    companion object {
        private const val CENTERFRAGMENTTYPE = "CENTERFRAGMENTTYPE"

        @JvmStatic
        fun instance(type: Int = 0): CenterFragment {
            val fragment = CenterFragment()
            val bundle = Bundle()
            bundle.putInt(CENTERFRAGMENTTYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val type by lazy {
        // Missing arguments fall back to 0, and lazy reads the value once, on first use.
        arguments?.getInt(CENTERFRAGMENTTYPE) ?: 0
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Only 1 shows the picture book; 0 and every other value show the video screen.
                if (type == 1) {
                    PictureBookScreen()
                } else {
                    MoreVideoScreen()
                }
            }
        }
    }

}
