package app.timeline.effects

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoKeyframesScheme

// TimelineEffectMapper's static builders, for the Kotlin callers that call them on the injected
// instance with named arguments.

/** The assets of a user preset's filters over a clip, from the preset's keyframe schemes. */
@Suppress("UNCHECKED_CAST")
fun TimelineEffectMapper.buildEffectAssets(
    filterList: List<VideoFilter>,
    videoKeyframesScheme: List<VideoKeyframesScheme>,
    projectFrameTime: Long,
    frameRate: Float,
    speedFactor: Float,
): List<VideoFilterAsset> = TimelineEffectMapper.buildEffectAssets(
    filterList, videoKeyframesScheme, projectFrameTime, frameRate, speedFactor
) as List<VideoFilterAsset>

/** The keyframe schemes of a clip's filter assets, as a user preset stores them. */
@Suppress("UNCHECKED_CAST")
fun TimelineEffectMapper.buildEffectPoints(
    projectFrameTime: Long,
    videoAssetList: List<VideoFilterAsset>,
): List<VideoKeyframesScheme> = TimelineEffectMapper.buildEffectPoints(projectFrameTime, videoAssetList) as List<VideoKeyframesScheme>
