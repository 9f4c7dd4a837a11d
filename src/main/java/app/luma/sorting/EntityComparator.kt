/*
 * Sorts many unrelated entity types with one comparator, where the integer sortType picks which
 * cast and which field each call compares. Both arguments are cast to the type their case expects,
 * so a list holding any other type fails with ClassCastException. Every case goes through
 * compareValues, which puts nulls first. Swapping the arguments, as in cases 1, 2, 22 to 25 and
 * 27, gives descending order. Several numbers share the same rule.
 */
package app.luma.sorting

import app.filter.LutFilter as LutFilterEntry
import app.videofilter2.FilterItem
import app.videofilter2.FilterListItem
import app.videofilter2.FilterSection
import cropping.TrackControlState as MixerControlState
import app.player.lut.Custom as CustomLutFilter
import garvato.TrackControlState
import com.pelnodor.luma.domain.entity.AudioTrackItem
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import com.pelnodor.luma.domain.entity.title.CustomFontModel
import java.util.Comparator

/**
 * sortType is fixed at construction. Values with no case of their own, negative ones included,
 * fall to the Project color tag rule at the end.
 */
class EntityComparator(val sortType: Int) : Comparator<Any> {
    companion object {
        /** The font picker's orders (cases 3 and 4, by name): the groups, and the fonts inside a group. */
        @Suppress("UNCHECKED_CAST")
        @JvmField val fontGroupSortComparator = EntityComparator(3) as Comparator<Any?>
        @Suppress("UNCHECKED_CAST")
        @JvmField val fontSubGroupSortComparator = EntityComparator(4) as Comparator<Any?>
    }

