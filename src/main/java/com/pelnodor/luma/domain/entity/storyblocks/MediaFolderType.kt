package com.pelnodor.luma.domain.entity.storyblocks

/** Kinds of folder rows in the media browser. */
enum class MediaFolderType {
    Default,
    Cached,
    ValsaraRoot,
    ExternalFolder,
    RootLinkToFolder,
    AddLinkToFolder,
}
