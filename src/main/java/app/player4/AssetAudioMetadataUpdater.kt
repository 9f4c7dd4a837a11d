/*
 * Stores a clip's audio parameters in the project, then copies channels and timestamp to the media
 * library entry for its source.
 */
package app.player4

internal suspend fun PlayerViewModel.assetAudioMetadataUpdater(assetId: Int, sampleRate: Int, channels: Int, timestamp: Int) {
    projectInteractor.updateClipAudioParams(assetId, sampleRate, channels, timestamp, "PlayerViewModel updateAssetAudioMetadata")
    val asset = project()?.allClips?.find { it.id == assetId }
    val assetSrc = asset?.assetSrc ?: return
    mediaLibraryInteractor.updateAudioMetadata(assetSrc, channels, timestamp)
}
