package app.player4;

import com.pelnodor.luma.domain.entity.project.info.ProjectInfoState;
import editor.SettingsPanel;
import editor.TrackDisplayMode;
import effects.EffectType;
import layout.Side;
import luma.media.PlaybackSpeed;

// Ordinal lookup tables used by switches over these enums.
public abstract class EnumSwitchMaps {
    /**
     * Each table maps an enum ordinal to a case number starting at 1. Slots left at 0 go to a
     * switch's default branch.
     */
    public static final int[] $SwitchMap$effects$EffectType;
    public static final int[] $SwitchMap$speed$PlaybackSpeed;
    public static final int[] $SwitchMap$editor$TrackDisplayMode;
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$project$info$ProjectInfoState;
    public static final int[] $SwitchMap$editor$SettingsPanel;
    public static final int[] $SwitchMap$layout$Side;

    static {
        // Each store is wrapped in its own try, so a constant missing from the runtime enum leaves
        // only its slot at 0 while the other slots are still filled.
        int[] iArr = new int[EffectType.values().length];
        try {
            iArr[EffectType.Color.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EffectType.LUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EffectType.Style.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EffectType.Blur.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EffectType.Distortion.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EffectType.Key.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EffectType.User.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The case numbers follow the order of the stores, for example Color is 1 and User is 7;
        // reordering them changes which case each switch runs.
        $SwitchMap$effects$EffectType = iArr;
        // With only Normal and Speed2X mapped, any other speed value falls through to default.
        int[] iArr1 = new int[PlaybackSpeed.values().length];
        try {
            iArr1[PlaybackSpeed.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr1[PlaybackSpeed.Speed2X.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$speed$PlaybackSpeed = iArr1;
        int[] iArr2 = new int[TrackDisplayMode.values().length];
        try {
            iArr2[TrackDisplayMode.Solo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[TrackDisplayMode.Hide.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[TrackDisplayMode.Nothing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$editor$TrackDisplayMode = iArr2;
        // Only Open and Closed are mapped; other states reach the default branch.
        int[] iArr3 = new int[ProjectInfoState.values().length];
        try {
            iArr3[ProjectInfoState.Open.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[ProjectInfoState.Closed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelnodor$luma$domain$entity$project$info$ProjectInfoState = iArr3;
        // Nothing gets its own case 6, so it does not reach the default branch.
        int[] iArr4 = new int[SettingsPanel.values().length];
        try {
            iArr4[SettingsPanel.VeldaDex.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[SettingsPanel.VideoEffects.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[SettingsPanel.AudioEffects.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[SettingsPanel.SortFrameRate.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[SettingsPanel.TitleSettings.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[SettingsPanel.Nothing.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$editor$SettingsPanel = iArr4;
        int[] iArr5 = new int[Side.values().length];
        try {
            iArr5[Side.Left.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr5[Side.Right.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$layout$Side = iArr5;
    }
}
