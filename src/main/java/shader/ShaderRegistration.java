/*
 * Maps an int kind, fixed at construction, to one of 21 ShaderFiles keys and compiles that
 * shader's ShaderProgram each time it is invoked as a no-argument function. invoke forwards to
 * call, whose switch picks the key, and program fetches the key's source pair from the shared map.
 * Kind 0 is the single Mix shader. Kinds 1 to 20 are ten Ext/Input pairs with Ext on the odd kind.
 */
package shader;

import app.shader2.ShaderFiles;
import app.shader2.ShaderPair;
import app.shader2.ShaderProgram;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy shader programs of the reverse transcoder, with the same kinds as ShaderSourceLoader: kind
 * picks the shader, compiled from the shader source map on first use.
 */
public final class ShaderRegistration extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Valid values are 0 to 20; any other value is rejected only when invoked.
     */
    public final int kind;
    /**
     * Kept by reference and must contain a source pair for each key the kind reaches.
     */
    public final Map shaderCodeMap;

    public ShaderRegistration(Map shaderCodeMap, int kind) {
        super(0);
        this.kind = kind;
        this.shaderCodeMap = shaderCodeMap;
    }

    @Override
    public final Object invoke() {
        // No arguments come in through invoke, so call gets nulls.
        return call(null, null, null);
    }

    /** Compiles the program of one shader from the loaded shader sources; needs a current GL context. */
    public final ShaderProgram program(ShaderFiles key) {
        // Names the program after the constant: kind 9 compiles TransitionPushesExt.
        return new ShaderProgram(key.name(), (ShaderPair) shaderCodeMap.get(key));
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        // Pairs run odd then even: 1 and 2 are Simple, 3 and 4 are Key, and so on up to 19 and 20
        // for TransitionWipes.
        switch (kind) {
            case 0: {
                // The one shader here without an Ext/Input pair.
                return program(ShaderFiles.Mix);
            }
            case 1: {
                return program(ShaderFiles.SimpleExt);
            }
            case 2: {
                return program(ShaderFiles.SimpleInput);
            }
            case 3: {
                return program(ShaderFiles.KeyExt);
            }
            case 4: {
                return program(ShaderFiles.KeyInput);
            }
            case 5: {
                return program(ShaderFiles.DistortionHoleLensExt);
            }
            case 6: {
                return program(ShaderFiles.DistortionHoleLensInput);
            }
            case 7: {
                return program(ShaderFiles.DistortionTwirlLightTunnelExt);
            }
            case 8: {
                return program(ShaderFiles.DistortionTwirlLightTunnelInput);
            }
            case 9: {
                return program(ShaderFiles.TransitionPushesExt);
            }
            case 10: {
                return program(ShaderFiles.TransitionPushesInput);
            }
            case 11: {
                return program(ShaderFiles.TransitionVarietyBarSwipeExt);
            }
            case 12: {
                return program(ShaderFiles.TransitionVarietyBarSwipeInput);
            }
            case 13: {
                return program(ShaderFiles.TransitionVarietyBurstExt);
            }
            case 14: {
                return program(ShaderFiles.TransitionVarietyBurstInput);
            }
            case 15: {
                return program(ShaderFiles.TransitionVarietyExt);
            }
            case 16: {
                return program(ShaderFiles.TransitionVarietyInput);
            }
            case 17: {
                return program(ShaderFiles.TransitionVarietyZoomExt);
            }
            case 18: {
                return program(ShaderFiles.TransitionVarietyZoomInput);
            }
            case 19: {
                return program(ShaderFiles.TransitionWipesExt);
            }
            case 20: {
                return program(ShaderFiles.TransitionWipesInput);
            }
            default:
                // A kind from 21 up, or a negative one, throws with the kind in the message.
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
