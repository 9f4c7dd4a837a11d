package com.pelnodor.luma.domain.entity.warning

/** Where the missing media of a project lives, or that none is missing. */
enum class MissingMediaType {
    AllMediaExists,
    Device,
    External,
}
