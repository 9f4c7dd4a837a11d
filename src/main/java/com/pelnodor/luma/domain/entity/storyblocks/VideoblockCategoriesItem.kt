/*
 * Holds one category record; Gson fills each field from the JSON key in its annotation, such as
 * content_type.
 */
package com.pelnodor.luma.domain.entity.storyblocks

import com.google.gson.annotations.SerializedName

data class VideoblockCategoriesItem(
    @field:SerializedName("content_type")
    val contentType: String,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String
)
