package app.editor2

import app.continuation.MediaLibraryInteractor
import app.media3.MediaLibraryRepositoryImpl
import com.pelnodor.luma.data.cache.dao.MediaLibraryDao

/**
 * The media library table behind the interactor, as the editor2 helpers name it
 * (AssetUpdateLambda, AudioDataUpdater): the DAO of its repository, reached the way
 * UpdateAudioExtractorType and UpdateAudioMetadata reach it (the cast throws for another
 * repository type).
 */
internal val MediaLibraryInteractor.extractorSource: MediaLibraryDao
    get() = (mediaLibraryRepo as MediaLibraryRepositoryImpl).mediaLibraryDao

/** The clip preview's ffmpeg-audio prohibition of the library file [path] (ProhibitAudioFfmpeg), as the player's marks it. */
internal suspend fun MediaLibraryInteractor.prohibitAudioFfmpeg(path: String) = extractorSource.prohibitAudioFfmpeg(path)
