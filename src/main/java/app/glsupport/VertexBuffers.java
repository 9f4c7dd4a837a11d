package app.glsupport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The quad of app.gl.GlFilterRenderer.vertexBuffers as separate position (x, y, z) and texture
 * (s, t) buffers, plain and mirrored; GlFilterRenderer keeps the chosen pair in positionBuffer /
 * texCoordBuffer (applyLayerTransform). No drawing code shown reads those: the renderers draw the
 * interleaved quad of app.render.filter.MatrixHolder, whose corner order and texture rows these
 * follow. Mirrored = the texture flipped left to right (the positions stay).
 */
public final class VertexBuffers {
    public final FloatBuffer vertices = toBuffer(new float[]{
            -1.0f, -1.0f, 0.0f,
            1.0f, -1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f,
            1.0f, 1.0f, 0.0f,
    });
    public final FloatBuffer textureCoords = toBuffer(new float[]{
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    });
    public final FloatBuffer mirroredVertices = toBuffer(new float[]{
            -1.0f, -1.0f, 0.0f,
            1.0f, -1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f,
            1.0f, 1.0f, 0.0f,
    });
    public final FloatBuffer mirroredTextureCoords = toBuffer(new float[]{
            1.0f, 1.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 0.0f,
    });

    private static FloatBuffer toBuffer(float[] data) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data);
        buffer.position(0);
        return buffer;
    }
}
