/*
 * Lazily supplies a shader location for StoryboardRenderer, with kind choosing which uniform or
 * attribute name is queried in owner.program. StoryboardRenderer wraps one instance per name in
 * LazyKt.lazy, so each query runs on the first getValue. That first call happens inside drawFrame,
 * on the thread that holds the GL context, after the program exists.
 */
package app.player.handler;

import android.opengl.GLES20;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShaderLocationProvider extends Lambda implements Function0 {

    public final StoryboardRenderer owner;

    public final int kind;

    public ShaderLocationProvider(StoryboardRenderer owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kinds 1 and 3 use glGetAttribLocation and the others use glGetUniformLocation. Any kind
     * outside 0 to 5 asks for u_Texture. GL returns -1 when the name is not active in the program.
     */
    public final Integer getLocation() {
        switch (kind) {
            case 0:
                return GLES20.glGetUniformLocation(
                    owner.program,
                    "uMVPMatrix"
                );
            case 1:
                return GLES20.glGetAttribLocation(
                    owner.program,
                    "a_Position"
                );
            case 2:
                return GLES20.glGetUniformLocation(
                    owner.program,
                    "uSTMatrix"
                );
            case 3:
                return GLES20.glGetAttribLocation(
                    owner.program,
                    "a_TexCoordinate"
                );
            case 4:
                return GLES20.glGetUniformLocation(
                    owner.program,
                    "colorStandard"
                );
            case 5:
                return GLES20.glGetUniformLocation(
                    owner.program,
                    "colorTransfer"
                );
            default:
                return GLES20.glGetUniformLocation(
                    owner.program,
                    "u_Texture"
                );
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return getLocation();
            case 1:
                return getLocation();
            case 2:
                return getLocation();
            case 3:
                return getLocation();
            case 4:
                return getLocation();
            case 5:
                return getLocation();
            default:
                return getLocation();
        }
    }
}
