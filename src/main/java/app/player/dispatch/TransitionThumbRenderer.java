/*
 * Draws transition thumbnails with OpenGL ES. The constructor uploads an overlay bitmap into the
 * program's source texture. selectTransitionThumbs picks a plain filter id from layerList and,
 * based on the last layer's shader type, calls renderFrame zero, one or two times, switching
 * filterId in between so a burst or flash pass lands over the plain one. renderFrame draws one
 * textured quad for the current filterId. Cross-dissolve ids draw into mix framebuffers instead,
 * and the end id then blends both halves by progress. Every method issues GL commands, so it needs
 * a GL context current on the calling thread.
 */
package app.player.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import kotlin.collections.CollectionsKt;
import app.filter.VideoFilterSequence;
import app.filter.VideoFilterType;
import app.filter3.ProgramData;
import app.gl.FrameSource;
import app.gl.GlFilterRenderer;
import app.gl.SortByData;
import app.render.filter.UniformLocations;

import java.util.ArrayList;
import java.util.List;

public final class TransitionThumbRenderer extends GlFilterRenderer {
    
    public volatile boolean finished;

    /** Draw-order data of this thumb layer (ThumbsGrabber marks the outgoing and incoming clip). */
    public SortByData sortByData = new SortByData(0L, false, false, false);

    /** Set while renderFrame draws. */
    public boolean drawing;

    /** Zoom of the burst transition's draw pass (0..1); 1 when the transition does not zoom. */
    public float zoomFactor = 1.0f;
    
