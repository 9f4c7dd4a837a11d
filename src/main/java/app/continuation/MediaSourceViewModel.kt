package app.continuation

import android.content.Context
import app.media3.ViewStrings
import app.presentation.StringResolver
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource

/** The view model CacheMappingCollector kind 7 names a selected source's title with: its context. */
class MediaSourceViewModel(val context: Context)

/** A source's title read through [context] (the titles of [getMediaSourceTitle] for a ResourceRepository). */
fun MainMediaSource.getMediaSourceTitle(context: Context): String =
    getMediaSourceTitle(ViewStrings(StringResolver(context)))
