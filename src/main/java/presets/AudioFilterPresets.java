/*
 * Holds a fixed catalog of audio filter presets as shared static data: one entry per plain filter
 * kind with starting values, plus many Distortion and DynamicsProcessor entries that differ only
 * in their type constant and numeric settings, then three channel Configuration entries. The
 * catalog is built once, when the class is first initialized, by joining two lists. It is exposed
 * under two names: filterPresets holds the raw list, and presets is a typed view of that same
 * object. Building it reads BandEQPresets.bands and DefaultAudioFilters.defaultEqBands, so Java
 * initializes those classes before this one finishes. Nothing here runs per call; readers only
 * take the fields.
 */
package presets;

import collections.ListUtils;

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.filters.audio.model.DuckingType;
import com.pelnodor.luma.domain.entity.filters.audio.types.BandPassAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType;
import com.pelnodor.luma.domain.entity.filters.audio.types.DelayAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.DistortionAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.DynamicsAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.GraphicEQAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.HighPassAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.HighShelfAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.LimiterAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.LowPassAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.LowShelfAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.NBandEQAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.PanAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.ParametricEQAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.PitchAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.VolumeAudioType;

import app.media2.ListFactory;
import app.audio.defaults.DefaultAudioFilters;

import java.util.ArrayList;

/**
 * Declared abstract with no constructors or methods, so it cannot be instantiated directly and
 * serves only as a holder for its two static fields. Both fields refer to one list object, and
 * that list is an ArrayList rather than a read-only view. Any add, remove or set done through
 * either name is therefore seen by every other reader of filterPresets or presets.
 */
public abstract class AudioFilterPresets {

