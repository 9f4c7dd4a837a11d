package com.pelnodor.luma.domain.entity

/** Basis is the main video track that the other tracks hang on. */
enum class LumaTrackType {
    Basis,
    Video,
    Audio,
}
