/*
 * Checks GooglePhotosMapperKt's two mapping functions in one test: three media items go through
 * mediaItemsToFileModels and two albums go through albumsToFileModels. The resulting file models
 * are then compared field by field, covering a dropped entry, a complete video and a photo whose
 * metadata does not parse.
 */
package app.mapping2

import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosAlbumDto
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosMediaItemDto
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The Google Photos listing as the import browser gets it: GooglePhotosMapperKt turns the API's media items and
 * albums into file models (items without an id dropped, video or photo from the metadata, a 100x100 thumbnail of
 * the base URL, the size parsed, a bad creation time giving no date).
 */
class GooglePhotosMapperTest {

    @Test
    fun mapsMediaItemsAndAlbumsToFileModels() {
        // The three items cover separate cases: a null id, a video with a valid ISO time and
        // numeric sizes, and a photo with no filename or base URL, "yesterday" as its time and "x"
        // as its width.
        val items = listOf(
            GooglePhotosMediaItemDto(id = null, filename = "lost.jpg"),
            GooglePhotosMediaItemDto(
                id = "V1", baseUrl = "https://photos.local/v1", filename = "clip.mp4",
                mediaMetadata = GooglePhotosMediaItemDto.MediaMetaDataDto(
                    creationTime = "2024-05-06T07:08:09Z", width = "1920", height = "1080",
                    video = GooglePhotosMediaItemDto.VideoMetaDataDto(),
                ),
            ),
            GooglePhotosMediaItemDto(
                id = "P1", description = "beach",
                mediaMetadata = GooglePhotosMediaItemDto.MediaMetaDataDto(creationTime = "yesterday", width = "x"),
            ),
        )

        // The first argument is a cache folder path; no assertion here depends on it.
        val files = GooglePhotosMapperKt.mediaItemsToFileModels("/cache/thumbs", items)

        // Three items go in and two come out, in input order, so only the item with a null id is
        // dropped.
        assertEquals(listOf("V1", "P1"), files.map { it.id })
        val video = files[0]
        assertEquals(FileType.Media.Video, video.type)
        assertEquals("clip.mp4", video.name)
        // The thumbnail URL is the base URL with "=w100-h100-c" appended.
        assertEquals("https://photos.local/v1=w100-h100-c", video.thumbnailRequest!!.url)
        assertEquals(ExportImportPath.GooglePhotos, video.source)
        assertEquals(1920, video.width)
        assertEquals(1080, video.height)
        // The modified date is the same value as the created date.
        assertEquals(video.createdDate, video.modifiedDate)
        assertTrue(video.createdDate != null)
        val photo = files[1]
        assertEquals(FileType.Media.Photo, photo.type)
        // With no filename given, the name comes from the description.
        assertEquals("beach", photo.name)
        // An item without a base URL gets no thumbnail request at all.
        assertNull(photo.thumbnailRequest)
        // A width of "x" does not parse, so it maps to null rather than failing.
        assertNull(photo.width)
        // An unparseable creation time yields a null date instead of an exception.
        assertNull(photo.createdDate)

        // The album with a null id is dropped; a writeable album allows children but still not
        // folder creation.
        val albums = GooglePhotosMapperKt.albumsToFileModels(
            listOf(GooglePhotosAlbumDto(id = "A1", title = "Trips", isWriteable = true), GooglePhotosAlbumDto(id = null)),
        )
        assertEquals(1, albums.size)
        assertEquals(FileType.Folder, albums[0].type)
        assertEquals("Trips", albums[0].name)
        assertTrue(albums[0].canAddChildren)
        assertFalse(albums[0].canCreateFolder)
    }
}
