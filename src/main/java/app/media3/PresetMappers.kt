/*
 * Extension overloads named map that turn domain filters and presets into their cached forms
 * through each mapper's transform, and cached forms back through reverse. Each result is cast to
 * the expected type, so a mapper that returns some other type fails here with a
 * ClassCastException. Overloads share one name and are chosen by argument type at compile time.
 */
package app.media3

import app.mapping2.AudioFilterPresetCacheMapper
import app.mapping2.LutFilterMapper
import app.mapping2.UserAudioFilterCacheMapper
import app.mapping2.VeldaDexFilterMapper
import app.mapping2.VeldaDexPresetMapper
import app.mapping2.VideoFilterMapper
import com.pelnodor.luma.data.cache.model.CachedAudioFilterPreset
import com.pelnodor.luma.data.cache.model.CachedLutEntity
import com.pelnodor.luma.data.cache.model.CachedUserAudioFilter
import com.pelnodor.luma.data.cache.model.CachedUserVeldaDexFilter
import com.pelnodor.luma.data.cache.model.CachedUserVideoFilter
import com.pelnodor.luma.data.cache.model.CachedVeldaDexPreset
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex

// The presets repository's `map` of each cache mapper, one per direction (the mappers' transform and reverse).

fun AudioFilterPresetCacheMapper.map(filter: AudioFilter): CachedAudioFilterPreset = transform(filter) as CachedAudioFilterPreset

/**
 * Reads the cached preset back into an AudioFilter.
 */
fun AudioFilterPresetCacheMapper.map(cached: CachedAudioFilterPreset): AudioFilter = reverse(cached) as AudioFilter

fun VeldaDexPresetMapper.map(veldaDex: VeldaDex): CachedVeldaDexPreset = transform(veldaDex) as CachedVeldaDexPreset

fun VeldaDexPresetMapper.map(cached: CachedVeldaDexPreset): VeldaDex = reverse(cached) as VeldaDex

/**
 * Applies only to user video filters; other VideoFilter kinds have no overload here.
 */
fun VideoFilterMapper.map(filter: VideoFilter.UserFilter): CachedUserVideoFilter = transform(filter) as CachedUserVideoFilter

fun VideoFilterMapper.map(cached: CachedUserVideoFilter): VideoFilter.UserFilter = reverse(cached) as VideoFilter.UserFilter

fun UserAudioFilterCacheMapper.map(filter: AudioFilter.UserFilter): CachedUserAudioFilter = transform(filter) as CachedUserAudioFilter

/**
 * Kept apart from the preset mapper: the user audio filter and the audio preset have different
 * cached types.
 */
fun UserAudioFilterCacheMapper.map(cached: CachedUserAudioFilter): AudioFilter.UserFilter = reverse(cached) as AudioFilter.UserFilter

fun VeldaDexFilterMapper.map(filter: VeldaDex.UserFilter): CachedUserVeldaDexFilter = transform(filter) as CachedUserVeldaDexFilter

fun VeldaDexFilterMapper.map(cached: CachedUserVeldaDexFilter): VeldaDex.UserFilter = reverse(cached) as VeldaDex.UserFilter

/**
 * Works in one direction only, through the static toLutFilter rather than transform, so nothing
 * here maps a LUT filter back to CachedLutEntity.
 */
fun LutFilterMapper.map(lut: CachedLutEntity): VideoFilter.LutFilter = LutFilterMapper.toLutFilter(lut)
