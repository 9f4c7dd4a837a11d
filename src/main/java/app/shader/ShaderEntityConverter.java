/*
 * Translates shader code maps between the domain form (ShaderCodeTypeEntity keys, ShaderPairEntity
 * values) and the library form (ShaderFiles keys, ShaderPair values), in both directions. Each
 * method walks the input entries in iteration order, maps each key through a switch of 51
 * constants that share their names across the two enums, and rebuilds the value from its vertex
 * and fragment shader code. The results go into a new LinkedHashMap, so the output keeps the input
 * order. Since every case yields a distinct constant, the output has as many entries as the input.
 */
package app.shader;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.shader.ShaderCodeTypeEntity;
import com.pelnodor.luma.domain.entity.shader.ShaderPairEntity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.filters.animation.CommonUtils;

import app.shader2.ShaderFiles;
import app.shader2.ShaderPair;

public final class ShaderEntityConverter {

    /**
     * Both mappers are required by the constructor but are only touched through getClass() in the
     * conversions; the key and value mapping is written inline below, so the behaviour of these
     * mapper classes does not affect the output here.
     */
    public final ShaderCodeTypeMapper shaderCodeTypeMapper;
    public final ShaderPairMapper shaderPairMapper;

    public ShaderEntityConverter(
        ShaderCodeTypeMapper shaderCodeTypeMapper,
        ShaderPairMapper shaderPairMapper
    ) {
        Intrinsics.checkNotNullParameter(shaderCodeTypeMapper, "shaderCodeTypeMapper");
        Intrinsics.checkNotNullParameter(shaderPairMapper, "shaderPairMapper");
        this.shaderCodeTypeMapper = shaderCodeTypeMapper;
        this.shaderPairMapper = shaderPairMapper;
    }

