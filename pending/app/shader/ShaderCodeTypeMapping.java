package app.shader;

import com.pelnodor.luma.domain.entity.shader.ShaderCodeTypeEntity;

import render.ShaderCodeType;

// Ordinal lookup tables used by switch statements over the two shader code type enums.
public abstract class ShaderCodeTypeMapping {
    /**
     * Indexed by an enum constant's ordinal; holds the case number a switch uses for that
     * constant, or 0 when the constant has no case. Lookups stay correct if the enum's constants
     * are reordered, because the ordinal is read at class load, not fixed in the switch.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$shader$ShaderCodeTypeEntity;
    /**
     * Same layout as the entity table, built over the rendering-side enum; the two tables give
     * matching case numbers for constants of the same name, so a switch over either type can share
     * case bodies.
     */
    public static final int[] $SwitchMap$render$ShaderCodeType;

    static {
        // Sized from the enum's current constant count, so every ordinal has a slot and a constant
        // added later reads as 0, which a switch treats as no matching case and sends to its
        // default branch.
        int[] entityOrdinals = new int[ShaderCodeTypeEntity.values().length];
        // Each assignment sits in its own try so that a constant removed from the enum throws
        // NoSuchFieldError only for that entry; the rest of the table still fills, and the class
        // still loads.
        try {
            // The numbers run from 1 upward in listing order. Changing one without changing the
            // case labels that read it would route that constant to another case.
            entityOrdinals[ShaderCodeTypeEntity.SimpleExt.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.SimpleInput.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.Background.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.Storyboard.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.ThumbBackground.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.ToneMap.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.Mix.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.ColorExt.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.ColorInput.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.Lut3DExt.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.Lut3DInput.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.StyleExt.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.StyleInput.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.StyleNoiseReductionExt.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.StyleNoiseReductionInput.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.StyleComicExt.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.StyleComicInput.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.StyleEdgeWorkExt.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.StyleEdgeWorkInput.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.StyleFalseBloomGloomPosterizeExt.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.StyleFalseBloomGloomPosterizeInput.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.StyleDotHatchCircleExt.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.StyleDotHatchCircleInput.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.BlurExt.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.BlurInput.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.BlurSharpUnsharpExt.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.BlurSharpUnsharpInput.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.BlurUnsharpOnePassExt.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.BlurUnsharpOnePassInput.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.DistortionExt.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.DistortionInput.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.DistortionPinchBulgeBumpExt.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.DistortionPinchBulgeBumpInput.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.DistortionTwirlLightTunnelExt.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.DistortionTwirlLightTunnelInput.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.DistortionHoleLensExt.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.DistortionHoleLensInput.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.KeyExt.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.KeyInput.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.TransitionVarietyExt.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.TransitionVarietyInput.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.TransitionVarietyBarSwipeExt.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.TransitionVarietyBarSwipeInput.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.TransitionVarietyZoomExt.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.TransitionVarietyZoomInput.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.TransitionVarietyBurstExt.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.TransitionVarietyBurstInput.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.TransitionWipesExt.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.TransitionWipesInput.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.TransitionPushesExt.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.TransitionPushesInput.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry is written, so code reading it through a
        // normal class-initialization path never sees a half-filled table.
        $SwitchMap$com$pelnodor$luma$domain$entity$shader$ShaderCodeTypeEntity = entityOrdinals;
        // Built independently of the first table; its length follows this enum's own constant
        // count, which need not equal the entity enum's.
        int[] typeOrdinals = new int[ShaderCodeType.values().length];
        try {
            // Numbering here mirrors the entity table: SimpleExt is 1 in both, and
            // TransitionPushesInput is 51 in both. Keeping the same number for the same name is
            // what lets a switch treat the two types alike; shifting one table alone breaks that
            // pairing.
            typeOrdinals[ShaderCodeType.SimpleExt.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.SimpleInput.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.Background.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.Storyboard.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.ThumbBackground.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.ToneMap.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.Mix.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.ColorExt.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.ColorInput.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.Lut3DExt.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.Lut3DInput.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.StyleExt.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.StyleInput.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.StyleNoiseReductionExt.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.StyleNoiseReductionInput.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.StyleComicExt.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.StyleComicInput.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.StyleEdgeWorkExt.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.StyleEdgeWorkInput.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.StyleFalseBloomGloomPosterizeExt.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.StyleFalseBloomGloomPosterizeInput.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.StyleDotHatchCircleExt.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.StyleDotHatchCircleInput.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.BlurExt.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.BlurInput.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.BlurSharpUnsharpExt.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.BlurSharpUnsharpInput.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.BlurUnsharpOnePassExt.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.BlurUnsharpOnePassInput.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.DistortionExt.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.DistortionInput.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.DistortionPinchBulgeBumpExt.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.DistortionPinchBulgeBumpInput.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.DistortionTwirlLightTunnelExt.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.DistortionTwirlLightTunnelInput.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.DistortionHoleLensExt.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.DistortionHoleLensInput.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.KeyExt.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.KeyInput.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.TransitionVarietyExt.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.TransitionVarietyInput.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.TransitionVarietyBarSwipeExt.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.TransitionVarietyBarSwipeInput.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.TransitionVarietyZoomExt.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.TransitionVarietyZoomInput.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.TransitionVarietyBurstExt.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.TransitionVarietyBurstInput.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.TransitionWipesExt.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.TransitionWipesInput.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.TransitionPushesExt.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderCodeType.TransitionPushesInput.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        // Published last, matching the entity table, so both lookup arrays are complete once
        // static initialization finishes.
        $SwitchMap$render$ShaderCodeType = typeOrdinals;
    }
}
