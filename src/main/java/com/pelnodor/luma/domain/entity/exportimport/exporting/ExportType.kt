/*
 * Gives every export kind a fixed Int id and turns ids back into kinds. Media exports (ids 1 and
 * 2) and preset exports (ids 6 to 11) sit under their own sealed subclasses, so a when over
 * ExportAsMedia or ExportAsPreset covers the whole group; the other kinds extend ExportType
 * directly. Each kind is a data object, so there is one instance per kind, and getById returns
 * that same instance for its id.
 */
package com.pelnodor.luma.domain.entity.exportimport.exporting

/**
 * What an export writes. The id is stored with export destinations and saved export states, so
 * ids must stay unique and unchanged.
 */
sealed class ExportType(val id: Int) {
    sealed class ExportAsMedia(id: Int) : ExportType(id) {
        data object Movie : ExportAsMedia(1)
        data object AudioOnly : ExportAsMedia(2)
    }

    data object Snapshot : ExportType(3)
    data object LumaFusionProjectPackage : ExportType(4)
    data object XmlProjectPackage : ExportType(5)

    sealed class ExportAsPreset(id: Int) : ExportType(id) {
        data object VideoEffectPreset : ExportAsPreset(6)
        data object AudioEffectPreset : ExportAsPreset(7)
        data object VeldaDexEffectPreset : ExportAsPreset(8)
        data object Lut : ExportAsPreset(9)
        data object TitlePreset : ExportAsPreset(10)
        data object TitleStylePreset : ExportAsPreset(11)
    }

    data object SupportProjectUpload : ExportType(12)

    companion object {
        /**
         * The inverse of id for the twelve kinds, e.g. 9 gives ExportAsPreset.Lut; 0, 13 or any
         * other number throws.
         */
        @JvmStatic
        fun getById(id: Int): ExportType = when (id) {
            1 -> ExportAsMedia.Movie
            2 -> ExportAsMedia.AudioOnly
            3 -> Snapshot
            4 -> LumaFusionProjectPackage
            5 -> XmlProjectPackage
            6 -> ExportAsPreset.VideoEffectPreset
            7 -> ExportAsPreset.AudioEffectPreset
            8 -> ExportAsPreset.VeldaDexEffectPreset
            9 -> ExportAsPreset.Lut
            10 -> ExportAsPreset.TitlePreset
            11 -> ExportAsPreset.TitleStylePreset
            12 -> SupportProjectUpload
            else -> throw IllegalArgumentException("Invalid ExportType#id!")
        }
    }
}
