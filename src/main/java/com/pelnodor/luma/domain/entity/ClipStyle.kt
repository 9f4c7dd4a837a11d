package com.pelnodor.luma.domain.entity

/** How clips are drawn on the timeline: with waveform and icon, without the waveform, or without the icon. */
sealed class ClipStyle(val id: Int) {
    object Normal : ClipStyle(0)
    object NoWaveform : ClipStyle(1)
    object NoIcon : ClipStyle(2)

    /** The settings window's clip style row shows a style by its name. */
    override fun toString(): String = javaClass.simpleName

    companion object {
        /** An unknown stored id reads as Normal. */
        fun fromId(id: Int): ClipStyle = listOf(Normal, NoWaveform, NoIcon).firstOrNull { it.id == id } ?: Normal
    }
}
