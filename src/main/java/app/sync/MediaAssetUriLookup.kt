package app.sync

import android.net.Uri

public class MediaAssetUriLookup(
    private val repository: TokenRepository,
    private val videoUri: String
) {
    public suspend fun lookUp() {
        Uri.parse(videoUri)
            .pathSegments
            .lastOrNull()
            ?.let { key ->
                // The uri ends with the created Vimeo video's id; the half-uploaded video is removed.
                repository.api.deleteVideo(key)
            }
    }
}
