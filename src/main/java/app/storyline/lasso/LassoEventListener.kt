package app.storyline.lasso

import com.pelnodor.luma.domain.entity.MediaAsset

/**
 * What a lasso selection on the storyline reports (app.lasso.LassoController): the clips it covers, and
 * the edges it reaches, where the storyline scrolls.
 */
interface LassoEventListener {
    /** The clips on screen are gathered before a lasso starts. */
    fun collectVisibleAssets()

    fun onLassoActivated() {}

    fun onAssetsChanged(changedAssets: List<MediaAsset>)

    fun onAssetsSelected(mediaAssets: List<MediaAsset>, mediaAssetsSelected: List<MediaAsset>)

    fun onScrollUp()

    fun onScrollDown()

    fun onScrollLeft()

    fun onScrollRight()

    fun onAutoScrollUp()

    fun onAutoScrollDown()

    fun onAutoScrollLeft()

    fun onAutoScrollRight()
}
