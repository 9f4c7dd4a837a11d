/*
 * Maps an int kind, fixed at construction, to one ShaderFiles key and builds that shader's
 * ShaderProgram whenever it is invoked as a no-argument function. invoke forwards to call, whose
 * switch picks the key, and program fetches the key's source pair from the shared map and compiles
 * it. Kinds 0 to 29 are valid: four single shaders (0, 21, 24, 29) and thirteen Ext/Input pairs on
 * adjacent kinds. The instance keeps no result, so each invoke builds a fresh program.
 */
package shader;

import app.shader2.ShaderFiles;
import app.shader2.ShaderPair;
import app.shader2.ShaderProgram;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy shader programs of the transcoder: kind picks the shader (colour, LUT, style and blur
 * families, and the background, thumbnail background and tone map singles), compiled from the
 * shader source map on first use.
 */
public final class ShaderCodeLoader extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Any int is accepted here; only 0 to 29 select a shader, and other values fail when invoked.
     */
    public final int kind;
    /**
     * Held by reference from ShaderFiles keys to ShaderPair sources, and it must hold a pair for
     * every key this kind reaches.
     */
    public final Map shaderCodeMap;

    public ShaderCodeLoader(Map shaderCodeMap, int kind) {
        // Arity 0 for kotlin's Lambda, matching Function0.
        super(0);
        this.kind = kind;
        this.shaderCodeMap = shaderCodeMap;
    }

    @Override
    public final Object invoke() {
        // invoke has no arguments of its own, so it fills call's three slots with null.
        return call(null, null, null);
    }

    /** Compiles the program of one shader from the loaded shader sources; needs a current GL context. */
    public final ShaderProgram program(ShaderFiles key) {
        // The program is named after the enum constant: kind 7 compiles the Lut3DExt pair under
        // the name Lut3DExt.
        return new ShaderProgram(key.name(), (ShaderPair) shaderCodeMap.get(key));
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        // An Ext variant always sits just before its Input variant, e.g. kinds 11 and 12 for
        // BlurSharpUnsharp.
        switch (kind) {
            case 0: {
                return program(ShaderFiles.Background);
            }
            case 1: {
                return program(ShaderFiles.StyleEdgeWorkExt);
            }
            case 2: {
                return program(ShaderFiles.StyleEdgeWorkInput);
            }
            case 3: {
                return program(ShaderFiles.StyleFalseBloomGloomPosterizeExt);
            }
            case 4: {
                return program(ShaderFiles.StyleFalseBloomGloomPosterizeInput);
            }
            case 5: {
                return program(ShaderFiles.StyleDotHatchCircleExt);
            }
            case 6: {
                return program(ShaderFiles.StyleDotHatchCircleInput);
            }
            case 7: {
                return program(ShaderFiles.Lut3DExt);
            }
            case 8: {
                return program(ShaderFiles.Lut3DInput);
            }
            case 9: {
                return program(ShaderFiles.DistortionExt);
            }
            case 10: {
                return program(ShaderFiles.DistortionInput);
            }
            case 11: {
                return program(ShaderFiles.BlurSharpUnsharpExt);
            }
            case 12: {
                return program(ShaderFiles.BlurSharpUnsharpInput);
            }
            case 13: {
                return program(ShaderFiles.BlurExt);
            }
            case 14: {
                return program(ShaderFiles.BlurInput);
            }
            case 15: {
                return program(ShaderFiles.BlurUnsharpOnePassExt);
            }
            case 16: {
                return program(ShaderFiles.BlurUnsharpOnePassInput);
            }
            case 17: {
                return program(ShaderFiles.DistortionPinchBulgeBumpExt);
            }
            case 18: {
                return program(ShaderFiles.DistortionPinchBulgeBumpInput);
            }
            case 19: {
                return program(ShaderFiles.StyleExt);
            }
            case 20: {
                return program(ShaderFiles.StyleInput);
            }
            case 21: {
                // A single kind, separate from kind 0's Background.
                return program(ShaderFiles.ThumbBackground);
            }
            case 22: {
                // The colour pair follows the single at 21, so here the Ext variant falls on an
                // even kind (22, then 23).
                return program(ShaderFiles.ColorExt);
            }
            case 23: {
                return program(ShaderFiles.ColorInput);
            }
            case 24: {
                // The storyboard program (VideoTranscoder/ReverseTranscoder's storyboardShaderCode).
                return program(ShaderFiles.Storyboard);
            }
            case 25: {
                return program(ShaderFiles.StyleNoiseReductionExt);
            }
            case 26: {
                return program(ShaderFiles.StyleNoiseReductionInput);
            }
            case 27: {
                return program(ShaderFiles.StyleComicExt);
            }
            case 28: {
                return program(ShaderFiles.StyleComicInput);
            }
            case 29: {
                // The highest valid kind.
                return program(ShaderFiles.ToneMap);
            }
            default:
                // Kinds outside 0 to 29 throw at invoke time, with the kind in the message.
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
