/*
 * Gson type token that keeps the full generic type, a map from String keys to MovieSettings.
 */
package app.datastore.serializer

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.google.gson.reflect.TypeToken as GenericTypeToken

class MovieSettingsMapToken :
    GenericTypeToken<Map<String, ExportSettings.MediaSettings.MovieSettings>>()
