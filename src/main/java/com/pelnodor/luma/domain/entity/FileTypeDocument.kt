package com.pelnodor.luma.domain.entity

/** The kinds of document in a media folder; type is the mime type prefix of the kind. */
enum class FileTypeDocument(val type: String) {
    VIDEO("video/"),
    IMAGE("image/"),
    AUDIO("audio/"),
    ALL_TYPE("*/*"),
}
