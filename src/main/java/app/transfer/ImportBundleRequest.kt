package app.transfer

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

/** The user video filter presets an import added (ImportBundleDispatcher), for the filters pane. */
data class ImportBundleRequest(val filters: List<VideoFilter>) : TitleEvent()
