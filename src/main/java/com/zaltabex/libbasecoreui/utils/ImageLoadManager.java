/*
 * Loads url into imageView with Glide, which ties the request to the view's lifecycle.
 */
package com.zaltabex.libbasecoreui.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoadManager {
    public static void loadForImageView(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
