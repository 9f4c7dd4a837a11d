/*
 * Plans which heavy videos still need proxies on each track of level zero or above. It first
 * removes stored proxy records whose files are no longer listed, then marks videos whose source
 * already has a surviving proxy. The remaining heavy videos on each track are grouped into
 * PlayerHeavyAssets, split across two lists when neighbouring clips sit close together.
 */
package app.proxy

import app.importing.ComparatorByKind
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlin.math.max

internal class ProxyRenderPlanner(
    private val repository: ProxyVideoManager,
    private val project: Project,
) {

    suspend fun plan(): List<PlayerHeavyAssets> {
        // 1. Collect the original sources of the project's videos
        val highResProjectVideos = repository.findHighResVideos(project)
        // A stored proxy counts as usable only when its origin is one of these high-res sources.
        val availableSources = highResProjectVideos.map { it.origResolutionSrc }.toSet()

        // 2. Verify proxy videos exist, purge stale ones whose file is missing
        val proxyVideos = repository.proxyRenderingRepo.loadProxyState()
        val allProxyUris = repository.fileSystemRepo.listProxyMediaUris()
        // Proxy records whose file URI is not among the listed proxy media URIs are stale.
        val deletedProxyUris = proxyVideos
            .map { it.proxyFileUriString }
            .filter { it !in allProxyUris }
        // Stale records are deleted from the proxy store and also filtered out of this run's list.
        val finalProxyVideos = if (deletedProxyUris.isNotEmpty()) {
            repository.proxyRenderingRepo.deleteProxyMediaUris(deletedProxyUris)
            proxyVideos.filter { it.proxyFileUriString !in deletedProxyUris }
        } else {
            proxyVideos
        }
        val finalOrigins =
            finalProxyVideos.map { it.originUriString }.filter { it in availableSources }.toSet()

        // calculate available proxy assets
        val availablePlayerHeavy = project.trackList
            .filter { it.level >= 0 }
            .flatMap { track ->
                track.assetList.filterIsInstance<MediaAsset.Video>()
            }
            .filter { it.origResolutionSrc in finalOrigins }.map { it.id }

        val playerHeavyAssetList = mutableListOf<PlayerHeavyAssets>()

        project.trackList.filter { it.level >= 0 }.forEach { track ->
            val assetListEven = mutableListOf<Int>()
            val assetListOdd = mutableListOf<Int>()

            // if two neighbouring videos are less than 2000 apart
            val nearMinPair = track.assetList
                .filterIsInstance<MediaAsset.Video>()
                .sortedWith(ComparatorByKind.SortMode.POSITION)
                .zipWithNext { a, b -> b.startPosition - a.endPosition }.any { it < 2000 }
            // check heavy
            track.assetList.filterIsInstance<MediaAsset.Video>().filter {
                // A video is heavy when the larger of its original and in-project pixel counts
                // exceeds 1920*1080 = 2,073,600; for example, 2560x1440 gives 3,686,400 and
                // qualifies.
                val origRes = it.origResolutionWidth * it.origResolutionHeight
                val projectRes = it.assetWidth * it.assetHeight
                val heavyRes = max(origRes, projectRes)
                heavyRes > 1920 * 1080
            }.sortedWith(ComparatorByKind.SortMode.DURATION)
                .forEachIndexed { index, mediaItem ->
                    if (mediaItem.id !in availablePlayerHeavy) {
                        // When any gap between consecutive videos, sorted by position, is under
                        // 2000, videos alternate between the two lists by their index in the
                        // duration-sorted heavy list. That index still counts clips skipped for
                        // already having a proxy, so with A, B, C where B has one, A and C both
                        // land in the even list.
                        if (nearMinPair) {
                            if (index % 2 == 0) {
                                assetListEven.add(mediaItem.id)
                            } else {
                                assetListOdd.add(mediaItem.id)
                            }
                        } else {
                            assetListOdd.add(mediaItem.id)
                        }
                    }
                }
            // The odd list is added first with flag true and the even list after it with false.
            // Empty lists are skipped, so a track with nothing left to render adds no entry.
            if (assetListOdd.isNotEmpty()) {
                playerHeavyAssetList.add(
                    PlayerHeavyAssets(
                        track.level, assetListOdd, true
                    )
                )
            }
            if (assetListEven.isNotEmpty()) {
                playerHeavyAssetList.add(
                    PlayerHeavyAssets(
                        track.level, assetListEven, false
                    )
                )
            }
        }

        // Empty when no track has a heavy video that lacks a usable proxy.
        return playerHeavyAssetList
    }
}
