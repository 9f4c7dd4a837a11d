/*
 * Holds six ordinal-to-case tables, one each for FilterType, PlaybackSpeed, TrackSoloMode,
 * ProjectInfoState, GarvaToType and SeekDirection. The static initializer fills all of them once,
 * when the class loads. Each table has one slot per enum constant. Listed constants get case
 * numbers from 1 in the listed order, and every other slot stays 0. Several field names differ
 * from the enum they index, so choose a table by the comments below.
 */
package app.player4;

import com.pelnodor.luma.domain.entity.project.info.ProjectInfoState;
import app.clip.GarvaToType;
import app.clip.TrackSoloMode;
import app.videofilter.FilterType;
import ui.touch.SeekDirection;
import luma.media.PlaybackSpeed;

// Ordinal lookup tables used by switches over these enums.
public abstract class EnumSwitchMaps {
    /**
     * Same contents as EffectTypeSwitchMap's table: FilterType Color through User map to 1 through
     * 7.
     */
    public static final int[] $SwitchMap$effects$EffectType;
    /**
     * PlaybackSpeed: Normal is 1 and Speed2X is 2; for example, if Normal has ordinal 0, slot 0
     * holds 1 and a switch takes case 1.
     */
    public static final int[] $SwitchMap$speed$PlaybackSpeed;
    /**
     * Indexed by TrackSoloMode despite the name: Solo is 1, Hide is 2, Nothing is 3.
     */
    public static final int[] $SwitchMap$editor$TrackDisplayMode;
    /**
     * ProjectInfoState: Open is 1, Closed is 2.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$project$info$ProjectInfoState;
    /**
     * Indexed by GarvaToType: VeldaDex 1, VideoEffects 2, AudioEffects 3, SortFrameRate 4,
     * TitleSettings 5, Nothing 6.
     */
    public static final int[] $SwitchMap$editor$SettingsPanel;
    /**
     * Indexed by SeekDirection: Left is 1, Right is 2.
     */
    public static final int[] $SwitchMap$layout$Side;

    static {
        int[] iArr = new int[FilterType.values().length];
        // Each assignment sits in its own try, so a constant missing at run time leaves only its
        // own slot at 0.
        try {
            iArr[FilterType.Color.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FilterType.LUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FilterType.Style.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FilterType.Blur.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FilterType.Distortion.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FilterType.Key.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FilterType.User.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$effects$EffectType = iArr;
        int[] iArr1 = new int[PlaybackSpeed.values().length];
        try {
            iArr1[PlaybackSpeed.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr1[PlaybackSpeed.Speed2X.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$speed$PlaybackSpeed = iArr1;
        int[] iArr2 = new int[TrackSoloMode.values().length];
        try {
            iArr2[TrackSoloMode.Solo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[TrackSoloMode.Hide.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[TrackSoloMode.Nothing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$editor$TrackDisplayMode = iArr2;
        int[] iArr3 = new int[ProjectInfoState.values().length];
        try {
            iArr3[ProjectInfoState.Open.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[ProjectInfoState.Closed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$project$info$ProjectInfoState = iArr3;
        int[] iArr4 = new int[GarvaToType.values().length];
        try {
            iArr4[GarvaToType.VeldaDex.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[GarvaToType.VideoEffects.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[GarvaToType.AudioEffects.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[GarvaToType.SortFrameRate.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[GarvaToType.TitleSettings.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[GarvaToType.Nothing.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$editor$SettingsPanel = iArr4;
        int[] iArr5 = new int[SeekDirection.values().length];
        try {
            iArr5[SeekDirection.Left.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr5[SeekDirection.Right.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$layout$Side = iArr5;
    }
}
