/*
 * Answers the ResourceManager lookups from the held Context: strings with or without format
 * arguments, dimensions in pixels, and the current configuration's orientation.
 */
package app.presentation

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import result.ResourceManager

/** Resolves strings, dimensions and the screen orientation through the application context. */
class StringResolver(val context: Context) : ResourceManager {

    override fun getString(@StringRes resId: Int): String = context.getString(resId)

    /**
     * With no arguments the resource is returned unformatted, so a literal percent sign in it is
     * not parsed as a format specifier.
     */
    override fun resolve(@StringRes resId: Int, vararg args: Any?): String =
        if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args)

    /**
     * Always formats, even with empty args, so the resource must be a valid format string.
     */
    override fun getFormattedString(@StringRes resId: Int, vararg args: Any?): String = context.getString(resId, *args)

    override fun getDimension(@DimenRes resId: Int): Float = context.resources.getDimension(resId)

    /** Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2). */
    fun getOrientation(): Int = context.resources.configuration.orientation
}
