package com.pelnodor.luma.domain.entity

/**
 * An [AudioTrackItem] under the names MediaInfoReader gives its fields: [id] is the track index,
 * [mime] the codec, [extractorType] the extractor; [isQualityPlanEnabled] is what
 * isFfmpegAudioProhibited holds. (Parameters start with the mime so that this differs from the
 * constructor; callers name every argument.)
 */
fun AudioTrackItem(
    mime: String,
    id: Int,
    channelCount: Int,
    sampleRateHz: Int,
    language: String,
    pcmEncoding: Int,
    extractorType: DomainExtractorType?,
    isQualityPlanEnabled: Boolean,
): AudioTrackItem =
    AudioTrackItem(id, mime, channelCount, sampleRateHz, language, pcmEncoding, extractorType, isQualityPlanEnabled)
