/*
 * Maps one category entry from JSON: its id beside a nested snippet carrying the title and
 * assignable flag.
 */
package com.pelnodor.luma.data.network.model.google.youtube

import com.google.gson.annotations.SerializedName as JsonField

data class YoutubeCategoryResponse(
    @JsonField("id")
    val id: String,
    @JsonField("snippet")
    val snippet: Snippet
) {
    data class Snippet(
        @JsonField("title")
        val title: String,
        @JsonField("assignable")
        val assignable: Boolean
    )
}
