/*
 * Hands a channel's output FloatBuffer back from processFloats; the input buffer argument is not
 * kept.
 */
package audio.resample;

import java.nio.FloatBuffer;

import org.jetbrains.annotations.NotNull;

public final class ResampleOutput {
    public final FloatBuffer buffer;

    public ResampleOutput(@NotNull FloatBuffer inputBuffer, @NotNull FloatBuffer outputBuffer) {
        this.buffer = outputBuffer;
    }
}
