/*
 * Holds the default view type, sort field and sort direction for each media source, and two
 * extension functions on ViewAndSortSettings that read its sortField and sortDirection.
 * getSortedMediaLibraryList returns a gallery list reordered by the chosen field and direction.
 * isDefaultSettingsFor reports whether the current field and direction match the defaults for a
 * given MainMediaSource. Many defaults are aliases of earlier ones, so a change to one group can
 * carry through to the groups declared after it.
 */
package com.pelnodor.luma.domain.entity.viewsort

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource

/**
 * Flag defaults, all false; isDefaultSettingsFor below never reads them.
 */
const val DEFAULT_TALENT_RELEASED = false
const val DEFAULT_EDITORIAL = false
const val DEFAULT_4K_ONLY = false

const val DEFAULT_SORT_PROPERTY_RELEASED = false

/**
 * Photo (MainMediaSource.Media) defaults: largest created.time first, with the Auto view type.
 */
val DEFAULT_PHOTO_VIEW_TYPE = ViewTypeDirectionType.Auto
val DEFAULT_PHOTO_FIELD = ViewSortFieldType.CreatedDate
val DEFAULT_PHOTO_DIRECTION = ViewSortDirectionType.Descending

/**
 * From here each group mostly copies the group above, and top-level vals are set up in file order,
 * so each alias must stay below the value it reads. A change ripples down the chain: editing
 * DEFAULT_FILES_FIELD also changes the Imported, Titles, Transition, FrameIO, GNARBOX and WD
 * fields.
 */
val DEFAULT_FILES_VIEW_TYPE = DEFAULT_PHOTO_VIEW_TYPE
val DEFAULT_FILES_FIELD = ViewSortFieldType.Title
val DEFAULT_FILES_DIRECTION = ViewSortDirectionType.Ascending

val DEFAULT_IMPORTED_VIEW_TYPE = DEFAULT_FILES_VIEW_TYPE
val DEFAULT_IMPORTED_FIELD = DEFAULT_FILES_FIELD
val DEFAULT_IMPORTED_DIRECTION = DEFAULT_FILES_DIRECTION

val DEFAULT_TITLES_VIEW_TYPE = DEFAULT_IMPORTED_VIEW_TYPE
val DEFAULT_TITLES_FIELD = DEFAULT_IMPORTED_FIELD
val DEFAULT_TITLES_DIRECTION = DEFAULT_IMPORTED_DIRECTION

val DEFAULT_TRANSITION_VIEW_TYPE = DEFAULT_TITLES_VIEW_TYPE
val DEFAULT_TRANSITION_FIELD = DEFAULT_TITLES_FIELD
val DEFAULT_TRANSITION_DIRECTION = DEFAULT_TITLES_DIRECTION

/**
 * Storyblocks breaks the chain for view type and field, but its direction still traces back to
 * DEFAULT_FILES_DIRECTION (Ascending).
 */
val DEFAULT_STORYBLOCKS_VIEW_TYPE = ViewTypeDirectionType.Thumbnails
val DEFAULT_STORYBLOCKS_FIELD = ViewSortFieldType.StoryblocksDisplay
val DEFAULT_STORYBLOCKS_DIRECTION = DEFAULT_TRANSITION_DIRECTION
/**
 * Default StoryblocksDisplay choice; nothing in this file reads it.
 */
val DEFAULT_VALSARA_DISPLAY = StoryblocksDisplay.MostRelevant

/**
 * FrameIO takes view type and field from Transition but direction from Storyblocks; both resolve
 * to Ascending, so the result is Auto, Title, Ascending.
 */
val DEFAULT_FRAMEIO_VIEW_TYPE = DEFAULT_TRANSITION_VIEW_TYPE
val DEFAULT_FRAMEIO_FIELD = DEFAULT_TRANSITION_FIELD
val DEFAULT_FRAMEIO_DIRECTION = DEFAULT_STORYBLOCKS_DIRECTION

