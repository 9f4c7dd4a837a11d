package listeners

/** Told when a storyline asset view fails to show its clip (StorylineAssetView.applyAsset). */
fun interface AssetViewErrorListener {
    fun onError(e: Exception)
}
