package app.datastore.serializer

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import typeinfo.GenericTypeToken

/**
 * Subclassing keeps the generic map type, so the serializer can read the map with its value type
 * intact.
 */
class MovieSettingsMapToken :
    GenericTypeToken<Map<String, ExportSettings.MediaSettings.MovieSettings>>()