val DEFAULT_GNARBOX_VIEW_TYPE = DEFAULT_FRAMEIO_VIEW_TYPE
val DEFAULT_GNARBOX_FIELD = DEFAULT_FRAMEIO_FIELD
val DEFAULT_GNARBOX_DIRECTION = DEFAULT_FRAMEIO_DIRECTION

val DEFAULT_WD_VIEW_TYPE = DEFAULT_GNARBOX_VIEW_TYPE
val DEFAULT_WD_FIELD = DEFAULT_GNARBOX_FIELD
val DEFAULT_WD_DIRECTION = DEFAULT_GNARBOX_DIRECTION

/**
 * Returns a new list sorted by sortField in sortDirection; fields with no branch return mediaList
 * itself. sortedWith is stable, so items with equal keys keep their input order in both
 * directions. Descending swaps the comparator arguments rather than reversing the list, so ties
 * are not flipped. Media types without the chosen property count as zero. They therefore group at
 * the start when ascending and at the end when descending.
 */
fun ViewAndSortSettings.getSortedMediaLibraryList(mediaList: List<GalleryMediaModel>) = when (sortDirection) {
    ViewSortDirectionType.Ascending -> {
        when (sortField) {
            ViewSortFieldType.Title -> {
                // compareValues places any null before every non-null value, so with the swapped
                // arguments in the descending branch nulls end up last.
                mediaList.sortedWith { media1, media2 -> compareValues(media1.title, media2.title) }
            }

            ViewSortFieldType.CreatedDate -> {
                // Compares created.time, so ascending puts the oldest item first.
                mediaList.sortedWith { media1, media2 -> compareValues(media1.created.time, media2.created.time) }
            }

            ViewSortFieldType.ModifiedDate -> {
                mediaList.sortedWith { media1, media2 -> compareValues(media1.modified.time, media2.modified.time) }
            }

            ViewSortFieldType.Size -> {
                mediaList.sortedWith { media1, media2 -> compareValues(media1.fileSize, media2.fileSize) }
            }

            ViewSortFieldType.Color -> {
                // Orders by the tag's id value, not by any colour or name, so the visible order
                // follows whatever ids the tags carry.
                mediaList.sortedWith { media1, media2 -> compareValues(media1.colorTag.id, media2.colorTag.id) }
            }

            ViewSortFieldType.Notes -> {
                mediaList.sortedWith { media1, media2 -> compareValues(media1.notes, media2.notes) }
            }

            ViewSortFieldType.Duration -> {
                // Only audio and video items have a duration; all other items rank as 0L. Example:
                // video 5000, image, audio 2000 sorts to image (0), audio 2000, video 5000.
                mediaList.sortedWith { media1, media2 ->

                    val media1Duration = if (media1 is GalleryMediaModel.GalleryAudioModel) {
                        (media1 as GalleryMediaModel.GalleryAudioModel).duration
                    } else if (media1 is GalleryMediaModel.GalleryVideoModel) {
                        (media1 as GalleryMediaModel.GalleryVideoModel).duration
                    } else {
                        0L
                    }

                    val media2Duration = if (media2 is GalleryMediaModel.GalleryAudioModel) {
                        (media2 as GalleryMediaModel.GalleryAudioModel).duration
                    } else if (media2 is GalleryMediaModel.GalleryVideoModel) {
                        (media2 as GalleryMediaModel.GalleryVideoModel).duration
                    } else {
                        0L
                    }

                    compareValues(media1Duration, media2Duration)
                }
            }

            ViewSortFieldType.Resolution -> {
                // Resolution comes from image and video items; audio and other items rank as 0.
                mediaList.sortedWith { media1, media2 ->
                    val media1Res = if (media1 is GalleryMediaModel.GalleryImageModel) {
                        (media1 as GalleryMediaModel.GalleryImageModel).resolution
                    } else if (media1 is GalleryMediaModel.GalleryVideoModel) {
                        (media1 as GalleryMediaModel.GalleryVideoModel).resolution
                    } else {
                        0
                    }

                    val media2Res = if (media2 is GalleryMediaModel.GalleryImageModel) {
                        (media2 as GalleryMediaModel.GalleryImageModel).resolution
                    } else if (media2 is GalleryMediaModel.GalleryVideoModel) {
                        (media2 as GalleryMediaModel.GalleryVideoModel).resolution
                    } else {
                        0
                    }

                    compareValues(media1Res, media2Res)
                }

            }

            ViewSortFieldType.FrameRate -> {
                // Only video items have a frame rate; every other item ranks as 0f and sorts ahead
                // of any video with a positive rate.
                mediaList.sortedWith { media1, media2 -> compareValues((media1 as? GalleryMediaModel.GalleryVideoModel)?.frameRate ?: 0f, (media2 as? GalleryMediaModel.GalleryVideoModel)?.frameRate ?: 0f) }
            }

            ViewSortFieldType.FrameAspect -> {
                // Video uses ratioWithRotation, which is reached inside with(GalleryMediaModel);
                // images use ratio and all other items use 0f. The two properties can give
                // different values for media of the same shape.
                mediaList.sortedWith { media1, media2 ->
                    val media1Ratio = if (media1 is GalleryMediaModel.GalleryVideoModel) {
                        with(GalleryMediaModel) { (media1 as GalleryMediaModel.GalleryVideoModel).ratioWithRotation }
                    } else if (media1 is GalleryMediaModel.GalleryImageModel) {
                        (media1 as GalleryMediaModel.GalleryImageModel).ratio
                    } else {
                        0f
                    }

                    val media2Ratio = if (media2 is GalleryMediaModel.GalleryVideoModel) {
                        with(GalleryMediaModel) { (media2 as GalleryMediaModel.GalleryVideoModel).ratioWithRotation }
                    } else if (media2 is GalleryMediaModel.GalleryImageModel) {
                        (media2 as GalleryMediaModel.GalleryImageModel).ratio
                    } else {
                        0f
                    }

                    compareValues(media1Ratio, media2Ratio)
                }
            }

            ViewSortFieldType.SampleRate -> {
                // Sample rate is read from video and audio items through sampleRateHz; every other
                // item ranks as 0.
                mediaList.sortedWith { media1, media2 ->
                    val media1SampleRate = if (media1 is GalleryMediaModel.GalleryVideoModel) {
                        (media1 as GalleryMediaModel.GalleryVideoModel).sampleRateHz
                    } else if (media1 is GalleryMediaModel.GalleryAudioModel) {
                        (media1 as GalleryMediaModel.GalleryAudioModel).sampleRateHz
                    } else {
                        0
                    }

                    val media2SampleRate = if (media2 is GalleryMediaModel.GalleryVideoModel) {
                        (media2 as GalleryMediaModel.GalleryVideoModel).sampleRateHz
                    } else if (media2 is GalleryMediaModel.GalleryAudioModel) {
                        (media2 as GalleryMediaModel.GalleryAudioModel).sampleRateHz
                    } else {
                        0
                    }

                    compareValues(media1SampleRate, media2SampleRate)
                }
            }

            else -> {
                // Any field not listed above, such as StoryblocksDisplay, falls through here, and
                // the caller gets back the same list instance in its input order.
                mediaList
            }

        }
    }

    // Mirrors the ascending branch field for field, but passes the media2 key first to each
    // compareValues call.
    ViewSortDirectionType.Descending -> {
        when (sortField) {
            ViewSortFieldType.Title -> {
                mediaList.sortedWith { media1, media2 -> compareValues(media2.title, media1.title) }
            }

            ViewSortFieldType.CreatedDate -> {
                mediaList.sortedWith { media1, media2 -> compareValues(media2.created.time, media1.created.time) }
            }

            ViewSortFieldType.ModifiedDate -> {
                mediaList.sortedWith { media1, media2 -> compareValues(media2.modified.time, media1.modified.time) }
            }

            ViewSortFieldType.Size -> {
                mediaList.sortedWith { media1, media2 -> compareValues(media2.fileSize, media1.fileSize) }
            }

            ViewSortFieldType.Color -> {
                mediaList.sortedWith { media1, media2 -> compareValues(media2.colorTag.id, media1.colorTag.id) }
            }

            ViewSortFieldType.Notes -> {
                mediaList.sortedWith { media1, media2 -> compareValues(media2.notes, media1.notes) }
            }

            ViewSortFieldType.Duration -> {
                // Same key extraction as the ascending Duration branch. Example: video 5000,
                // image, audio 2000 sorts to video, audio, image.
                mediaList.sortedWith { media1, media2 ->

                    val media1Duration = if (media1 is GalleryMediaModel.GalleryAudioModel) {
                        (media1 as GalleryMediaModel.GalleryAudioModel).duration
                    } else if (media1 is GalleryMediaModel.GalleryVideoModel) {
                        (media1 as GalleryMediaModel.GalleryVideoModel).duration
                    } else {
                        0L
                    }

                    val media2Duration = if (media2 is GalleryMediaModel.GalleryAudioModel) {
                        (media2 as GalleryMediaModel.GalleryAudioModel).duration
                    } else if (media2 is GalleryMediaModel.GalleryVideoModel) {
                        (media2 as GalleryMediaModel.GalleryVideoModel).duration
                    } else {
                        0L
                    }

                    compareValues(media2Duration, media1Duration)
                }
            }

            ViewSortFieldType.Resolution -> {
                // Same key extraction as the ascending Resolution branch, so items without a
                // resolution, such as audio, rank as 0 and sort last.
                mediaList.sortedWith { media1, media2 ->
                    val media1Res = if (media1 is GalleryMediaModel.GalleryImageModel) {
                        (media1 as GalleryMediaModel.GalleryImageModel).resolution
                    } else if (media1 is GalleryMediaModel.GalleryVideoModel) {
                        (media1 as GalleryMediaModel.GalleryVideoModel).resolution
                    } else {
                        0
                    }

                    val media2Res = if (media2 is GalleryMediaModel.GalleryImageModel) {
                        (media2 as GalleryMediaModel.GalleryImageModel).resolution
                    } else if (media2 is GalleryMediaModel.GalleryVideoModel) {
                        (media2 as GalleryMediaModel.GalleryVideoModel).resolution
                    } else {
                        0
                    }

                    compareValues(media2Res, media1Res)
                }
            }

            ViewSortFieldType.FrameRate -> {
                // Only video frame rates count; non-video items rank as 0f and sort after every
                // video with a positive rate.
                mediaList.sortedWith { media1, media2 ->
                    compareValues((media2 as? GalleryMediaModel.GalleryVideoModel)?.frameRate
                        ?: 0f, (media1 as? GalleryMediaModel.GalleryVideoModel)?.frameRate ?: 0f)
                }
            }

            ViewSortFieldType.FrameAspect -> {
                // Keeps the same video, image and fallback order as the ascending FrameAspect
                // branch, so both directions rank an item by the same key.
                mediaList.sortedWith { media1, media2 ->
                    val media1Ratio = if (media1 is GalleryMediaModel.GalleryVideoModel) {
                        with(GalleryMediaModel) { (media1 as GalleryMediaModel.GalleryVideoModel).ratioWithRotation }
                    } else if (media1 is GalleryMediaModel.GalleryImageModel) {
                        (media1 as GalleryMediaModel.GalleryImageModel).ratio
                    } else {
                        0f
                    }

                    val media2Ratio = if (media2 is GalleryMediaModel.GalleryVideoModel) {
                        with(GalleryMediaModel) { (media2 as GalleryMediaModel.GalleryVideoModel).ratioWithRotation }
                    } else if (media2 is GalleryMediaModel.GalleryImageModel) {
                        (media2 as GalleryMediaModel.GalleryImageModel).ratio
                    } else {
                        0f
                    }

                    compareValues(media2Ratio, media1Ratio)
                }
            }

            ViewSortFieldType.SampleRate -> {
                // Only video and audio items report a sample rate; the rest rank as 0 and sort
                // last here.
                mediaList.sortedWith { media1, media2 ->
                    val media1SampleRate = if (media1 is GalleryMediaModel.GalleryVideoModel) {
                        (media1 as GalleryMediaModel.GalleryVideoModel).sampleRateHz
                    } else if (media1 is GalleryMediaModel.GalleryAudioModel) {
                        (media1 as GalleryMediaModel.GalleryAudioModel).sampleRateHz
                    } else {
                        0
                    }

                    val media2SampleRate = if (media2 is GalleryMediaModel.GalleryVideoModel) {
                        (media2 as GalleryMediaModel.GalleryVideoModel).sampleRateHz
                    } else if (media2 is GalleryMediaModel.GalleryAudioModel) {
                        (media2 as GalleryMediaModel.GalleryAudioModel).sampleRateHz
                    } else {
                        0
                    }

                    compareValues(media2SampleRate, media1SampleRate)
                }
            }

            else -> {
                // Unsorted fields leave the input untouched here as well, so a descending
                // StoryblocksDisplay setting gives back the caller's list as it came in.
                mediaList
            }
        }
    }
}

