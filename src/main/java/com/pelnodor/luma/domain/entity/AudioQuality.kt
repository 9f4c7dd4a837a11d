/*
 * Lists four export sample rates, each with an id, a rate in hertz and a label, and recommends one
 * for a project. getRecommended sums the actual durations of clips split at 48 kHz and returns
 * High only when the high-rate clips last longer; ties and projects without rated clips get
 * Standard.
 */
package com.pelnodor.luma.domain.entity

import java.io.Serializable

sealed class AudioQuality(val id: Int, val value: Int, val name: String) : Serializable {
    object Low : AudioQuality(0, 16_000, "16.0KHz")
    object Medium : AudioQuality(1, 32_000, "32.0KHz")
    object Standard : AudioQuality(2, 44_100, "44.1KHz")
    object High : AudioQuality(3, 48_000, "48.0KHz")

    companion object {
        fun getValues(): List<AudioQuality> = listOf(
            Low,
            Medium,
            Standard,
            High
        )

        @get:JvmName("getValuesList")
        val values: List<AudioQuality> get() = getValues()

        fun getRecommended(forProject: Project): AudioQuality {
            var highQualityDuration = 0L
            var standardQualityDuration = 0L

            forProject.allClips
                .forEach {
                    // Clips with no known sample rate add to neither total.
                    val sampleRateHzOrNull = it.sampleRateHzOrNull ?: return@forEach
                    when {
                        sampleRateHzOrNull >= High.value -> highQualityDuration += it.actualDuration
                        else -> standardQualityDuration += it.actualDuration
                    }
                }

            return if(highQualityDuration > standardQualityDuration) High else Standard
        }
    }
}
