package app.render.filter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The quad every GlRenderer draws (GlRenderer.transform): four vertices for GL_TRIANGLE_STRIP,
 * each 3 position floats then 2 texture floats (20-byte stride, texture data from float 3).
 * vertexBuffer samples top-down sources (bitmaps, decoded frames); alternateVertexBuffer flips
 * the texture rows back for textures that were rendered into a framebuffer.
 */
public final class MatrixHolder {
    private static final float[] QUAD = {
            -1.0f, -1.0f, 0.0f, 0.0f, 1.0f,
            1.0f, -1.0f, 0.0f, 1.0f, 1.0f,
            -1.0f, 1.0f, 0.0f, 0.0f, 0.0f,
            1.0f, 1.0f, 0.0f, 1.0f, 0.0f,
    };
    private static final float[] QUAD_FLIPPED = {
            -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
            1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
            1.0f, 1.0f, 0.0f, 1.0f, 1.0f,
    };

    public final FloatBuffer vertexBuffer = toBuffer(QUAD);
    public final FloatBuffer alternateVertexBuffer = toBuffer(QUAD_FLIPPED);

    private static FloatBuffer toBuffer(float[] data) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data);
        buffer.position(0);
        return buffer;
    }
}