/**
 * True only when both sortField and sortDirection equal that source's defaults; view type and the
 * flag defaults are not compared. Example: Title with Ascending is true for Files but false for
 * Media, whose default is CreatedDate with Descending. Every MainMediaSource branch is listed and
 * there is no else branch.
 */
fun ViewAndSortSettings.isDefaultSettingsFor(mainMediaSource: MainMediaSource) = when (mainMediaSource) {
        MainMediaSource.Media -> {
            (sortField == DEFAULT_PHOTO_FIELD) && (sortDirection == DEFAULT_PHOTO_DIRECTION)
        }

        MainMediaSource.Files -> {
            (sortField == DEFAULT_FILES_FIELD) && (sortDirection == DEFAULT_FILES_DIRECTION)
        }

        MainMediaSource.Imported -> {
            (sortField == DEFAULT_IMPORTED_FIELD) && (sortDirection == DEFAULT_IMPORTED_DIRECTION)
        }

        MainMediaSource.Titles -> {
            (sortField == DEFAULT_TITLES_FIELD) && (sortDirection == DEFAULT_TITLES_DIRECTION)
        }

        MainMediaSource.Transition -> {
            (sortField == DEFAULT_TRANSITION_FIELD) && (sortDirection == DEFAULT_TRANSITION_DIRECTION)
        }

        // Storyblocks is the only source whose default field is StoryblocksDisplay, which
        // getSortedMediaLibraryList leaves unsorted.
        MainMediaSource.Storyblocks -> {
            (sortField == DEFAULT_STORYBLOCKS_FIELD) && (sortDirection == DEFAULT_STORYBLOCKS_DIRECTION)
        }

        MainMediaSource.FrameIO -> {
            (sortField == DEFAULT_FRAMEIO_FIELD) && (sortDirection == DEFAULT_FRAMEIO_DIRECTION)
        }

        MainMediaSource.GNARBOX -> {
            (sortField == DEFAULT_GNARBOX_FIELD) && (sortDirection == DEFAULT_GNARBOX_DIRECTION)
        }

        // Through the alias chain, WD resolves to Title and Ascending, the same as Files.
        MainMediaSource.WD -> {
            (sortField == DEFAULT_WD_FIELD) && (sortDirection == DEFAULT_WD_DIRECTION)
        }
    }