    /**
     * The float casts keep the fraction of the aspect ratio, so 1920x1080 gives 1.777… rather than
     * 1. 33984 is GL_TEXTURE0, so textureSourceNumber 2 selects unit GL_TEXTURE2. renderFrame
     * later samples the same unit and texture.
     */
    public TransitionThumbRenderer(Context context, int viewWidth, int viewHeight, Bitmap overlayBitmap, ProgramData program) {
        super(context, (float)viewWidth / (float)viewHeight, viewWidth, viewHeight, program);
        GLES20.glActiveTexture(program.textureSourceNumber + 33984);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, program.textureSourceId);
        // 10241 and 10240 are the GL min and mag filter names, set here to linear; 10242 and 10243
        // are wrap S and wrap T, clamped to the edge. Clamping with no mipmaps lets a
        // non-power-of-two bitmap sample in OpenGL ES 2.0.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, 10241, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, 10240, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, 10242, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, 10243, GLES20.GL_CLAMP_TO_EDGE);
        // Only the bitmap's current pixels reach level 0 of the texture. Later changes to the
        // bitmap are not seen unless it is uploaded again.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, overlayBitmap, 0);
    }
    
    /**
     * Draws one quad for filterId, then blocks in glFinish, so the result can be read as soon as
     * this returns. Cross-dissolve ids draw into a mix framebuffer. Any other id draws into
     * whatever framebuffer is bound on entry, which is 0 after selectTransitionThumbs or after a
     * previous call.
     */
    public final void renderFrame() {
        drawing = true;
        setViewport(width, height);
        // The end half renders into mix buffer 1 and the start half into mix buffer 2. Each is
        // cleared to transparent black so the previous frame does not show through. The blend
        // factors (1 is GL_ONE) add the source colour to the destination scaled by the source
        // colour, and use source-over for alpha.
        if (filterId == VideoFilterType.Transition_Variety_CrossDissolve_end.getId()) {
            resizeFramebufferTexture(programData.bufferMix1Id, programData.textureMix1Id);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, programData.bufferMix1Id);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            GLES20.glBlendFuncSeparate(1, GLES20.GL_SRC_COLOR, 1, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }
        else if (filterId == VideoFilterType.Transition_Variety_CrossDissolve_start.getId()) {
            resizeFramebufferTexture(programData.bufferMix2Id, programData.textureMix2Id);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, programData.bufferMix2Id);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            GLES20.glBlendFuncSeparate(1, GLES20.GL_SRC_COLOR, 1, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }
        // The program is looked up by filter id for a 2D input texture, and UniformLocations is
        // rebuilt for it on every call, so each location belongs to the program now in use.
        int programHandle = programData.getHandleId(filterId, FrameSource.Input);
        GLES20.glUseProgram(programHandle);
        glHandle = new UniformLocations(programHandle);
        // The x scale is post-multiplied after the layer transform at full scale (1.0), so
        // vertices are stretched by targetAspect before that transform: with targetAspect 1.5, a
        // vertex at x = 1 becomes x = 1.5.
        float[] matrix = viewMatrix;
        Matrix.setIdentityM(matrix, 0);
        applyLayerTransform(1.0f);
        Matrix.scaleM(matrix, 0, targetAspect, 1.0f, 1.0f);
        GLES20.glUniform1i(((Number)getGlHandle().textureLocation.getValue()).intValue(), 1);
        GLES20.glUniform1i(getGlHandle().getSamplerLocation(), programData.textureSourceNumber);
        GLES20.glActiveTexture(programData.textureSourceNumber + 33984);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, programData.textureSourceId);
        // Each vertex holds 5 floats, 3 for position and 2 for texture coordinates, which gives
        // the 20-byte stride. glVertexAttribPointer reads from the buffer's current position, so
        // position(3) points the second attribute at the first texture coordinate.
        transform.vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(getGlHandle().getPositionLocation(), 3, GLES20.GL_FLOAT, false, 20, transform.vertexBuffer);
        GLES20.glEnableVertexAttribArray(getGlHandle().getPositionLocation());
        transform.vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(getGlHandle().getTexCoordLocation(), 2, GLES20.GL_FLOAT, false, 20, transform.vertexBuffer);
        GLES20.glEnableVertexAttribArray(getGlHandle().getTexCoordLocation());
        GLES20.glUniform1f(getGlHandle().getWidthLocation(), (float)width);
        GLES20.glUniform1f(getGlHandle().getHeightLocation(), (float)height);
        this.applyFilterUniforms(false);
        this.applyOpacityUniform(false);
        this.applyCropUniforms(false);
        this.applyZoomFlags();
        // The inherited mvpMatrix is multiplied in place by this frame's view matrix, and that
        // product is uploaded as the MVP.
        float[] mvp = mvpMatrix;
        Matrix.multiplyMM(mvp, 0, mvp, 0, viewMatrix, 0);
        GLES20.glUniformMatrix4fv(getGlHandle().getMvpLocation(), 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(this.getGlHandle().getNormalLocation(), 1, false, normalMatrix, 0);
        // Mode 5 is GL_TRIANGLE_STRIP, so the 4 vertices form the two triangles of one quad.
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glUseProgram(0);
        if (filterId == VideoFilterType.Transition_Variety_CrossDissolve_end.getId()) {
            // Mix both rendered cross-dissolve halves by the current progress
            setViewport(width, height);
            matrix = viewMatrix;
            Matrix.setIdentityM(matrix, 0);
            Matrix.scaleM(matrix, 0, targetAspect, 1.0f, 1.0f);
            // The handle returned by programData.getSourceTextureId() serves as the mix program,
            // drawing to framebuffer 0, which the first pass left bound. Mix buffer 1 holds the
            // end half just drawn. Mix buffer 2 holds whatever the latest CrossDissolve_start
            // frame left, so a start frame has to be rendered first, or the mix reads stale
            // content.
            programHandle = programData.getSourceTextureId();
            GLES20.glUseProgram(programHandle);
            glHandle = new UniformLocations(programHandle);
            GLES20.glUniform1i(((Number) getGlHandle().firstTextureLocation.getValue()).intValue(), programData.bufferMix1Number);
            GLES20.glActiveTexture(programData.bufferMix1Number + 33984);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, programData.textureMix1Id);
            GLES20.glUniform1i(((Number) getGlHandle().secondTextureLocation.getValue()).intValue(), programData.bufferMix2Number);
            GLES20.glActiveTexture(programData.bufferMix2Number + 33984);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, programData.textureMix2Id);
            // A null progress is sent as 0.
            GLES20.glUniform1f(((Number) getGlHandle().progressLocation.getValue()).intValue(), progress != null ? progress.floatValue() : 0.0f);
            // This pass reads alternateVertexBuffer, with the same 5-float interleaved layout as
            // the first pass.
            transform.alternateVertexBuffer.position(0);
            GLES20.glVertexAttribPointer(getGlHandle().getPositionLocation(), 3, GLES20.GL_FLOAT, false, 20, transform.alternateVertexBuffer);
            GLES20.glEnableVertexAttribArray(getGlHandle().getPositionLocation());
            transform.alternateVertexBuffer.position(3);
            GLES20.glVertexAttribPointer(getGlHandle().getTexCoordLocation(), 2, GLES20.GL_FLOAT, false, 20, transform.alternateVertexBuffer);
            GLES20.glEnableVertexAttribArray(getGlHandle().getTexCoordLocation());

            GLES20.glUniform1f(getGlHandle().getWidthLocation(), (float)width);
            GLES20.glUniform1f(getGlHandle().getHeightLocation(), (float)height);

            matrix = mvpMatrix;
            Matrix.multiplyMM(matrix, 0, matrix, 0, viewMatrix, 0);
            GLES20.glUniformMatrix4fv(getGlHandle().getMvpLocation(), 1, false, mvpMatrix, 0);
            GLES20.glUniformMatrix4fv(getGlHandle().getNormalLocation(), 1, false, normalMatrix, 0);
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glUseProgram(0);
        }
        // glFinish waits for all queued GL work, including both cross-dissolve passes, before
        // drawing is cleared.
        GLES20.glFinish();
        drawing = false;
    }

    /**
     * Keeps the layers that are neither auxiliary nor burst, flash, bar-swipe or wipe shaders. The
     * one that remains supplies the plain filter id, or Nothing if none remains. The last layer in
     * layerList, whatever it is, then chooses the passes. For example, [CrossDissolve_start,
     * Flash_start] draws CrossDissolve_start and then Flash_start over it.
     */
    public final void selectTransitionThumbs() {
        final List<VideoFilterSequence> sources = this.layerList;
        final List<VideoFilterSequence> transitions = new ArrayList<>();
        for(Object item : sources) {
            VideoFilterSequence sequence = (VideoFilterSequence)item;
            boolean valid = true;
            if(sequence.isAuxiliary || (
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Variety_Burst_start) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Variety_Burst_end) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Variety_Flash_start) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Variety_Flash_end) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Variety_BarSwipe_start) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Variety_BarSwipe_end) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_UpLeft_start) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_UpLeft_end) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_Up_start) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_Up_end) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_UpRight_start) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_UpRight_end) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_Left_start) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_Left_end) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_Spin_start) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_Spin_end) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_Right_start) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_Right_end) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_DownLeft_start) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_DownLeft_end) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_Down_start) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_Down_end) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_DownRight_start) ||
                (sequence.shaderVideoFilterType == VideoFilterType.Transition_Wipes_DownRight_end))
                ) {
                valid = false;
            }
            if(valid) {
                transitions.add(sequence);
            }
        }
        zoomFactor = 1.0f;
        // Two or more remaining layers throw IllegalStateException before anything is drawn.
        // zoomFactor has already been reset to 1 by then.
        if(2 <= transitions.size()) {
            throw new IllegalStateException("Can't grabbing transition thumbs");
        }
        filterId = (transitions.isEmpty() ? VideoFilterType.Nothing : transitions.get(0).shaderVideoFilterType).getId();
        // Binds the default framebuffer, so every pass except cross-dissolve draws there.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // An empty list draws once, with Nothing's id.
        if(sources.isEmpty()) {
            this.renderFrame();
        }
        else {
            VideoFilterType filterType = ((VideoFilterSequence) CollectionsKt.last(sources)).shaderVideoFilterType;
            switch(filterType) {
                // Burst start draws only once progress passes 0.75, and then draws both the plain
                // pass and the burst pass. zoomFactor ramps over the next 0.1 of progress: 0.8
                // gives (0.8 - 0.75) / 0.1 = 0.5, and 0.9 gives 1.5, capped at 1. A null progress,
                // or one at or below 0.75, draws nothing.
                case Transition_Variety_Burst_start: {
                    if((progress != null)) {
                        float value = progress.floatValue();
                        if(value > 0.75f) {
                            zoomFactor = Math.min(1.0f, (value - 0.75f) / 0.1f);
                            this.renderFrame();
                            filterId = ((VideoFilterSequence) CollectionsKt.last(sources)).shaderVideoFilterType.getId();
                            this.renderFrame();
                        }
                    }
                    break;
                }
                // When progress is set, burst end always draws the burst pass, preceded by the
                // plain pass only while progress is below 0.75. A null progress draws nothing.
                case Transition_Variety_Burst_end: {
                    if((progress != null)) {
                        if(progress.floatValue() < 0.75f) {
                            this.renderFrame();
                        }
                        filterId = ((VideoFilterSequence) CollectionsKt.last(sources)).shaderVideoFilterType.getId();
                        this.renderFrame();
                    }
                    break;
                }
                // Flash start draws the plain pass and then the flash pass into the same
                // framebuffer.
                case Transition_Variety_Flash_start: {
                    this.renderFrame();
                    filterId = ((VideoFilterSequence) CollectionsKt.last(sources)).shaderVideoFilterType.getId();
                    this.renderFrame();
                    break;
                }
                // Flash end draws nothing, and this method does not clear the framebuffer either.
                case Transition_Variety_Flash_end: {
                    break;
                }
                // Bar-swipe and wipe layers draw only their own pass, because the plain filter id
                // chosen above is replaced before any draw.
                case Transition_Variety_BarSwipe_start:
                case Transition_Variety_BarSwipe_end:
                case Transition_Wipes_UpLeft_start:
                case Transition_Wipes_UpLeft_end:
                case Transition_Wipes_Up_start:
                case Transition_Wipes_Up_end:
                case Transition_Wipes_UpRight_start:
                case Transition_Wipes_UpRight_end:
                case Transition_Wipes_Left_start:
                case Transition_Wipes_Left_end:
                case Transition_Wipes_Spin_start:
                case Transition_Wipes_Spin_end:
                case Transition_Wipes_Right_start:
                case Transition_Wipes_Right_end:
                case Transition_Wipes_DownLeft_start:
                case Transition_Wipes_DownLeft_end:
                case Transition_Wipes_Down_start:
                case Transition_Wipes_Down_end:
                case Transition_Wipes_DownRight_start:
                case Transition_Wipes_DownRight_end: {
                    filterId = ((VideoFilterSequence) CollectionsKt.last(sources)).shaderVideoFilterType.getId();
                    this.renderFrame();
                    break;
                }
                // Any other last layer draws the plain filter once.
                default: {
                    this.renderFrame();
                }
            }
        }
    }
}
