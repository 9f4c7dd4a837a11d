/*
 * Runs a chain of filter passes over one frame using ping-pong framebuffers. renderItems draws the
 * first item either from the raw source texture into the source framebuffer, or from
 * previousTexture. renderItem then draws each later item from the source framebuffer into the
 * target and swaps them, so each pass reads the output of the one before. Every pass binds the
 * kept auxiliary texture and the 3D LUT. An item with shouldKeepAuxiliaryTexture copies its output
 * into the auxiliary buffer with a blit. The 3D texture and blit calls need an OpenGL ES 3.0
 * context current on the calling thread.
 */
package app.render.filter;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;
import android.util.Size;

import app.filter.FilterUtils;
import app.filter.VideoFilterSequence;
import app.filter.VideoFilterType;
import app.filter3.AuxiliaryBuffers;
import app.filter3.ProgramData;
import app.gl.FrameSource;
import app.gl.GlFilterRenderer;

import java.util.List;

public final class AuxBufferRenderer extends GlFilterRenderer {

    /**
     * Decides what the first pass reads from. When true, it reads an external OES texture through
     * the Ext program variant, with textureTarget GL_TEXTURE_EXTERNAL_OES; otherwise it reads a
     * plain 2D texture.
     */
    public final boolean externalTexture;
    public final int textureTarget;
    public final AuxiliaryBuffers auxBuffers;
    /**
     * renderItems(items, false) binds these two as the first item's input without any check, so
     * both must be set before that call. -1 means unset.
     */
    public int previousTexture = -1;
    public int previousTextureUnit = -1;
    /**
     * The last auxiliary filter of each keyed kind, set by FrameGrabber.applyFilterLayer before
     * renderItems; no pass shown reads them back (their use is not known).
     */
    public app.filter.ColorLevelsFilter colorLevels;
    public app.filter.GaussianBlur gaussianBlur;
    public app.filter.NoiseReduction noiseReduction;
    public app.filter.ChromaKeyFilter chromaKey;
    public app.filter.LumaKeyFilter lumaKey;
    /** Set before each pass; nothing shown reads it (as TransitionThumbRenderer's own flag). */
    public boolean drawing;
    /**
     * The texture matrix of the first pass from the raw source: the SurfaceTexture transform
     * (modelMatrix), as FrameGrabber's first pass sends it.
     */
    public final float[] textureMatrix = modelMatrix;

    /** Gives both framebuffers storage at their sizes before a pass (allocateFrameBuffers). */
    public final void prepareFilter() {
        allocateFrameBuffers();
    }

    /** The horizontal scale of the pass's view matrix: the frame's aspect ratio (as FrameGrabber's passes). */
    public final float getScaleX() {
        return getFrameAspectRatio();
    }

    /** After a pass from source to target: the ping-pong buffers are swapped (as FrameGrabber's passes). */
    public final void finishPass() {
        swapFrameBuffers();
    }

    /**
     * The step between two passes when FilterUtils.needsPassSetup is true.
     * Behaviour not shown by any caller: no step is known, so nothing is done.
     */
    public final void setupPass() {
    }

    /**
     * The aspect ratio, size and program data go to GlFilterRenderer; only the texture target is
     * derived here.
     */
    public AuxBufferRenderer(Context context, boolean externalTexture, float aspectRatio, int width, int height, ProgramData programData, AuxiliaryBuffers auxBuffers) {
        super(context, aspectRatio, width, height, programData);
        this.externalTexture = externalTexture;
        this.auxBuffers = auxBuffers;
        this.textureTarget = externalTexture ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
    }

