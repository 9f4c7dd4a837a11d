package com.pelnodor.luma.domain.entity

class Project {

	private var trackList: List<LumaTrack> = emptyList()

	/**
	 * Links each transition to the clips it joins on the same track, matched by id: clip A gets it
	 * as endTransition, clip B as startTransition. Ids with no matching asset are skipped.
	 */
	fun actualizeAssetsTransition() {
		trackList.forEach { track ->
			track.assetList.filterIsInstance<MediaAsset.Transition>().forEach { transition ->
				transition.clipAAttrs?.let { tAAttr ->
					track.assetList.firstOrNull { cObj -> cObj.id == tAAttr.clipId }?.let {
						it.endTransition = transition
					}
				}

				transition.clipBAttrs?.let { tBAttr ->
					track.assetList.firstOrNull { cObj -> cObj.id == tBAttr.clipId }?.let {
						it.startTransition = transition
					}
				}
			}
		}
	}

	/**
	 * Puts [clip] on the lowest negative track where nothing overlaps it, or one level below the lowest
	 * track (level -1 when that would go below -6), then trims or splits the assets the clip overlaps.
	 */
	fun addAudioClip(clip: MediaAsset) {
		clearSelections()
		// minOf throws on an empty list, so at least one track must exist.
		var level = trackList.minOf { it.level }
		level = trackList.filter { it.level < 0 }
			.filter { track ->
				track.assetList.firstOrNull { item ->
					clip.startPosition in item.startPosition..item.endPosition || clip.endPosition in item.startPosition..item.endPosition
				} == null
			}.filter { track ->
				track.assetList.firstOrNull { item ->
					item.startPosition in clip.startPosition..clip.endPosition || item.endPosition in clip.startPosition..clip.endPosition
				} == null
			}.minOfOrNull { track -> track.level } ?: level - 1
		if (level < -6) level = -1
		if (trackList.firstOrNull { it.level == level } == null) {
			trackList = trackList.toMutableList().also { it.add(LumaTrack(level)) }
		}
		for (track in trackList) {
			if (track.level == level) {
				track.assetList = track.assetList.toMutableList().also { it += clip }
				break
			}
		}

		for (track in trackList) {
			if (track.level == level) {
				// Edits a copy of the list, which is stored back only when something changed.
				track.assetList.toMutableList().apply {
					// drops the assets that lie entirely inside the new clip
					var doModify = removeAll { item ->
						item !== clip && item.startPosition >= clip.startPosition && item.endPosition <= clip.endPosition
					}
					for (index in 0 until size) {
						val al = this[index]
						if (clip.startPosition > al.startPosition && clip.endPosition < al.endPosition &&
							clip.endPosition > al.startPosition && clip.endPosition < al.endPosition
						) {
							// The clip lies strictly inside this asset, so the asset is split. For
							// an asset at 0..100 and a clip at 40..60, the copy starts at 60 with
							// offset grown by 60, and the original's trim drops by 60 so it ends
							// at 40.
							val item = al.sealedCopy(MediaAsset.generateId())
							item.origStartPosition = clip.endPosition
							item.origOffset = al.offset + (clip.endPosition - al.startPosition)
							al.origTrimPosition -= (al.endPosition - clip.startPosition)

							doModify = true
							add(index + 2, item)
							break
						}
					}

					// The clip covers the tail of an asset, so that asset is trimmed to end where
					// the clip starts.
					this.firstOrNull { al -> clip.startPosition > al.startPosition && clip.startPosition < al.endPosition }
						?.let { al ->
							al.origTrimPosition -= (al.endPosition - clip.startPosition)
							doModify = true
						}

					// The clip covers the head of an asset, so that asset starts at the clip's end
					// and its offset moves forward by the same amount.
					firstOrNull { al -> clip.endPosition > al.startPosition && clip.endPosition < al.endPosition }?.let { al ->
						al.origOffset = al.origOffset + (clip.endPosition - al.startPosition)
						al.origStartPosition = clip.endPosition
						doModify = true
					}

					if (doModify) track.assetList = this
				}

				break
			}
		}
	}
}
