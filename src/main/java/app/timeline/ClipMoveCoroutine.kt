package app.timeline

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset

/** The lookups the storyline's clip drag (assetDropCoroutine) makes over the track rows and the project's tracks. */
object ClipMoveCoroutine {

    /** The track rows of the storyline container, top to bottom. */
    @JvmStatic
    fun getChildren(container: ViewGroup): List<View> = container.children.toList()

    /** The asset with [id] on any of [tracks], or null. */
    @JvmStatic
    fun findAssetById(id: Int, tracks: List<LumaTrack>): MediaAsset? =
        tracks.firstNotNullOfOrNull { track -> track.assetList.firstOrNull { it.id == id } }

    /** The level of the track holding the asset with [id], or null. */
    @JvmStatic
    fun findTrackLevel(id: Int, tracks: List<LumaTrack>): Int? =
        tracks.firstOrNull { track -> track.assetList.any { it.id == id } }?.level
}
