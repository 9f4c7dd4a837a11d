package com.pelnodor.luma.domain.entity

/*
 * The transition-chain helpers of Project.kt in the receiver form their Kotlin callers use
 * (app.timeline2.TrackAssetEditor); each hands on to the function of the same name.
 */

/** [foundRelatedAsset] on this track. */
fun LumaTrack.foundRelatedAsset(asset: MediaAsset, relatedAsset: MediaAsset?): List<MediaAsset>? =
    foundRelatedAsset(this, asset, relatedAsset)

/** [foundRelatedAsset] over these assets by id. */
fun Map<Int, MediaAsset>.foundRelatedAsset(asset: MediaAsset, relatedAsset: MediaAsset?): List<MediaAsset>? =
    foundRelatedAsset(this, asset, relatedAsset)

/** Adds each clip of [elements] whose id is not in the list yet. */
fun MutableList<MediaAsset>.addLinkedViaTransitionClip(elements: List<MediaAsset>) {
    elements.forEach { element -> if (none { it.id == element.id }) add(element) }
}

/** Normalizes the effects of each asset to insert; the insert info of each pair is ignored. */
@JvmName("normalizeInsertedEffectList")
fun List<Pair<AddedAssetInfo, MediaAsset>>.normalizeEffectList() = forEach { (_, asset) ->
    asset.normalizeEffectList()
}

/** [getConnectedAssetList] of [tracks], in the argument form. */
fun getConnectedAssetList(tracks: List<LumaTrack>, clip: MediaAsset): List<MediaAsset> = tracks.getConnectedAssetList(clip)

/** Every clip of every track. */
fun Project.getAllClips(): List<MediaAsset> = trackList.flatMap { it.assetList }

/** [Project.reAddTransitionInTrack] for a transition that is not relinked. */
fun Project.reAddTransitionInTrack(
    transition: MediaAsset.Transition?,
    isBridgeTransition: Boolean,
    isStartTransition: Boolean,
    assetForAddTransition: MediaAsset,
    assetList: MutableList<MediaAsset>,
    lumaTrack: LumaTrack,
    overwrite: Boolean
) = reAddTransitionInTrack(transition, isBridgeTransition, isStartTransition, assetForAddTransition, assetList, lumaTrack, overwrite, false)

/** [Project.removeAsset] of one clip, without ripple and with no ids collected. */
fun Project.removeAsset(removedAsset: MediaAsset, removeLinked: Boolean) =
    removeAsset(removedAsset, HashSet(), removeLinked, false)

/** The project's length from all its tracks, the end used when the main track is empty. */
val Project.originDuration: Long get() = duration
