package com.pelnodor.luma.domain.entity.filters.audio.types

/** The preset of the distortion unit; its name is the filter's key name. */
enum class DistortionAudioType {
    Drums_BitBrush,
    Drums_BufferBeats,
    Drums_LoFi,
    Multi_BrokenSpeaker,
    Multi_CellphoneConcert,
    Multi_Decimated1,
    Multi_Decimated2,
    Multi_Decimated3,
    Multi_Decimated4,
    Multi_DistortedCubed,
    Multi_DistortedFunk,
    Multi_DistortedSquared,
    Multi_Echo1,
    Multi_Echo2,
    Multi_EchoTight1,
    Multi_EchoTight2,
    Multi_EverythingIsBroken,
    Speech_AlienChatter,
    Speech_CosmicInterference,
    Speech_GoldenPi,
    Speech_RadioTower,
    Speech_Waves;

    /** The number the project file stores for this value: its position in the list. */
    val id: Int
        get() = ordinal
}
