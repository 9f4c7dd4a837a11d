/*
 * Picks one download variant, taking the highest resolution present, checking MP4 before MOV and
 * capping at 1080p unless 4K is supported; returns null if none exist.
 */
@file:JvmName("DownloadFormatsKt")

package com.pelnodor.luma.domain.entity.storyblocks.search.video.info

fun DownloadFormats.getSupportedVideoblockParams(
    isSupport4kVideo: Boolean
): VideoblocksDownloadParams? {

    val highUHDMp4Video = when (isSupport4kVideo) {
        true -> mp4?.p2160 ?: mp4?.p1080 ?: mp4?.p720 ?: mp4?.p360 ?: mp4?.p180
        false -> mp4?.p1080 ?: mp4?.p720 ?: mp4?.p360 ?: mp4?.p180
    }

    val highUHDMovVideo = when (isSupport4kVideo) {
        true -> mov?.p2160 ?: mov?.p1080 ?: mov?.p720 ?: mov?.p360 ?: mov?.p180
        false -> mov?.p1080 ?: mov?.p720 ?: mov?.p360 ?: mov?.p180
    }

    // Any MP4 variant wins over every MOV variant: an MP4 p180 beats a MOV p2160.
    return highUHDMp4Video ?: highUHDMovVideo
}
