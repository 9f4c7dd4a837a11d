/*
 * Builds, once when the class is loaded, two int tables that turn an enum constant's ordinal into
 * a fixed case number, so a switch can branch on table[value.ordinal()] and does not depend on
 * where the constant sits in its enum. The first table gives 121 VideoFilterType constants the
 * numbers 1 to 121 in the order listed, and the second gives two FrameSource constants 1 and 2.
 * Each table is filled completely in a local array before it is stored in its public field. Any
 * constant that is not listed keeps the default 0, which matches none of the numbered cases.
 */
package app.filter3;

import app.filter.VideoFilterType;
import app.gl.FrameSource;

// Ordinal lookup tables used by switch statements over the effect and texture source enums.
public abstract class EffectOrdinalMap {
    /**
     * Indexed by VideoFilterType ordinal, whatever the field name says. For example, if
     * Style_Bloom had ordinal 40, slot 40 would hold 38, so a switch on Style_Bloom reaches the
     * case numbered 38 even if the constant moves within the enum.
     */
    public static final int[] $SwitchMap$je$EffectKind;
    /**
     * Indexed by FrameSource ordinal: Ext reads 1, Input reads 2 and any other FrameSource
     * constant reads 0.
     */
    public static final int[] $SwitchMap$ve$TextureSource;

