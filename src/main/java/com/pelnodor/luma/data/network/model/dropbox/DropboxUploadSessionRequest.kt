/*
 * Describes one step of a chunked upload session: a cursor made of the session id and the byte
 * offset, plus an optional commit that finishes the upload into a file at a path. The JSON is
 * built by hand in asJson rather than by Gson. The two create overloads pick the form: without a
 * commit for appending, with one for finishing.
 */
package com.pelnodor.luma.data.network.model.dropbox

import com.google.gson.annotations.SerializedName

data class DropboxUploadSessionRequest(
    @SerializedName("cursor") val cursor: Cursor,
    @SerializedName("commit") val commit: DropboxCreateFileRequest? = null
) {
    // Compact JSON body; the commit part is appended only when present
    val asJson: String
        get() {
            // The commit branch supplies the outer closing brace itself; for example,
            // create("abc", 10).asJson gives {"cursor": {"session_id": "abc", "offset": 10}}.
            val commitJson = if (commit != null) ",\"commit\": ${commit.asJson}}" else "}"
            return "{\"cursor\": {\"session_id\": \"${cursor.sessionId}\", \"offset\": ${cursor.offset}}" + commitJson
        }

    companion object {
        fun create(sessionId: String, offset: Long): DropboxUploadSessionRequest {
            return DropboxUploadSessionRequest(Cursor(sessionId = sessionId, offset = offset))
        }

        /**
         * The commit is given only a path; every other DropboxCreateFileRequest field keeps its
         * default.
         */
        fun create(
            sessionId: String,
            offset: Long,
            path: String
        ): DropboxUploadSessionRequest {
            return DropboxUploadSessionRequest(
                cursor = Cursor(
                    sessionId = sessionId,
                    offset = offset
                ),
                commit = DropboxCreateFileRequest(
                    path = path,
                )
            )
        }
    }

    /**
     * The offset is a Long, so file sizes beyond the Int range still fit.
     */
    data class Cursor(
        @SerializedName("session_id") val sessionId: String,
        @SerializedName("offset") val offset: Long
    )
}
