/*
 * Builds, once at class initialization, two tables that turn an enum constant's ordinal into a
 * small case number: one for ShaderCodeTypeEntity and one for ShaderFiles. Both tables give the
 * same number to constants of the same name, from 1 for SimpleExt through 51 for
 * TransitionPushesInput, so code that switches over either enum can share one numbering. Each slot
 * is set inside its own try block, so a constant absent from the enum loaded at run time leaves
 * just that slot at 0 instead of failing the whole initializer. The class is abstract and holds
 * only static state.
 */
package app.shader;

import com.pelnodor.luma.domain.entity.shader.ShaderCodeTypeEntity;

import app.shader2.ShaderFiles;

// Ordinal lookup tables used by switch statements over the two shader code type enums.
public abstract class ShaderCodeTypeMapping {
    /**
     * Indexed by ShaderCodeTypeEntity ordinal; each element is the case number for that constant,
     * from 1 to 51, or 0 where no constant was matched. The field is final but the array elements
     * are not, so any caller can overwrite them.
     */
    public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$shader$ShaderCodeTypeEntity;
    /**
     * Filled from ShaderFiles ordinals in the second half of the initializer, using the same
     * numbers 1 to 51 as the entity table for each shared constant name.
     */
    public static final int[] $SwitchMap$render$ShaderCodeType;

    static {
        // Sized from values().length so every ordinal of the loaded enum is a valid index; Java
        // zero-fills new arrays, so any constant not listed below keeps 0. For example, if the
        // enum held 53 constants, at least two slots would stay 0.
        int[] entityOrdinals = new int[ShaderCodeTypeEntity.values().length];
        // NoSuchFieldError is thrown when the referenced constant does not exist in the enum class
        // present at run time; catching it skips only this one assignment, and the next try block
        // still runs.
        try {
            entityOrdinals[ShaderCodeTypeEntity.SimpleExt.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            entityOrdinals[ShaderCodeTypeEntity.SimpleInput.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Background, Storyboard, ThumbBackground, ToneMap and Mix take 3 to 7 with no Ext or
            // Input partner, so the even and odd split below starts after them.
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
            // From ColorExt onward the constants come in Ext and Input pairs, with Ext always
            // taking the even number and Input the next odd one: ColorExt 8 and ColorInput 9, then
            // Lut3DExt 10 and Lut3DInput 11.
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
            // The stored number is fixed by this code, not by the constant's ordinal, so
            // reordering the enum changes which slot is written but not the number a constant maps
            // to; the style pairs fill 12 through 23.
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
            // Blur pairs take 24 to 29 and distortion pairs 30 to 37, and each number is unique
            // within the table, so a reader can tell the constants apart by value alone.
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
            // The key pair is 38 and 39; the transition pairs follow from 40 to 51.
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
            // TransitionPushesInput gets 51, the largest number, and the table holds 51 nonzero
            // entries when every lookup succeeds.
            entityOrdinals[ShaderCodeTypeEntity.TransitionPushesInput.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        // The local array is published to the static field only after all 51 assignments, so the
        // field is assigned exactly once.
        $SwitchMap$com$pelnodor$luma$domain$entity$shader$ShaderCodeTypeEntity = entityOrdinals;
        // Sized from ShaderFiles, which may have a different constant count from
        // ShaderCodeTypeEntity; the two arrays are independent and indexed by the ordinals of
        // different enums.
        int[] typeOrdinals = new int[ShaderFiles.values().length];
        try {
            // Repeats the entity numbering name for name, so ShaderFiles.SimpleExt and
            // ShaderCodeTypeEntity.SimpleExt both map to 1 even if their ordinals differ, for
            // example ordinal 0 in one enum and 4 in the other.
            typeOrdinals[ShaderFiles.SimpleExt.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.SimpleInput.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.Background.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.Storyboard.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.ThumbBackground.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // ToneMap maps to 6 here as it does in the entity table; a constant missing from
            // ShaderFiles is caught the same way and leaves only its ShaderFiles slot at 0,
            // without touching the entity table.
            typeOrdinals[ShaderFiles.ToneMap.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.Mix.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.ColorExt.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.ColorInput.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.Lut3DExt.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.Lut3DInput.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.StyleExt.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.StyleInput.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            // The noise reduction, comic, edge work, posterize and dot hatch pairs repeat 14 to 23
            // exactly as above.
            typeOrdinals[ShaderFiles.StyleNoiseReductionExt.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.StyleNoiseReductionInput.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.StyleComicExt.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.StyleComicInput.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.StyleEdgeWorkExt.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.StyleEdgeWorkInput.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.StyleFalseBloomGloomPosterizeExt.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.StyleFalseBloomGloomPosterizeInput.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.StyleDotHatchCircleExt.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.StyleDotHatchCircleInput.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.BlurExt.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.BlurInput.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.BlurSharpUnsharpExt.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.BlurSharpUnsharpInput.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.BlurUnsharpOnePassExt.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.BlurUnsharpOnePassInput.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            // Distortion entries 30 to 37 match the entity table pair for pair.
            typeOrdinals[ShaderFiles.DistortionExt.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.DistortionInput.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.DistortionPinchBulgeBumpExt.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.DistortionPinchBulgeBumpInput.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.DistortionTwirlLightTunnelExt.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.DistortionTwirlLightTunnelInput.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.DistortionHoleLensExt.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.DistortionHoleLensInput.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.KeyExt.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.KeyInput.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.TransitionVarietyExt.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.TransitionVarietyInput.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.TransitionVarietyBarSwipeExt.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.TransitionVarietyBarSwipeInput.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            // The zoom pair, 44 and 45, sits between the bar swipe pair, 42 and 43, and the burst
            // pair, 46 and 47, just as in the entity table.
            typeOrdinals[ShaderFiles.TransitionVarietyZoomExt.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.TransitionVarietyZoomInput.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.TransitionVarietyBurstExt.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.TransitionVarietyBurstInput.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.TransitionWipesExt.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.TransitionWipesInput.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.TransitionPushesExt.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[ShaderFiles.TransitionPushesInput.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        // Assigned last, after the entity table, so both static fields are set once the
        // initializer completes; if any error other than NoSuchFieldError escapes, class
        // initialization fails and neither table can be read.
        $SwitchMap$render$ShaderCodeType = typeOrdinals;
    }
}
