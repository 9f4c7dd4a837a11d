package app.media3

import android.content.Context
import android.net.ConnectivityManager
import com.luma_touch.lumafusion.edu.R
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Provides a context-backed value chosen by [kind]: the connectivity manager, the temporary video file,
 * the recommended settings label, or a gallery item dimension.
 */
internal class ResourceProvider(private val context: Context, private val kind: Int) :
    Lambda<Any>(0),
    Function0<Any> {
    /**
     * Kinds 2 and 3 give the same label; kind 4 gives the item height and any other kind the item
     * width.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> context.getSystemService("connectivity") as ConnectivityManager
            // The temporary file is only named here, and the file is not created.
            1 -> File(com.google.gson.internal.r_2.B(context, "temp_video.mp4"))
            2 -> context.getString(R.string.recommended_settings_indicator)
            3 -> context.getString(R.string.recommended_settings_indicator)
            else -> getThumbnailSize()
        }
    }

    /**
     * Dimensions in pixels are truncated to Int, e.g. 120.7 becomes 120.
     */
    fun getThumbnailSize(): Int {
        return when (kind) {
            4 -> context.resources.getDimension(R.dimen.gallery__item_height).toInt()
            else -> context.resources.getDimension(R.dimen.gallery__item_width).toInt()
        }
    }
}
