/*
 * Converts a clip's video filters and keyframe schemes into timed VideoFilterAsset entries, and
 * converts effect-point assets back into keyframe schemes. buildEffectAssets gives each filter
 * without keyframes one static asset over the whole duration. For each filter class with
 * keyframes, it then emits an optional lead-in static asset plus one animated segment per
 * keyframe. Every asset passes through getRecalculatedEffectAsset with the scale factors.
 * buildEffectPoints maps each effect point's start time to a fraction of the duration.
 */
package app.timeline.effects;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoKeyframesScheme;

import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.coordinator.ComparatorProvider;

public final class TimelineEffectMapper {

	public static ArrayList buildEffectAssets(
		List videoFilterList,
		List videoKeyframesSchemeList,
		long durationMs,
		float scaleX,
		float scaleY
	) {
		Intrinsics.checkNotNullParameter(videoFilterList, "videoFilterList");
		Intrinsics.checkNotNullParameter(videoKeyframesSchemeList, "videoKeyframesSchemeList");
		ArrayList result = new ArrayList();
		ArrayList filterClassNames =
			new ArrayList(CollectionsKt.collectionSizeOrDefault(videoKeyframesSchemeList, 10));
		Iterator iterator = videoKeyframesSchemeList.iterator();
		while (iterator.hasNext()) {
			filterClassNames.add(
				((VideoKeyframesScheme) iterator.next()).getVideoFilter().getClass().getName()
			);
		}
		// Matching is by runtime class name, so a base filter is skipped whenever any keyframe
		// scheme uses the same filter class, regardless of its parameters.
		Set set = CollectionsKt.toSet(filterClassNames);

		// Add base video filters that don't have keyframes
		for (Object element : videoFilterList) {
			VideoFilter videoFilter = (VideoFilter) element;
			if (!set.contains(videoFilter.getClass().getName())) {
				VideoFilterAsset asset = new VideoFilterAsset(
					false,
					false,
					0L,
					0L,
					0L,
					durationMs,
					videoFilter,
					videoFilter,
					2,
					null
				);
				// Static assets pass false as the first flag and the same filter as both filters,
				// spanning 0 to durationMs.
				result.add(asset.getRecalculatedEffectAsset(scaleX, scaleY));
			}
		}

		// Build keyframe-based animation assets
		if (!videoKeyframesSchemeList.isEmpty()) {
			// Group keyframes by filter class
			LinkedHashMap groupedByFilter = new LinkedHashMap();
			// LinkedHashMap keeps groups in the order their class first appears; each group holds
			// at least one scheme, so get(0) below cannot fail.
			for (Object element : videoKeyframesSchemeList) {
				Class filterClass = ((VideoKeyframesScheme) element).getVideoFilter().getClass();
				Object existing = groupedByFilter.get(filterClass);
				if (existing == null) {
					existing = new ArrayList();
					groupedByFilter.put(filterClass, existing);
				}
				((List) existing).add(element);
			}

			Collection groupedValues = groupedByFilter.values();
			ArrayList collectedOutputs = new ArrayList(
				CollectionsKt.collectionSizeOrDefault(groupedValues, 10)
			);
			for (List keyframeGroup : (Collection<List>) groupedValues) {
				// sortedGroup.get(0) is taken as the earliest keyframe and each index's successor
				// as the next one, so the comparator's order defines the segments.
				List sortedGroup = CollectionsKt.sortedWith(keyframeGroup, new ComparatorProvider(15));

				// Add initial state from first keyframe if not at very beginning
				if (((VideoKeyframesScheme) sortedGroup.get(0)).getPercentPoint() > 0.0f) {
					long initEndTime = MathKt.roundToLong(
						((VideoKeyframesScheme) sortedGroup.get(0)).getPercentPoint() * durationMs
					);
					VideoFilterAsset initState = new VideoFilterAsset(
						false,
						false,
						0L,
						0L,
						0L,
						initEndTime,
						((VideoKeyframesScheme) sortedGroup.get(0)).getVideoFilter(),
						((VideoKeyframesScheme) sortedGroup.get(0)).getVideoFilter(),
						2,
						null
					);
					result.add(initState.getRecalculatedEffectAsset(scaleX, scaleY));
				}

				// Add animation segments between consecutive keyframes
				int keyframeCount = sortedGroup.size();
				int index = 0;
				for (int count = sortedGroup.size(); index < count; ++index) {
					long segmentEnd;
					// The last keyframe runs to durationMs and animates from its filter to itself,
					// since the end index is capped at keyframeCount - 1.
					if (index < keyframeCount - 1) {
						segmentEnd = MathKt.roundToLong(
							((VideoKeyframesScheme) sortedGroup.get(index + 1)).getPercentPoint()
								* durationMs
						);
					} else {
						segmentEnd = durationMs;
					}

					VideoFilterAsset animationSegment = new VideoFilterAsset(
						true,
						false,
						0L,
						0L,
						MathKt.roundToLong(
							((VideoKeyframesScheme) sortedGroup.get(index)).getPercentPoint()
								* durationMs
						),
						segmentEnd,
						((VideoKeyframesScheme) sortedGroup.get(index)).getVideoFilter(),
						((VideoKeyframesScheme) sortedGroup.get(
								Math.min(index + 1, keyframeCount - 1)
						)).getVideoFilter(),
						2,
						null
					);
					result.add(animationSegment.getRecalculatedEffectAsset(scaleX, scaleY));
				}
				collectedOutputs.add(Unit.INSTANCE);
			}
		}
		return result;
	}

	public static ArrayList buildEffectPoints(
		long durationMs,
		List videoFilterAssetList
	) {
		Intrinsics.checkNotNullParameter(videoFilterAssetList, "videoFilterAssetList");
		ArrayList effectPoints = new ArrayList();
		for (Object element : videoFilterAssetList) {
			// Assets that are not effect points are dropped; the output keeps the input order.
			if (((VideoFilterAsset) element).isEffectPoint()) {
				effectPoints.add(element);
			}
		}

		Iterable effectPointIterable = effectPoints;
		ArrayList result = new ArrayList(
			CollectionsKt.collectionSizeOrDefault(effectPointIterable, 10)
		);
		Iterator effectPointIterator = effectPointIterable.iterator();
		while (effectPointIterator.hasNext()) {
			VideoFilterAsset effectPoint = (VideoFilterAsset) effectPointIterator.next();
			// The fraction is computed in double and narrowed to float, e.g. 2500 of 10000 gives
			// 0.25; a durationMs of 0 yields an infinite or NaN fraction rather than an exception.
			result.add(new VideoKeyframesScheme(
				(float)((double)effectPoint.getOriginLocalStartTimeMs() / durationMs),
				effectPoint.getStartEffect()
			));
		}
		return result;
	}
}