    static {
        // Sizing from values().length keeps every ordinal of the loaded enum in range, including
        // constants not listed below, whose slots stay 0.
        int[] effectMap = new int[VideoFilterType.values().length];
        // Each assignment has its own try, so a constant missing from the loaded VideoFilterType
        // raises NoSuchFieldError only for that entry; the entry is skipped and left 0, and the
        // remaining entries and the class initialisation still complete.
        try {
            // Nothing takes case 1, and the numbering then runs without gaps to 121, so each
            // listed constant gets a distinct number.
            effectMap[VideoFilterType.Nothing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // The slide transitions fill 2 to 19 as start/end pairs, each start even and its end
            // the next odd number: UpLeft start is 2 and end is 3, and DownRight start is 18 and
            // end is 19.
            effectMap[VideoFilterType.Transition_Slides_UpLeft_start.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_UpLeft_end.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_Up_start.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_Up_end.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_UpRight_start.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_UpRight_end.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_Left_start.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_Left_end.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // CrossZoom takes 10 and 11 between Left and Right; the case numbers follow only this
            // listing order and not any grouping by direction.
            effectMap[VideoFilterType.Transition_Slides_CrossZoom_start.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_CrossZoom_end.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_Right_start.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_Right_end.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_DownLeft_start.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_DownLeft_end.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_Down_start.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_Down_end.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_DownRight_start.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Slides_DownRight_end.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            // Background is 20 and ThumbBackground is 21; the non-transition filters that follow
            // occupy 22 to 77 before the transition pairs resume.
            effectMap[VideoFilterType.Background.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.ThumbBackground.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.ToneMapFilter.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            // Each number is written as a literal, so deleting or reordering a line here does not
            // renumber the others; the case labels in any switch that reads this table have to be
            // changed to match.
            effectMap[VideoFilterType.ScaleResolution.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.ColorFilter.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Color_Levels.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.LutFilter.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            // The Style entries span 27 to 45; Noise_Reduction_For_Comic at 32 sits among them
            // with its own number, separate from Style_Comic at 33.
            effectMap[VideoFilterType.Style_NewFor17_Thermal.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_NewFor17_XRay.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_NewFor17_ColorEdges.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_Vignettes.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_Invert.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Noise_Reduction_For_Comic.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_Comic.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_EdgeWork.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_EdgeWork2.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_EdgeWork2_Thumbs.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_FalseColor.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_Bloom.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            // One-pass variants get their own numbers, such as Style_Bloom 38 and
            // Style_Bloom_One_Pass 39, so the two reach the same code only if a switch lists both
            // labels.
            effectMap[VideoFilterType.Style_Bloom_One_Pass.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_Gloom.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_Gloom_One_Pass.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_Posterize.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_DotScreen.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_HatchScreen.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Style_CircleScreen.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            // Blur entries take 46 to 54, and the horizontal and vertical passes are numbered
            // separately: 46 and 47 for Gaussian blur, 50 and 51 for box blur.
            effectMap[VideoFilterType.Blur_GaussianBlur_horizontal.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Blur_GaussianBlur_vertical.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Blur_MotionBlur.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Blur_ZoomBlur.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Blur_BoxBlur_horizontal.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Blur_BoxBlur_vertical.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Blur_Sharpen.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Blur_UnsharpMask.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Blur_UnsharpMask_One_Pass.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            // The distortion entries take 55 to 67, one number per effect with no start/end
            // pairing.
            effectMap[VideoFilterType.Distortion_Crystallize.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Distortion_OpArtTiles.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Distortion_Kaleidoscope.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Distortion_Pointillize.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Distortion_Pixellate.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Distortion_HexPixellate.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Distortion_Pinch.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Distortion_Bulge.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Distortion_Bump.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Distortion_LightTunnel.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Distortion_Twirl.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Distortion_Hole.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Distortion_Lens.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            // Keying entries take 68 to 77: the chroma key variants 68 to 72 and the luma key
            // variants 73 to 77, with the thumbnail, mask and erosion variants each numbered apart
            // from their base key.
            effectMap[VideoFilterType.Key_ChromaKey.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Key_ChromaKey_Thumbs.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Key_ChromaKeyIncrustation.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Key_ChromaKeyHorizontalErosion.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Key_ChromaKeyVerticalErosion.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Key_LumaKey.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Key_LumaKey_Thumbs.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Key_LumaKeyMask.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Key_LumaKeyHorizontalErosion.ordinal()] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Key_LumaKeyVerticalErosion.ordinal()] = 77;
        } catch (NoSuchFieldError e) {}
        try {
            // Variety transitions resume the start/end pairing from 78 to 95, start even and end
            // odd, such as CrossDissolve at 78 and 79 and Burst at 94 and 95.
            effectMap[VideoFilterType.Transition_Variety_CrossDissolve_start.ordinal()] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_CrossDissolve_end.ordinal()] = 79;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_Dip_start.ordinal()] = 80;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_Dip_end.ordinal()] = 81;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_VideoCutAudioCross_start.ordinal()] = 82;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_VideoCutAudioCross_end.ordinal()] = 83;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_Flash_start.ordinal()] = 84;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_Flash_end.ordinal()] = 85;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_Grow_start.ordinal()] = 86;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_Grow_end.ordinal()] = 87;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_Shrink_start.ordinal()] = 88;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_Shrink_end.ordinal()] = 89;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_BarSwipe_start.ordinal()] = 90;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_BarSwipe_end.ordinal()] = 91;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_ZoomBlur_start.ordinal()] = 92;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_ZoomBlur_end.ordinal()] = 93;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_Burst_start.ordinal()] = 94;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Variety_Burst_end.ordinal()] = 95;
        } catch (NoSuchFieldError e) {}
        try {
            // Wipe transitions take 96 to 113 in the same even-start, odd-end pattern; Spin at 104
            // and 105 sits between Left and Right.
            effectMap[VideoFilterType.Transition_Wipes_UpLeft_start.ordinal()] = 96;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_UpLeft_end.ordinal()] = 97;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_Up_start.ordinal()] = 98;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_Up_end.ordinal()] = 99;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_UpRight_start.ordinal()] = 100;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_UpRight_end.ordinal()] = 101;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_Left_start.ordinal()] = 102;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_Left_end.ordinal()] = 103;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_Spin_start.ordinal()] = 104;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_Spin_end.ordinal()] = 105;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_Right_start.ordinal()] = 106;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_Right_end.ordinal()] = 107;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_DownLeft_start.ordinal()] = 108;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_DownLeft_end.ordinal()] = 109;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_Down_start.ordinal()] = 110;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_Down_end.ordinal()] = 111;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_DownRight_start.ordinal()] = 112;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Wipes_DownRight_end.ordinal()] = 113;
        } catch (NoSuchFieldError e) {}
        try {
            // Push transitions close the table at 114 to 121 with four directions;
            // Pushes_Right_end at 121 is the highest number and equals the count of listed
            // constants.
            effectMap[VideoFilterType.Transition_Pushes_Up_start.ordinal()] = 114;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Pushes_Up_end.ordinal()] = 115;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Pushes_Left_start.ordinal()] = 116;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Pushes_Left_end.ordinal()] = 117;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Pushes_Down_start.ordinal()] = 118;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Pushes_Down_end.ordinal()] = 119;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Pushes_Right_start.ordinal()] = 120;
        } catch (NoSuchFieldError e) {}
        try {
            effectMap[VideoFilterType.Transition_Pushes_Right_end.ordinal()] = 121;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all 121 entries are written, so the array reached
        // through this field is never partly filled.
        $SwitchMap$je$EffectKind = effectMap;
        // The FrameSource table follows the same rules: it is sized from values().length, each
        // entry has its own try, and unlisted constants read 0.
        int[] sourceMap = new int[FrameSource.values().length];
        try {
            // Ext is case 1 and Input is case 2; a lookup for any other FrameSource constant gives
            // 0 and matches neither numbered case.
            sourceMap[FrameSource.Ext.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[FrameSource.Input.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ve$TextureSource = sourceMap;
    }
}