    override fun compare(o1: Any, o2: Any): Int {
        return when (sortType) {
            1 -> {
                // The arguments are swapped, so a higher trackLevel sorts first: levels 1 and 4
                // give compareValues(4, 1) > 0, which puts the level 4 track ahead.
                compareValues((o2 as TrackControlState).trackLevel, (o1 as TrackControlState).trackLevel)
            }
            2 -> {
                compareValues((o2 as MixerControlState).trackLevel, (o1 as MixerControlState).trackLevel)
            }
            0 -> {
                // Cases 0 and 5 both sort audio filter assets by local start time, earliest first.
                compareValues((o1 as AudioFilterAsset).localStartTimeMs, (o2 as AudioFilterAsset).localStartTimeMs)
            }
            3 -> {
                compareValues((o1 as CustomFontModel).name, (o2 as CustomFontModel).name)
            }
            4 -> {
                compareValues((o1 as CustomFontModel).name, (o2 as CustomFontModel).name)
            }
            5 -> {
                compareValues((o1 as AudioFilterAsset).localStartTimeMs, (o2 as AudioFilterAsset).localStartTimeMs)
            }
            6 -> {
                compareValues((o1 as AudioTrackItem).trackIndex, (o2 as AudioTrackItem).trackIndex)
            }
            7 -> {
                compareValues((o1 as AudioFilter).number, (o2 as AudioFilter).number)
            }
            8 -> {
                // Cases 8 to 11 all sort effect assets by their original start time, in ascending
                // order.
                compareValues((o1 as BaseEffectAsset<*>).originLocalStartTimeMs, (o2 as BaseEffectAsset<*>).originLocalStartTimeMs)
            }
            9 -> {
                compareValues((o1 as BaseEffectAsset<*>).originLocalStartTimeMs, (o2 as BaseEffectAsset<*>).originLocalStartTimeMs)
            }
            10 -> {
                compareValues((o1 as BaseEffectAsset<*>).originLocalStartTimeMs, (o2 as BaseEffectAsset<*>).originLocalStartTimeMs)
            }
            11 -> {
                compareValues((o1 as BaseEffectAsset<*>).originLocalStartTimeMs, (o2 as BaseEffectAsset<*>).originLocalStartTimeMs)
            }
            12 -> {
                compareValues((o1 as VeldaDex).number, (o2 as VeldaDex).number)
            }
            13 -> {
                // Custom section, custom LUTs, other sections, other LUTs
                val order = o1 as FilterListItem
                // Gives the entry the rank from 0 to 3 that matches the order above: sections are
                // ranked by isCustom, items by their LUT type.
                val firstValue =
                    when (order) {
                        is FilterSection -> {
                            if (order.isCustom) 0 else 2
                        }
                        is FilterItem -> {
                            // Every FilterItem reaching this case must hold a
                            // VideoFilter.LutFilter, or the cast throws.
                            if ((order.videoFilter as VideoFilter.LutFilter).type is LutFilterType.Custom) 1 else 3
                        }
                    }
                val order2 = o2 as FilterListItem
                val secondValue =
                    when (order2) {
                        is FilterSection -> {
                            if (order2.isCustom) 0 else 2
                        }
                        is FilterItem -> {
                            if ((order2.videoFilter as VideoFilter.LutFilter).type is LutFilterType.Custom) 1 else 3
                        }
                    }
                // Example: a custom section (rank 0) against a non-custom LUT item (rank 3) gives
                // -1. Entries of equal rank compare as 0, so their order among themselves is left
                // to the sort.
                return compareValues(firstValue, secondValue)
            }
            14 -> {
                compareValues((o1 as VideoFilter).number, (o2 as VideoFilter).number)
            }
            15 -> {
                compareValues((o1 as GalleryModel).selectionNumber, (o2 as GalleryModel).selectionNumber)
            }
            16 -> {
                compareValues((o1 as MediaAsset).origStartPosition, (o2 as MediaAsset).origStartPosition)
            }
            17 -> {
                compareValues((o1 as GalleryModel).selectionNumber, (o2 as GalleryModel).selectionNumber)
            }
            18 -> {
                compareValues((o1 as StoryblocksModel).title, (o2 as StoryblocksModel).title)
            }
            19 -> {
                // Compares the ids of the color tags, not the tags themselves.
                compareValues((o1 as StoryblocksModel.Valsara).colorTag.id, (o2 as StoryblocksModel.Valsara).colorTag.id)
            }
            20 -> {
                compareValues((o1 as StoryblocksModel.Valsara).notes, (o2 as StoryblocksModel.Valsara).notes)
            }
            21 -> {
                compareValues((o1 as StoryblocksModel.Valsara).durationMs, (o2 as StoryblocksModel.Valsara).durationMs)
            }
            22 -> {
                // Cases 22 to 25 repeat cases 18 to 21 with the arguments swapped, which gives
                // descending order.
                compareValues((o2 as StoryblocksModel).title, (o1 as StoryblocksModel).title)
            }
            23 -> {
                compareValues((o2 as StoryblocksModel.Valsara).colorTag.id, (o1 as StoryblocksModel.Valsara).colorTag.id)
            }
            24 -> {
                compareValues((o2 as StoryblocksModel.Valsara).notes, (o1 as StoryblocksModel.Valsara).notes)
            }
            25 -> {
                compareValues((o2 as StoryblocksModel.Valsara).durationMs, (o1 as StoryblocksModel.Valsara).durationMs)
            }
            26 -> {
                compareValues((o1 as GalleryModel).selectionNumber, (o2 as GalleryModel).selectionNumber)
            }
            27 -> {
                // Booleans order false before true, so swapping the arguments puts custom LUTs
                // first: when o1 is custom and o2 is not, compareValues(false, true) gives -1.
                compareValues((o2 as LutFilterEntry).type is CustomLutFilter, (o1 as LutFilterEntry).type is CustomLutFilter)
            }
            28 -> {
                compareValues((o1 as Project).name, (o2 as Project).name)
            }
            else -> {
                // Reached by case 29 and by any other number with no case of its own, so a wrong
                // sortType shows up as a ClassCastException on Project.
                compareValues((o1 as Project).colorTag.id, (o2 as Project).colorTag.id)
            }
        }
    }
}
