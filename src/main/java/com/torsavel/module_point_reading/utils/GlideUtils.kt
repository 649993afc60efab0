/*
 * Each method starts a Glide request tied to the given context's lifecycle and loads url into the
 * ImageView. The three differ only in the transform applied.
 */
package com.torsavel.module_point_reading.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Image loading through Glide. A null context falls back to the ImageView's own.
 */
object GlideUtils {

    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    fun loadRoundCircleImage(context: Context?, url: String?, imageView: ImageView, radius: Int) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // image. radius is in pixels.
        Glide.with(context ?: imageView.context).load(url)
            .transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
    }

    fun loadCircleImage(context: Context?, url: String?, imageView: ImageView) {
        Glide.with(context ?: imageView.context).load(url).circleCrop().into(imageView)
    }
}