    /**
     * ListUtils.concat receives the AudioFilter list as its first argument and the Configuration
     * list as its second. Every entry passes true as its second constructor argument and false as
     * its fourth. The first int is 0 except for Volume (1), Pan (2) and GraphicEQ (3), and Volume
     * is the only entry whose third argument is true. The declared type is a raw ArrayList, so
     * elements come out as Object until the unchecked cast in presets. This field must stay above
     * presets, because static initializers run in textual order and presets would otherwise read
     * null.
     */
    public static final ArrayList filterPresets = ListUtils.concat(
            ListFactory.listOf(new AudioFilter[]{
                    new AudioFilter.Volume(1, true, true, false, VolumeAudioType.Volume, 0),
                    new AudioFilter.Pan(2, true, false, false, PanAudioType.Pan, 50, 50),
                    new AudioFilter.BandPass(0, true, false, false, BandPassAudioType.BandPass, 5000f, 600f),
                    new AudioFilter.Delay(0, true, false, false, DelayAudioType.Delay, 50f, 1f, 50, 15000f),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Drums_BitBrush, 4.6f, 9.73f, 3, 44f, 1147f, 50, 0, 0, 65, 100, 0f, 18.11f, 0, 100, -0.9f, 45),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Drums_BufferBeats, 15.5f, 35.7f, 76, 324.5f, 303.9f, 52, 17, 0, 0, 0, 0f, 0f, 15f, 82, -0.3f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Drums_LoFi, 1.6f, 0.68f, 84, 4000f, 5000f, 50, 14, 12, 19, 0, 0f, 0.95f, 8f, 100, 20f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Multi_BrokenSpeaker, 0.1f, 0.1f, 0, 67.52f, 87.41f, 0, 54, 0, 20, 71, 0f, 14.73f, 1.0f, 100, 0.4f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Multi_CellphoneConcert, 0.1f, 1f, 0, 0.5f, 0.5f, 0, 0, 1, 86, 100, 0.41f, 4.73f, 3.38f, 53, 9.9f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Multi_Decimated1, 4.6f, 11.91f, 100, 865.5f, 1897f, 53, 99, 6, 89, 100, 0f, 2.43f, 1.0f, 58, 4.5f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Multi_Decimated2, 15.5f, 35.7f, 0, 0.5f, 0.5f, 0, 0, 61, 0, 12, 0f, 15f, 1.0f, 51, 6.5f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Multi_Decimated3, 15.5f, 35.7f, 0, 0.5f, 0.5f, 0, 0, 4, 83, 43, 0f, 4.73f, 1.0f, 40, 13.2f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Multi_Decimated4, 4.8f, 50f, 0, 3400f, 300f, 74, 0, 12, 16, 100, 0f, 0f, 0f, 0, 20f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Multi_DistortedFunk, 0.1f, 1.0f, 0, 106.7f, 711.3f, 50, 94, 0, 0, 100, 0f, 13.51f, 1.0f, 100, 7.2f, 62),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Multi_DistortedCubed, 0.1f, 0.1f, 0, 0.5f, 0.5f, 0, 0, 0, 0, 0, 0f, 0f, 20f, 100, 7.2f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Multi_DistortedSquared, 0.1f, 0.1f, 0, 0.5f, 0.5f, 0, 0, 0, 0, 0, 0f, 20f, 0f, 100, 7.2f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Multi_Echo1, 356.7f, 2.15f, 100, 0.5f, 0.5f, 0, 0, 0, 0, 0, 0f, 0f, 0f, 0, 18f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Multi_Echo2, 473.3f, 6.74f, 100, 0.5f, 0.5f, 0, 0, 0, 0, 0, 0f, 0f, 0f, 0, 3.8f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Multi_EchoTight1, 22.0f, 10.02f, 100, 0.5f, 0.5f, 0, 0, 0, 0, 0, 0f, 0f, 0f, 0, 5.8f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Multi_EchoTight2, 54.9f, 6.5f, 100, 0.5f, 0.5f, 0, 0, 0, 0, 0, 0f, 0f, 0f, 0, 7.8f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Multi_EverythingIsBroken, 0.5f, 35.7f, 100, 0.5f, 0.61f, 53, 99, 1, 69, 100, 0f, 13.65f, 16.08f, 5, 2.4f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Speech_AlienChatter, 201.8f, 7.24f, 10, 1504f, 2159f, 40, 99, 2, 76, 16, 0f, 12.16f, 17.97f, 18, 15.3f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Speech_CosmicInterference, 0.1f, 1f, 3, 3400f, 300f, 94, 100, 0, 0, 0, 0f, 0f, 0f, 0, 14.6f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Speech_GoldenPi, 15.5f, 12.24f, 22, 1618f, 3141f, 51, 90, 0, 0, 0, 0f, 0f, 0f, 0, 9.9f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Speech_RadioTower, 28.1f, 2.15f, 59, 29.56f, 87.41f, 90, 99, 39, 20, 0, 0f, 0f, 0f, 0, 13.9f, 100),
                    new AudioFilter.Distortion(0, true, false, false, DistortionAudioType.Speech_Waves, 0.1f, 0.1f, 0, 44f, 48f, 50, 100, 0, 0, 0, 0f, 0f, 0f, 0, 16.6f, 100),
                    new AudioFilter.DynamicsProcessor(0, true, false, false, DynamicsAudioType.FastAndSmooth, -35.0f, 30.0f, 1.0f, -100.0f, 0.03f, 0.03f, 0.0f),
                    new AudioFilter.DynamicsProcessor(0, true, false, false, DynamicsAudioType.Hard, -25.0f, 5.0f, 1.0f, -100.0f, 0.02f, 0.02f, 0.0f),
                    new AudioFilter.DynamicsProcessor(0, true, false, false, DynamicsAudioType.Light, -35.0f, 40.0f, 1.0f, -100.0f, 0.05f, 0.2f, 0.0f),
                    new AudioFilter.DynamicsProcessor(0, true, false, false, DynamicsAudioType.LightGate, 20.0f, 40.0f, 2.0f, -50.0f, 0.05f, 0.05f, 0.0f),
                    new AudioFilter.DynamicsProcessor(0, true, false, false, DynamicsAudioType.MediumGate, 20.0f, 40.0f, 4.0f, -50.0f, 0.05f, 0.05f, 0.0f),
                    new AudioFilter.DynamicsProcessor(0, true, false, false, DynamicsAudioType.HardGate, 20.0f, 40.0f, 50.0f, -50.0f, 0.05f, 0.05f, 0.0f),
                    new AudioFilter.HighPass(0, true, false, false, HighPassAudioType.HighPass, 6900f, 0),
                    new AudioFilter.HighShelf(0, true, false, false, HighShelfAudioType.HighShelf, 10000f, 0),
                    new AudioFilter.LowPass(0, true, false, false, LowPassAudioType.LowPass, 6900f, 0),
                    new AudioFilter.LowShelf(0, true, false, false, LowShelfAudioType.LowShelf, 80f, 0),
                    new AudioFilter.NBandEQ(0, true, false, false, NBandEQAudioType.NBandEQ, 0, BandEQPresets.bands),
                    new AudioFilter.GraphicEQ(3, true, false, false, GraphicEQAudioType.GraphicEQ, DefaultAudioFilters.defaultEqBands),
                    new AudioFilter.Pitch(0, true, false, false, PitchAudioType.Pitch, 0f, 8f, true),
                    new AudioFilter.ParametricEQ(0, true, false, false, ParametricEQAudioType.ParametricEQ, 2000f, 10f, 0),
                    new AudioFilter.Limiter(0, true, false, false, LimiterAudioType.Limiter, 0, 0.01f, 0, -0.0f)
            }),
            ListFactory.listOf(new AudioFilter.Configuration[]{
                    new AudioFilter.Configuration(0, true, false, false, 1, ChannelsType.Stereo, DuckingType.None),
                    new AudioFilter.Configuration(0, true, false, false, 1, ChannelsType.FillFromLeft, DuckingType.None),
                    new AudioFilter.Configuration(0, true, false, false, 1, ChannelsType.FillFromRight, DuckingType.None)
            })
    );


    /** The same presets, typed, under the name the presets repository reads (app.media3.PresetsRepositoryImpl). */
    @SuppressWarnings("unchecked")
    public static final java.util.List<AudioFilter> presets = (java.util.List<AudioFilter>) filterPresets;
}
