/*
 * Registers the app-wide Glide module, whose options apply when Glide initializes, and sets
 * Glide's log level to VERBOSE.
 */
package com.pelnodor.luma.di.glide

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class CoreGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(Log.VERBOSE)
    }
}
