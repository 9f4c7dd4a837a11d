package com.pelnodor.luma.ui.custom

import app.luma.sorting.StorylineAssetImageTarget
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target

/**
 * Loads into the asset view's thumbnail target: the target is an images.ImageTarget, a Glide
 * target of any resource (CustomTarget<Object>), and takes the bitmap this builder loads.
 */
@Suppress("UNCHECKED_CAST")
fun <T> RequestBuilder<T>.into(target: StorylineAssetImageTarget): StorylineAssetImageTarget {
    into(target as Target<T>)
    return target
}