    /**
     * Converts domain entries to library entries. Example: {ShaderCodeTypeEntity.BlurExt →
     * ShaderPairEntity(v, f)} yields {ShaderFiles.BlurExt → ShaderPair(v, f)}. A null map is
     * rejected by the check below, and an empty map yields an empty LinkedHashMap.
     */
    public LinkedHashMap toLibraryPairs(Map what) {
        Intrinsics.checkNotNullParameter(what, "what");
        LinkedHashMap result = new LinkedHashMap();
        // The raw entry set is cast without checking, and keys and values are cast one entry at a
        // time; a map holding other types fails with ClassCastException at the first bad entry,
        // and the partly filled result is discarded.
        for (Map.Entry map : (Set<Map.Entry>) what.entrySet()) {
            Object key = map.getKey();
            ShaderCodeTypeEntity keyType = (ShaderCodeTypeEntity) key;
            shaderCodeTypeMapper.getClass();
            // A null key fails at this check, before the switch could throw a NullPointerException
            // on it.
            Intrinsics.checkNotNullParameter(keyType, "what");
            ShaderFiles mapped;
            // Every case maps to the ShaderFiles constant with the same name, so the order of the
            // cases carries no meaning, and a missing case only shows up at run time through the
            // default branch.
            switch (keyType) {
                // Simple is the only Ext/Input pair among the first seven cases; Background,
                // Storyboard, ThumbBackground, ToneMap and Mix that follow are single constants
                // with no split.
                case SimpleExt:
                    mapped = ShaderFiles.SimpleExt;
                    break;

                case SimpleInput:
                    mapped = ShaderFiles.SimpleInput;
                    break;

                case Background:
                    mapped = ShaderFiles.Background;
                    break;

                case Storyboard:
                    mapped = ShaderFiles.Storyboard;
                    break;

                case ThumbBackground:
                    mapped = ShaderFiles.ThumbBackground;
                    break;

                case ToneMap:
                    mapped = ShaderFiles.ToneMap;
                    break;

                case Mix:
                    mapped = ShaderFiles.Mix;
                    break;

                // From Color onward, every effect family is listed as an Ext case followed by its
                // Input case; adding a family means adding both constants here and in
                // toEntityPairs, or one direction will throw.
                case ColorExt:
                    mapped = ShaderFiles.ColorExt;
                    break;

                case ColorInput:
                    mapped = ShaderFiles.ColorInput;
                    break;

                case Lut3DExt:
                    mapped = ShaderFiles.Lut3DExt;
                    break;

                case Lut3DInput:
                    mapped = ShaderFiles.Lut3DInput;
                    break;

                // The Style group is the base Style pair plus five named variants, twelve cases in
                // all, each variant again split into Ext and Input.
                case StyleExt:
                    mapped = ShaderFiles.StyleExt;
                    break;

                case StyleInput:
                    mapped = ShaderFiles.StyleInput;
                    break;

                case StyleNoiseReductionExt:
                    mapped = ShaderFiles.StyleNoiseReductionExt;
                    break;

                case StyleNoiseReductionInput:
                    mapped = ShaderFiles.StyleNoiseReductionInput;
                    break;

                case StyleComicExt:
                    mapped = ShaderFiles.StyleComicExt;
                    break;

                case StyleComicInput:
                    mapped = ShaderFiles.StyleComicInput;
                    break;

                case StyleEdgeWorkExt:
                    mapped = ShaderFiles.StyleEdgeWorkExt;
                    break;

                case StyleEdgeWorkInput:
                    mapped = ShaderFiles.StyleEdgeWorkInput;
                    break;

                case StyleFalseBloomGloomPosterizeExt:
                    mapped = ShaderFiles.StyleFalseBloomGloomPosterizeExt;
                    break;

                case StyleFalseBloomGloomPosterizeInput:
                    mapped = ShaderFiles.StyleFalseBloomGloomPosterizeInput;
                    break;

                case StyleDotHatchCircleExt:
                    mapped = ShaderFiles.StyleDotHatchCircleExt;
                    break;

                case StyleDotHatchCircleInput:
                    mapped = ShaderFiles.StyleDotHatchCircleInput;
                    break;

                // The Blur group has three pairs: the base one, SharpUnsharp and UnsharpOnePass.
                case BlurExt:
                    mapped = ShaderFiles.BlurExt;
                    break;

                case BlurInput:
                    mapped = ShaderFiles.BlurInput;
                    break;

                case BlurSharpUnsharpExt:
                    mapped = ShaderFiles.BlurSharpUnsharpExt;
                    break;

                case BlurSharpUnsharpInput:
                    mapped = ShaderFiles.BlurSharpUnsharpInput;
                    break;

                case BlurUnsharpOnePassExt:
                    mapped = ShaderFiles.BlurUnsharpOnePassExt;
                    break;

                case BlurUnsharpOnePassInput:
                    mapped = ShaderFiles.BlurUnsharpOnePassInput;
                    break;

                // The Distortion group has four pairs: the base one, PinchBulgeBump,
                // TwirlLightTunnel and HoleLens.
                case DistortionExt:
                    mapped = ShaderFiles.DistortionExt;
                    break;

                case DistortionInput:
                    mapped = ShaderFiles.DistortionInput;
                    break;

                case DistortionPinchBulgeBumpExt:
                    mapped = ShaderFiles.DistortionPinchBulgeBumpExt;
                    break;

                case DistortionPinchBulgeBumpInput:
                    mapped = ShaderFiles.DistortionPinchBulgeBumpInput;
                    break;

                case DistortionTwirlLightTunnelExt:
                    mapped = ShaderFiles.DistortionTwirlLightTunnelExt;
                    break;

                case DistortionTwirlLightTunnelInput:
                    mapped = ShaderFiles.DistortionTwirlLightTunnelInput;
                    break;

                case DistortionHoleLensExt:
                    mapped = ShaderFiles.DistortionHoleLensExt;
                    break;

                case DistortionHoleLensInput:
                    mapped = ShaderFiles.DistortionHoleLensInput;
                    break;

                // Key has only its base pair and no named variants.
                case KeyExt:
                    mapped = ShaderFiles.KeyExt;
                    break;

                case KeyInput:
                    mapped = ShaderFiles.KeyInput;
                    break;

                // The transitions close the switch: Variety with BarSwipe, Zoom and Burst, then
                // Wipes and Pushes, twelve cases together.
                case TransitionVarietyExt:
                    mapped = ShaderFiles.TransitionVarietyExt;
                    break;

                case TransitionVarietyInput:
                    mapped = ShaderFiles.TransitionVarietyInput;
                    break;

                case TransitionVarietyBarSwipeExt:
                    mapped = ShaderFiles.TransitionVarietyBarSwipeExt;
                    break;

                case TransitionVarietyBarSwipeInput:
                    mapped = ShaderFiles.TransitionVarietyBarSwipeInput;
                    break;

                case TransitionVarietyZoomExt:
                    mapped = ShaderFiles.TransitionVarietyZoomExt;
                    break;

                case TransitionVarietyZoomInput:
                    mapped = ShaderFiles.TransitionVarietyZoomInput;
                    break;

                case TransitionVarietyBurstExt:
                    mapped = ShaderFiles.TransitionVarietyBurstExt;
                    break;

                case TransitionVarietyBurstInput:
                    mapped = ShaderFiles.TransitionVarietyBurstInput;
                    break;

                case TransitionWipesExt:
                    mapped = ShaderFiles.TransitionWipesExt;
                    break;

                case TransitionWipesInput:
                    mapped = ShaderFiles.TransitionWipesInput;
                    break;

                case TransitionPushesExt:
                    mapped = ShaderFiles.TransitionPushesExt;
                    break;

                case TransitionPushesInput:
                    mapped = ShaderFiles.TransitionPushesInput;
                    break;

                // This branch is reached only by a ShaderCodeTypeEntity constant not listed above;
                // the conversion then stops with NoWhenBranchMatchedException and returns nothing.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The result map is raw, so both the key and the value are stored as plain Object.
            Object mappedKey = mapped;
            Object value = map.getValue();
            // A value of any other type throws ClassCastException here, after its key has already
            // been mapped.
            ShaderPairEntity pair = (ShaderPairEntity) value;
            shaderPairMapper.getClass();
            // A null value fails here, so the result never holds a null pair.
            Intrinsics.checkNotNullParameter(pair, "what");
            // Builds a new ShaderPair holding the entity's vertex and fragment strings in that
            // order; swapping the arguments would silently swap the two shader stages.
            ShaderPair mappedPair = new ShaderPair(pair.getVertexShaderCode(), pair.getFragmentShaderCode());
            // Distinct input keys map to distinct constants, so this put never overwrites an
            // earlier entry.
            result.put(mappedKey, mappedPair);
        }
        // The caller gets a fresh map; later changes to it do not touch the input map.
        return result;
    }

    /**
     * The reverse of toLibraryPairs: {ShaderFiles.BlurExt → ShaderPair(v, f)} yields
     * {ShaderCodeTypeEntity.BlurExt → ShaderPairEntity(v, f)}, so running both conversions in turn
     * gives back equal keys in the same order.
     */
    public LinkedHashMap toEntityPairs(Map what) {
        Object entityPair;
        Intrinsics.checkNotNullParameter(what, "what");
        LinkedHashMap result = new LinkedHashMap();
        for (Map.Entry map : (Set<Map.Entry>) what.entrySet()) {
            Object key = map.getKey();
            // A key that is not a ShaderFiles constant throws ClassCastException here.
            ShaderFiles keyType = (ShaderFiles) key;
            shaderCodeTypeMapper.getClass();
            // As in toLibraryPairs, a null key is rejected before the switch.
            Intrinsics.checkNotNullParameter(keyType, "what");
            ShaderCodeTypeEntity mapped;
            // Mirrors the switch in toLibraryPairs case for case; any constant added to one enum
            // needs a case in both switches.
            switch (keyType) {
                // The groups appear in the same order as above: Simple, the five single constants,
                // then Color, Lut3D, Style, Blur, Distortion, Key and the transitions.
                case SimpleExt:
                    mapped = ShaderCodeTypeEntity.SimpleExt;
                    break;

                case SimpleInput:
                    mapped = ShaderCodeTypeEntity.SimpleInput;
                    break;

                case Background:
                    mapped = ShaderCodeTypeEntity.Background;
                    break;

                case Storyboard:
                    mapped = ShaderCodeTypeEntity.Storyboard;
                    break;

                case ThumbBackground:
                    mapped = ShaderCodeTypeEntity.ThumbBackground;
                    break;

                case ToneMap:
                    mapped = ShaderCodeTypeEntity.ToneMap;
                    break;

                case Mix:
                    mapped = ShaderCodeTypeEntity.Mix;
                    break;

                case ColorExt:
                    mapped = ShaderCodeTypeEntity.ColorExt;
                    break;

                case ColorInput:
                    mapped = ShaderCodeTypeEntity.ColorInput;
                    break;

                case Lut3DExt:
                    mapped = ShaderCodeTypeEntity.Lut3DExt;
                    break;

                case Lut3DInput:
                    mapped = ShaderCodeTypeEntity.Lut3DInput;
                    break;

                // The twelve Style cases map by name, just like their counterparts in the other
                // direction.
                case StyleExt:
                    mapped = ShaderCodeTypeEntity.StyleExt;
                    break;

                case StyleInput:
                    mapped = ShaderCodeTypeEntity.StyleInput;
                    break;

                case StyleNoiseReductionExt:
                    mapped = ShaderCodeTypeEntity.StyleNoiseReductionExt;
                    break;

                case StyleNoiseReductionInput:
                    mapped = ShaderCodeTypeEntity.StyleNoiseReductionInput;
                    break;

                case StyleComicExt:
                    mapped = ShaderCodeTypeEntity.StyleComicExt;
                    break;

                case StyleComicInput:
                    mapped = ShaderCodeTypeEntity.StyleComicInput;
                    break;

                case StyleEdgeWorkExt:
                    mapped = ShaderCodeTypeEntity.StyleEdgeWorkExt;
                    break;

                case StyleEdgeWorkInput:
                    mapped = ShaderCodeTypeEntity.StyleEdgeWorkInput;
                    break;

                case StyleFalseBloomGloomPosterizeExt:
                    mapped = ShaderCodeTypeEntity.StyleFalseBloomGloomPosterizeExt;
                    break;

                case StyleFalseBloomGloomPosterizeInput:
                    mapped = ShaderCodeTypeEntity.StyleFalseBloomGloomPosterizeInput;
                    break;

                case StyleDotHatchCircleExt:
                    mapped = ShaderCodeTypeEntity.StyleDotHatchCircleExt;
                    break;

                case StyleDotHatchCircleInput:
                    mapped = ShaderCodeTypeEntity.StyleDotHatchCircleInput;
                    break;

                // The six Blur cases and then the eight Distortion cases follow, each Ext directly
                // before its Input.
                case BlurExt:
                    mapped = ShaderCodeTypeEntity.BlurExt;
                    break;

                case BlurInput:
                    mapped = ShaderCodeTypeEntity.BlurInput;
                    break;

                case BlurSharpUnsharpExt:
                    mapped = ShaderCodeTypeEntity.BlurSharpUnsharpExt;
                    break;

                case BlurSharpUnsharpInput:
                    mapped = ShaderCodeTypeEntity.BlurSharpUnsharpInput;
                    break;

                case BlurUnsharpOnePassExt:
                    mapped = ShaderCodeTypeEntity.BlurUnsharpOnePassExt;
                    break;

                case BlurUnsharpOnePassInput:
                    mapped = ShaderCodeTypeEntity.BlurUnsharpOnePassInput;
                    break;

                case DistortionExt:
                    mapped = ShaderCodeTypeEntity.DistortionExt;
                    break;

                case DistortionInput:
                    mapped = ShaderCodeTypeEntity.DistortionInput;
                    break;

                case DistortionPinchBulgeBumpExt:
                    mapped = ShaderCodeTypeEntity.DistortionPinchBulgeBumpExt;
                    break;

                case DistortionPinchBulgeBumpInput:
                    mapped = ShaderCodeTypeEntity.DistortionPinchBulgeBumpInput;
                    break;

                case DistortionTwirlLightTunnelExt:
                    mapped = ShaderCodeTypeEntity.DistortionTwirlLightTunnelExt;
                    break;

                case DistortionTwirlLightTunnelInput:
                    mapped = ShaderCodeTypeEntity.DistortionTwirlLightTunnelInput;
                    break;

                case DistortionHoleLensExt:
                    mapped = ShaderCodeTypeEntity.DistortionHoleLensExt;
                    break;

                case DistortionHoleLensInput:
                    mapped = ShaderCodeTypeEntity.DistortionHoleLensInput;
                    break;

                case KeyExt:
                    mapped = ShaderCodeTypeEntity.KeyExt;
                    break;

                case KeyInput:
                    mapped = ShaderCodeTypeEntity.KeyInput;
                    break;

                // The twelve transition cases end the list; the last one, TransitionPushesInput,
                // is also the last case in the other switch.
                case TransitionVarietyExt:
                    mapped = ShaderCodeTypeEntity.TransitionVarietyExt;
                    break;

                case TransitionVarietyInput:
                    mapped = ShaderCodeTypeEntity.TransitionVarietyInput;
                    break;

                case TransitionVarietyBarSwipeExt:
                    mapped = ShaderCodeTypeEntity.TransitionVarietyBarSwipeExt;
                    break;

                case TransitionVarietyBarSwipeInput:
                    mapped = ShaderCodeTypeEntity.TransitionVarietyBarSwipeInput;
                    break;

                case TransitionVarietyZoomExt:
                    mapped = ShaderCodeTypeEntity.TransitionVarietyZoomExt;
                    break;

                case TransitionVarietyZoomInput:
                    mapped = ShaderCodeTypeEntity.TransitionVarietyZoomInput;
                    break;

                case TransitionVarietyBurstExt:
                    mapped = ShaderCodeTypeEntity.TransitionVarietyBurstExt;
                    break;

                case TransitionVarietyBurstInput:
                    mapped = ShaderCodeTypeEntity.TransitionVarietyBurstInput;
                    break;

                case TransitionWipesExt:
                    mapped = ShaderCodeTypeEntity.TransitionWipesExt;
                    break;

                case TransitionWipesInput:
                    mapped = ShaderCodeTypeEntity.TransitionWipesInput;
                    break;

                case TransitionPushesExt:
                    mapped = ShaderCodeTypeEntity.TransitionPushesExt;
                    break;

                case TransitionPushesInput:
                    mapped = ShaderCodeTypeEntity.TransitionPushesInput;
                    break;

                // Reached only by a ShaderFiles constant with no case above; the whole conversion
                // then throws NoWhenBranchMatchedException.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Object mappedKey = mapped;
            Object value = map.getValue();
            // A value that is not a ShaderPair throws ClassCastException here.
            ShaderPair pair = (ShaderPair) value;
            shaderPairMapper.getClass();
            // A null pair fails here rather than inside the entity constructor.
            Intrinsics.checkNotNullParameter(pair, "what");
            // Reads the pair's vertexShader and fragmentShader fields directly, keeping the same
            // vertex-then-fragment order as in toLibraryPairs.
            entityPair = new ShaderPairEntity(pair.vertexShader, pair.fragmentShader);
            result.put(mappedKey, entityPair);
        }
        // As in toLibraryPairs, an empty input gives an empty map, and the output follows the
        // input's iteration order.
        return result;
    }
}
