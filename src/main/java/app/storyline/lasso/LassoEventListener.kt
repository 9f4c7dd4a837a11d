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

    /**
     * The lasso ends (app.storyline2.ResetCoroutine). Behaviour not shown by any caller (no file
     * launches it or implements it): a listener holds nothing to reset by default.
     */
    fun reset() {}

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