    // Renders one filter pass from the source frame buffer (or the previous texture) into the target frame buffer
    public static final void renderItem(AuxBufferRenderer renderer, VideoFilterSequence sequence, boolean secondItem) {
        // filterId keeps this item's id after the pass, and renderItems' loop reads it to choose
        // between setupPass and resetPass for the next item. Only a ScaleResolution item changes
        // the target size and viewport here, setting them to getScaledFrameSize().
        renderer.renderScale = sequence.scaleResolutionFactor;
        if ((renderer.filterId = sequence.shaderVideoFilterType.getId()) == VideoFilterType.ScaleResolution.getId()) {
            FrameBufferData target = renderer.getFrameBuffers().target;
            Size size = renderer.getScaledFrameSize();
            target.size = size;
            renderer.viewPortSize = renderer.getScaledFrameSize();
        }
        // prepareFilter runs after the size change, so it sees the new target size.
        renderer.prepareFilter();
        renderer.drawing = true;
        renderer.setViewport(renderer.getViewPortSize().getWidth(), renderer.getViewPortSize().getHeight());
        float[] matrix = renderer.viewMatrix;
        Matrix.setIdentityM(matrix, 0);
        // The view matrix is the identity scaled on x by the frame aspect ratio, with no rotation,
        // so the frame's rotation is applied only once, in renderItems' first pass.
        Matrix.scaleM(matrix, 0, renderer.getScaleX(), 1.0f, 1.0f);
        // Each pass writes the target framebuffer after clearing it to transparent black.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderer.getFrameBuffers().target.bufferId);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        ProgramData programData = renderer.programData;
        // Intermediate passes always use the 2D-input program, because their input is a
        // framebuffer texture even when the first pass read an external one.
        int programHandle = programData.getHandleId(renderer.filterId, FrameSource.Input);
        GLES20.glUseProgram(programHandle);
        renderer.glHandle = new UniformLocations(programHandle);
        AuxiliaryBuffers buffers = renderer.auxBuffers;
        GLES20.glUniform1i(renderer.getGlHandle().getAuxSamplerLocation(), buffers.auxiliaryKeepTextureNumber);
        GLES20.glActiveTexture(buffers.auxiliaryKeepTextureNumber + 33984);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, buffers.auxiliaryKeepTextureId);
        // secondItem selects previousTexture on previousTextureUnit as input. Otherwise the input
        // is the source framebuffer's texture, which holds the previous pass's output after its
        // swap.
        if (secondItem) {
            GLES20.glUniform1i(renderer.getGlHandle().getSamplerLocation(), renderer.previousTextureUnit);
            GLES20.glActiveTexture(renderer.previousTextureUnit + 33984);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, renderer.previousTexture);
        } else {
            GLES20.glUniform1i(renderer.getGlHandle().getSamplerLocation(), renderer.getFrameBuffers().source.textureNumber);
            GLES20.glActiveTexture(renderer.getFrameBuffers().source.textureNumber + 33984);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, renderer.getFrameBuffers().source.textureId);
        }
        // The LUT is bound to GL_TEXTURE_3D on its own unit, which needs OpenGL ES 3.0.
        GLES20.glUniform1i(renderer.getGlHandle().getLutSamplerLocation(), programData.lutTexture3DNumber);
        GLES20.glActiveTexture(programData.lutTexture3DNumber + 33984);
        GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, programData.lutTexture3DId);
        // Later passes read alternateVertexBuffer with the same interleaved layout as the first
        // pass's vertexBuffer: 3 position floats, 2 texture-coordinate floats and a 20-byte
        // stride.
        MatrixHolder vertexData = renderer.transform;
        vertexData.alternateVertexBuffer.position(0);
        GLES20.glVertexAttribPointer(renderer.getGlHandle().getPositionLocation(), 3, GLES20.GL_FLOAT, false, 20, vertexData.alternateVertexBuffer);
        GLES20.glEnableVertexAttribArray(renderer.getGlHandle().getPositionLocation());
        vertexData.alternateVertexBuffer.position(3);
        GLES20.glVertexAttribPointer(renderer.getGlHandle().getTexCoordLocation(), 2, GLES20.GL_FLOAT, false, 20, vertexData.alternateVertexBuffer);
        GLES20.glEnableVertexAttribArray(renderer.getGlHandle().getTexCoordLocation());
        // The width and height uniforms carry the input's size, which can differ from the
        // viewport: in a ScaleResolution pass the viewport is scaled while the source may still
        // have the video size.
        GLES20.glUniform1f(renderer.getGlHandle().getWidthLocation(), renderer.getFrameBuffers().source.size.getWidth());
        GLES20.glUniform1f(renderer.getGlHandle().getHeightLocation(), renderer.getFrameBuffers().source.size.getHeight());
        renderer.applyFilterUniforms(false);
        renderer.applyOpacityUniform(false);
        renderer.applyCropUniforms(false);
        renderer.applyZoomFlags();
        float[] mvp = renderer.mvpMatrix;
        Matrix.multiplyMM(mvp, 0, mvp, 0, renderer.viewMatrix, 0);
        GLES20.glUniformMatrix4fv(renderer.getGlHandle().getMvpLocation(), 1, false, renderer.mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(renderer.getGlHandle().getNormalLocation(), 1, false, renderer.normalMatrix, 0);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glUseProgram(0);
        // The swap turns this pass's output into the source. copyToAuxBuffer reads the source
        // framebuffer, so it has to run after the swap.
        renderer.finishPass();
        if (sequence.shouldKeepAuxiliaryTexture) {
            renderer.copyToAuxBuffer();
        }
    }

    /**
     * items must not be empty, because both paths read items.get(0) and an empty list throws
     * IndexOutOfBoundsException. Every call resets the screen size, viewport and both buffer sizes
     * from width/height and frameWidth/frameHeight, so a scaled size left by an earlier frame does
     * not carry over.
     */
    public final void renderItems(List<VideoFilterSequence> items, boolean fromSource) {
        videoSize = new Size(frameWidth, frameHeight);
        screenSize = new Size(width, height);
        viewPortSize = new Size(width, height);
        getFrameBuffers().source.size = getVideoSize();
        getFrameBuffers().target.size = getVideoSize();
        this.layerList = items;
        int i = 1;
        // From source, the first item is drawn from programData's source texture into the source
        // framebuffer with no swap, so the loop's first renderItem reads it directly as input. A
        // ScaleResolution first item sets both buffers and the viewport to the scaled size.
        if (fromSource) {
            renderScale = items.get(0).scaleResolutionFactor;
            if ((filterId = items.get(0).shaderVideoFilterType.getId()) == VideoFilterType.ScaleResolution.getId()) {
                getFrameBuffers().source.size = getScaledFrameSize();
                getFrameBuffers().target.size = getScaledFrameSize();
                viewPortSize = getScaledFrameSize();
            } else {
                getFrameBuffers().source.size = getVideoSize();
                getFrameBuffers().target.size = getVideoSize();
                viewPortSize = getVideoSize();
            }
            prepareFilter();
            this.drawing = true;
            setViewport(getViewPortSize().getWidth(), getViewPortSize().getHeight());
            // rotateM and scaleM both post-multiply, so vertices are first stretched on x by the
            // aspect ratio and then rotated about z by -rotation. For example, rotation 90 turns
            // the quad by -90 degrees.
            float[] matrix = this.viewMatrix;
            Matrix.setIdentityM(matrix, 0);
            Matrix.rotateM(this.viewMatrix, 0, -rotation, 0.0f, 0.0f, 1.0f);
            Matrix.scaleM(matrix, 0, getScaleX(), 1.0f, 1.0f);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, getFrameBuffers().source.bufferId);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            FrameSource frameSource = externalTexture ? FrameSource.Ext : FrameSource.Input;
            int programHandle = programData.getHandleId(filterId, frameSource);
            GLES20.glUseProgram(programHandle);
            glHandle = new UniformLocations(programHandle);
            AuxiliaryBuffers buffers = auxBuffers;
            GLES20.glUniform1i(getGlHandle().getAuxSamplerLocation(), buffers.auxiliaryKeepTextureNumber);
            GLES20.glActiveTexture(buffers.auxiliaryKeepTextureNumber + 33984);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, buffers.auxiliaryKeepTextureId);
            GLES20.glUniform1i(getGlHandle().getLutSamplerLocation(), programData.lutTexture3DNumber);
            GLES20.glActiveTexture(programData.lutTexture3DNumber + 33984);
            GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, programData.lutTexture3DId);
            GLES20.glUniform1i(getGlHandle().getSamplerLocation(), programData.textureSourceNumber);
            GLES20.glActiveTexture(programData.textureSourceNumber + 33984);
            GLES20.glBindTexture(textureTarget, programData.textureSourceId);
            MatrixHolder vertexData = this.transform;
            vertexData.vertexBuffer.position(0);
            GLES20.glVertexAttribPointer(getGlHandle().getPositionLocation(), 3, GLES20.GL_FLOAT, false, 20, vertexData.vertexBuffer);
            GLES20.glEnableVertexAttribArray(getGlHandle().getPositionLocation());
            vertexData.vertexBuffer.position(3);
            GLES20.glVertexAttribPointer(getGlHandle().getTexCoordLocation(), 2, GLES20.GL_FLOAT, false, 20, vertexData.vertexBuffer);
            GLES20.glEnableVertexAttribArray(getGlHandle().getTexCoordLocation());
            GLES20.glUniform1f(getGlHandle().getWidthLocation(), this.frameWidth);
            GLES20.glUniform1f(getGlHandle().getHeightLocation(), frameHeight);
            applyFilterUniforms(false);
            applyOpacityUniform(false);
            applyCropUniforms(false);
            applyZoomFlags();
            float[] mvp = this.mvpMatrix;
            Matrix.multiplyMM(mvp, 0, mvp, 0, this.viewMatrix, 0);
            GLES20.glUniformMatrix4fv(getGlHandle().getMvpLocation(), 1, false, this.mvpMatrix, 0);
            // This pass sends textureMatrix, the modelMatrix array, in the normal-matrix slot,
            // where later passes send normalMatrix.
            GLES20.glUniformMatrix4fv(getGlHandle().getNormalLocation(), 1, false, textureMatrix, 0);
            GLES20.glDrawArrays(5, 0, 4);
            // Both texture targets are unbound, because the input may have been bound as an
            // external OES texture.
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glUseProgram(0);
            // Keeping the first item's output copies the source framebuffer, which this pass has
            // just written.
            if (items.get(0).shouldKeepAuxiliaryTexture) {
                copyToAuxBuffer();
            }
            int count = items.size();
            for (; i < count; i++) {
                // filterId still holds the id of the item drawn just before, so that item decides
                // whether setupPass or the static resetPass runs before the next item.
                if (FilterUtils.needsPassSetup(filterId)) {
                    setupPass();
                } else {
                    GlFilterRenderer.resetPass();
                }
                renderItem(this, items.get(i), false);
            }
        } else {
            // Without the source texture, renderItem draws the first item from previousTexture
            // into the target and swaps like any other pass.
            renderItem(this, items.get(0), true);
            int count = items.size();
            for (; i < count; i++) {
                if (FilterUtils.needsPassSetup(filterId)) {
                    setupPass();
                } else {
                    GlFilterRenderer.resetPass();
                }
                renderItem(this, items.get(i), false);
            }
        }
    }

    // Blits the source frame buffer into the auxiliary buffer (the kept one of AuxiliaryBuffers: a sequence
    // with shouldKeepAuxiliaryTexture saves its output here, and every pass samples it)
    public final void copyToAuxBuffer() {
        AuxiliaryBuffers buffers = auxBuffers;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, buffers.auxiliaryKeepBufferId);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, buffers.auxiliaryKeepTextureId);
        // Every copy reallocates the aux texture at the source size with no data, so the texture
        // matches the frame being kept and any earlier kept content is dropped before the blit
        // fills it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, getFrameBuffers().source.size.getWidth(), getFrameBuffers().source.size.getHeight(), 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, buffers.auxiliaryKeepTextureId, 0);
        // The source framebuffer is the read target and the aux buffer the draw target. Their
        // sizes are equal, so the GL_NEAREST blit copies pixel for pixel.
        GLES20.glBindFramebuffer(GLES30.GL_READ_FRAMEBUFFER, getFrameBuffers().source.bufferId);
        GLES30.glReadBuffer(GLES30.GL_COLOR_ATTACHMENT0);
        GLES20.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, buffers.auxiliaryKeepBufferId);
        // The draw framebuffer writes to its first color attachment.
        GLES30.glDrawBuffers(1, new int[]{GLES30.GL_COLOR_ATTACHMENT0}, 0);
        GLES30.glBlitFramebuffer(0, 0, getFrameBuffers().source.size.getWidth(), getFrameBuffers().source.size.getHeight(), 0, 0, getFrameBuffers().source.size.getWidth(),
                getFrameBuffers().source.size.getHeight(), GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT, GLES20.GL_NEAREST);
        // Binding GL_FRAMEBUFFER to 0 resets both the read and the draw framebuffer bindings.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
