/*
 * Renders thumbnail previews of one video frame with GLES: the constructor sizes the quad and
 * picks a 2D or external OES source, and collectThumbnails draws the frame once per transformation
 * mode or per filter, reading each result back into a Bitmap keyed by name. Filter drawing goes
 * through renderFilterStack, which either draws one pass straight to the default framebuffer via
 * drawTransformed or ping-pongs between two framebuffers and draws only the last pass on screen.
 * applyFilterLayer fills the auxiliary buffers before a pass samples them, and drawFrame paints a
 * background pass first. filterId, viewMatrix, mvpMatrix, crop, opacity, layer transform and
 * viewport size are shared fields rewritten by every pass, so calls must run in order on the
 * thread owning the GL context. With an external texture, collectThumbnails first waits under
 * frameLock for frameReady, latches the frame and loads its transform into modelMatrix.
 */
package app.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.util.Log;
import android.util.Size;

import app.utils.AnalyticsModule;
import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import collections.ListUtils;
import app.datastore.CallbackAdapter;
import player.effect.PlayerCropping;
import player.effect.PlayerEffect;
import player.effect.PlayerOpacity;
import player.effect.PlayerSizePosition;
import app.filter.ChromaKeyFilter;
import app.filter.ColorLevelsFilter;
import app.filter.GaussianBlur;
import app.filter.LumaKeyFilter;
import app.filter.NoiseReduction;
import app.filter.PlayerVideoFilter;
import app.filter.UnsharpMask;
import app.filter.UserFilter;
import app.filter.VideoFilterSequence;
import app.filter.VideoFilterType;
import app.filter3.AuxiliaryBuffers;
import app.filter3.ProgramData;
import app.gl.FrameSource;
import app.gl.GlFilterRenderer;
import glutil.TextureMatrices;
import app.player.handler.FrameAvailableListener;
import app.media2.ListFactory;
import app.render.filter.AuxBufferRenderer;
import app.render.filter.UniformLocations;
import app.timeline2.SortComparator;
import render.transform.GlobalTransformation2;
import util.AudioFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

/**
 * Fields such as transform, programData, viewMatrix, mvpMatrix, modelMatrix, normalMatrix,
 * frameWidth and frameHeight are inherited from GlFilterRenderer and are shared by all the drawing
 * methods below.
 */
public final class FrameGrabber extends GlFilterRenderer {

    // Interleaved vertex layout: 3 position floats, 2 texture floats, 20 bytes per vertex
    private static final int POSITION_COMPONENT_COUNT = 3;
    private static final int TEXTURE_COORDINATES_COMPONENT_COUNT = 2;
    /**
     * glVertexAttribPointer takes the stride in bytes, (3 + 2) floats × 4 bytes = 20, while
     * FloatBuffer.position counts floats, so the texture attribute starts at float 3, byte offset
     * 12, of each vertex.
     */
    private static final int STRIDE = 20;

    /**
     * Condition of frameLock; collectThumbnails waits on it, bounded by a timeout, until
     * frameReady turns true.
     */
    public final Condition frameAvailable;
    public final boolean mirrored2;
    /**
     * Picks the branch in collectThumbnails: Transformation renders one thumbnail per mode,
     * VideoEffects and PresetsVideoEffects one per filter, and any other value returns an empty
     * map after clearing the screen.
     */
    public final EffectGroup grabberMode;
    /**
     * When true, frames come from an OES texture: textureTarget is GL_TEXTURE_EXTERNAL_OES, passes
     * that read the source use the FrameSource.Ext program variant, and collectThumbnails waits
     * for and latches a new frame.
     */
    public final boolean externalTexture;
    /**
     * May be null; every use in this class is guarded, so a null surface means no listener, no
     * updateTexImage and no transform matrix.
     */
    public final SurfaceTexture surfaceTexture;
    /**
     * Supplies the auxiliary buffer and texture ids and units that every transformed pass binds,
     * and that applyFilterLayer hands to AuxBufferRenderer.
     */
    public final AuxiliaryBuffers sourceTexture;
    /**
     * Guards frameReady between the frame-available side and the waiting thread in
     * collectThumbnails.
     */
    public final ReentrantLock frameLock;
    /**
     * Reciprocal of the uniform fit scale worked out in the constructor; drawFrame,
     * drawTransformed and the final stack pass scale the view matrix by it on both axes.
     */
    public final float scaleFactor;
    /**
     * Target used to bind and unbind the source image texture, matching whether frames come from
     * an OES texture or a plain 2D texture.
     */
    public final int textureTarget;
    /**
     * Read and cleared under frameLock; collectThumbnails sets it to false after each wait so the
     * next call waits for a newer frame.
     */
    public boolean frameReady;
    /** The source's MediaFormat color-standard and color-transfer keys, set by VideoFrameGrabber after construction. */
    public int colorStandard;
    public int colorTransfer;
    /**
     * Volatile so a flag set on another thread is seen by the thumbnail loops, which check it
     * before each thumbnail and stop early, still returning what was collected.
     */
    public volatile boolean cancelled;
    /** Set to 1 when the grabber is built; thumbnails are drawn unzoomed. */
    public float zoomFactor;
    /**
     * The quad of GlRenderer.transform: texCoords samples the source input, fboTexCoords (rows
     * flipped back) a texture rendered into one of the framebuffers.
     */
    private final java.nio.FloatBuffer texCoords = transform.vertexBuffer;
    private final java.nio.FloatBuffer fboTexCoords = transform.alternateVertexBuffer;

    /**
     * width and height size the output (screen and viewport), textureWidth and textureHeight size
     * the source frame and both framebuffers; rotation is the frame rotation in degrees.
     */
    public FrameGrabber(Context context, boolean mirrored2, EffectGroup grabberMode, boolean externalTexture, int width,
                        int height, float rotation, int textureWidth, int textureHeight, GlobalTransformation2 globalTransformation, PlayerCropping cropping, PlayerOpacity veldaDexOpacity, SurfaceTexture surfaceTexture, ProgramData programData, AuxiliaryBuffers sourceTexture) {
        // The aspect is computed in float, so a height of 0 yields an infinite or NaN aspect
        // rather than an exception.
        super(context, width / (float) height, width, height, programData);
        this.mirrored2              = mirrored2;
        this.grabberMode       = grabberMode;
        this.externalTexture   = externalTexture;
        this.surfaceTexture    = surfaceTexture;
        this.sourceTexture     = sourceTexture;
        frameLock           = new ReentrantLock();
        frameAvailable      = this.frameLock.newCondition();
        this.globalTransformation        = globalTransformation;
        this.crop           = cropping;
        this.opacity           = veldaDexOpacity;
        frameWidth          = textureWidth;
        frameHeight         = textureHeight;
        this.rotation       = rotation;

        // Both ping-pong framebuffers start at the source texture size; renderFilterStack resizes
        // them when a ScaleResolution filter runs.
        this.getFrameBuffers().source.size = new Size(textureWidth, textureHeight);
        this.getFrameBuffers().target.size = new Size(textureWidth, textureHeight);

        // videoSize keeps the source frame size, while screenSize and viewPortSize start at the
        // output size; drawTransformed uses viewPortSize for its viewport.
        videoSize = new Size(textureWidth, textureHeight);
        screenSize = new Size(width, height);
        viewPortSize = new Size(width, height);

        // Calculate the scaling factor - transformed swap for rotation
        int angle = 0;
        // The fit box is turned 90° only when exactly one of the frame rotation and the rotateMode
        // is a quarter turn; two quarter turns cancel. Only exact 90 or 270 count, so -90 or 180
        // take the second branch.
        if (rotation == 90.0f || rotation == 270.0f)
        {
            switch (globalTransformation.rotateMode)
            {
                case ANGLE_90:
                case ANGLE_270:
                    angle = 0;
                    break;
                default:
                    angle = 90;
                    break;
            }
        } else {
            switch (globalTransformation.rotateMode)
            {
                case ANGLE_90:
                case ANGLE_270:
                    angle = 90;
                    break;
                default:
                    angle = 0;
                    break;
            }
        }

        // Fits the output box, turned by angle, uniformly inside the source box. Example: a
        // 1080×1920 source (scaleX 0.5625) with targetAspect 16/9: at angle 0 the 1.778×1 box
        // shrinks by min(0.5625/1.778, 1/1) ≈ 0.316, giving scaleFactor ≈ 3.16; at angle 90 the
        // 1×1.778 bounds shrink by 0.5625, giving about 1.778.
        float scaleX = textureWidth/(float)textureHeight;
        float scaleY = targetAspect;
        float scale = 1.0f;
        RectF inRect = new RectF(0, 0, scaleX * scale, scale);
        RectF outRect = new RectF(0, 0, scaleY * scale, scale);
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Path inPath = new Path();
        inPath.addRect(outRect, Path.Direction.CW);
        inPath.transform(matrix);
        RectF outRect2 = new RectF();
        inPath.computeBounds(outRect2, true);
        matrix.reset();
        matrix.setRectToRect(outRect2, inRect, Matrix.ScaleToFit.CENTER);
        float[] floats = new float[9];
        matrix.getValues(floats);
        // ScaleToFit.CENTER applies one scale to both axes, so MSCALE_X holds it; its reciprocal
        // enlarges the quad by the same amount.
        this.scaleFactor = 1.0f / floats[Matrix.MSCALE_X];
        this.zoomFactor = 1.0f;

        // The OES target and the frame listener are set up only for external frames; otherwise the
        // source is an ordinary 2D texture and no frame wait happens.
        if (externalTexture) {
            // Frames arrive through an external OES texture.
            textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            if (this.surfaceTexture != null)
                this.surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener(this, 1));
        } else {
            textureTarget = GLES20.GL_TEXTURE_2D;
        }
    }

    /**
     * Draws the quad with the current filterId and the Input program, binding only the 3D lookup
     * texture. It applies the layer transform but no rotation and uses normalMatrix as texture
     * matrix; collectThumbnails calls it with ThumbBackground to paint behind each thumbnail.
     */
    public final void drawFrame() {
        // The viewport comes from viewPortSize, so callers must set that field first;
        // renderFilterStack switches it between the screen, video and scaled sizes.
        setViewport(this.getViewPortSize().getWidth(), this.getViewPortSize().getHeight());
        android.opengl.Matrix.setIdentityM(viewMatrix, 0);
        applyLayerTransform(1f);
        // Stretches the unit quad to the frame aspect, then scaleFactor enlarges it uniformly so
        // the fitted frame fills the output.
        android.opengl.Matrix.scaleM(viewMatrix, 0, this.getFrameAspectRatio(), 1, 1);
        float scaleF = this.scaleFactor;
        android.opengl.Matrix.scaleM(this.viewMatrix, 0, scaleF, scaleF, 1);

        // Use the main shader program
        int program = this.programData.getHandleId(this.filterId, FrameSource.Input);
        GLES20.glUseProgram(program);
        // Uniform locations are looked up afresh each draw because the program varies with
        // filterId and frame source.
        this.glHandle = new UniformLocations(program);

        // Bind the lookup texture
        int textureLocation = this.getGlHandle().textureLocation.getValue();
        // The sampler uniform takes the texture unit number, and the texture is bound to that same
        // unit just after, so both must use lutTexture3DNumber.
        GLES20.glUniform1i(textureLocation, programData.lutTexture3DNumber);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0+programData.lutTexture3DNumber);
        GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, programData.lutTexture3DId);

        // Prepare the vertex position data.
        texCoords.position(0);
        // The attribute pointer reads from the buffer's current position, so the position is set
        // to 0 for the vertex and to 3 for the texture coordinates before each call.
        GLES20.glVertexAttribPointer(this.getGlHandle().getPositionLocation(), POSITION_COMPONENT_COUNT,
                GLES20.GL_FLOAT, false, STRIDE, texCoords);
        GLES20.glEnableVertexAttribArray(this.getGlHandle().getPositionLocation());

        // Prepare the texture coordinates.
        texCoords.position(POSITION_COMPONENT_COUNT);
        GLES20.glVertexAttribPointer(this.getGlHandle().getTexCoordLocation(), TEXTURE_COORDINATES_COMPONENT_COUNT,
                GLES20.GL_FLOAT, false, STRIDE, texCoords);
        GLES20.glEnableVertexAttribArray(this.getGlHandle().getTexCoordLocation());

        // Set the texture size uniforms.
        GLES20.glUniform1f(this.getGlHandle().getWidthLocation(), frameWidth);
        // Width and height are passed as source texel sizes for shaders that sample neighbouring
        // pixels.
        GLES20.glUniform1f(this.getGlHandle().getHeightLocation(), frameHeight);

        // Multiply the view matrix into mvpMatrix.
        android.opengl.Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, this.viewMatrix, 0);

        //Send in the model and combined matrix.
        GLES20.glUniformMatrix4fv(this.getGlHandle().getMvpMatrixLocation(), 1, false, mvpMatrix, 0);
        // normalMatrix is the texture matrix here, unlike drawTransformed, which uses the
        // SurfaceTexture transform held in modelMatrix.
        GLES20.glUniformMatrix4fv(this.getGlHandle().getTexMatrixLocation(), 1, false, normalMatrix, 0);

        // Draw the square
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Unbind the texture.
        GLES20.glBindTexture(this.textureTarget, 0);
        // Unbind the shader program.
        GLES20.glUseProgram(0);
    }

    /**
     * Draws the source frame with the current filterId, turned by -rotation and fitted by
     * scaleFactor, into whatever framebuffer is bound. It binds the auxiliary, lookup and source
     * textures; applyZoom swaps which of the filter, opacity and crop uniform calls get true.
     */
    public final void drawTransformed(boolean applyZoom) {
        // false because this pass samples the source input through texCoords, not a framebuffer
        // texture with flipped rows.
        this.flipped = false;
        setViewport(this.getViewPortSize().getWidth(), this.getViewPortSize().getHeight());

        android.opengl.Matrix.setIdentityM(viewMatrix, 0);
        applyLayerTransform(1f);
        // Rotates by -rotation around z after the layer transform and before the aspect and fit
        // scaling, so the fitted quad is turned as a whole.
        android.opengl.Matrix.rotateM(this.viewMatrix, 0, -this.rotation, 0f, 0f, 1f);
        android.opengl.Matrix.scaleM(viewMatrix, 0, this.getFrameAspectRatio(), 1, 1);
        float scaleF = this.scaleFactor;
        android.opengl.Matrix.scaleM(this.viewMatrix, 0, scaleF, scaleF, 1);

        // External frames need the program variant that samples an OES texture.
        FrameSource frameSource =  externalTexture ? FrameSource.Ext : FrameSource.Input;
        // Use the main shader program
        int program = this.programData.getHandleId(this.filterId, frameSource);
        GLES20.glUseProgram(program);
        this.glHandle = new UniformLocations(program);

        // Load the auxiliary texture
        GLES20.glUniform1i(this.getGlHandle().getAuxTextureLocation(), sourceTexture.auxiliaryTexture0Number);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0+sourceTexture.auxiliaryTexture0Number);
        // The auxiliary texture holds what AuxBufferRenderer rendered in applyFilterLayer, so that
        // call must come before this draw for the pass to see current data.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTexture.auxiliaryTexture0Id);

        // Load LUT
        GLES20.glUniform1i(this.getGlHandle().getLutTextureLocation(), programData.lutTexture3DNumber);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0+programData.lutTexture3DNumber);
        GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, programData.lutTexture3DId);

        // Load image buffer
        GLES20.glUniform1i(this.getGlHandle().getSourceTextureLocation(), programData.textureSourceNumber);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0+programData.textureSourceNumber);
        // Bound on textureTarget, so OES frames and 2D textures both go through the same unit,
        // programData.textureSourceNumber.
        GLES20.glBindTexture(this.textureTarget, programData.textureSourceId);

        // Prepare the vertex position data.
        texCoords.position(0);
        GLES20.glVertexAttribPointer(this.getGlHandle().getPositionLocation(), POSITION_COMPONENT_COUNT,
                GLES20.GL_FLOAT, false, STRIDE, texCoords);
        GLES20.glEnableVertexAttribArray(this.getGlHandle().getPositionLocation());

        // Prepare the texture coordinates.
        texCoords.position(POSITION_COMPONENT_COUNT);
        GLES20.glVertexAttribPointer(this.getGlHandle().getTexCoordLocation(), TEXTURE_COORDINATES_COMPONENT_COUNT,
                GLES20.GL_FLOAT, false, STRIDE, texCoords);
        GLES20.glEnableVertexAttribArray(this.getGlHandle().getTexCoordLocation());

        // Set the texture size uniforms.
        GLES20.glUniform1f(this.getGlHandle().getWidthLocation(), frameWidth);
        GLES20.glUniform1f(this.getGlHandle().getHeightLocation(), frameHeight);

        // Source-related uniforms are set after the program is in use and before the filter,
        // opacity and crop uniforms.
        this.prepareSourceUniforms();

        // With applyZoom the filter uniforms get true and opacity and crop get false; without it
        // the reverse holds. collectThumbnails passes true only for the unfiltered "noEffectThumb"
        // grab.
        if (applyZoom) {
            this.applyFilterUniforms(true);
            this.applyOpacityUniform(false);
            this.applyCropUniforms(false);
        } else {
            this.applyFilterUniforms(false);
            this.applyOpacityUniform(true);
            this.applyCropUniforms(true);
        }

        // Zoom flags are set on every pass, after the other uniforms, while the program is still
        // in use.
        this.applyZoomFlags();

        // Multiply the view matrix into mvpMatrix.
        android.opengl.Matrix.multiplyMM(mvpMatrix, 0, mvpMatrix, 0, this.viewMatrix, 0);

        //Send in the model and combined matrix.
        GLES20.glUniformMatrix4fv(this.getGlHandle().getMvpMatrixLocation(), 1, false, mvpMatrix, 0);
        // modelMatrix holds the SurfaceTexture transform, rotated, when frames are external, so
        // the source is sampled the right way up.
        GLES20.glUniformMatrix4fv(this.getGlHandle().getTexMatrixLocation(), 1, false, this.modelMatrix, 0);

        // Draw the square
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Unbind the texture.
        GLES20.glBindTexture(this.textureTarget, 0);
        // Unbind the shader program.
        GLES20.glUseProgram(0);
    }

    /**
     * Draws the non-auxiliary layers. With 0 or 1 of them it draws one pass to the screen;
     * otherwise pass 0 reads the source into the source framebuffer, middle passes read source and
     * write target then swap, and the last pass reads source onto the screen. Example with three
     * layers: input → source FBO, source → target plus swap, source → screen.
     */
    public final void renderFilterStack() {
        // Auxiliary layers are left out here; applyFilterLayer renders those tied to each main
        // layer by sequenceNumber.
        List<VideoFilterSequence> renderFilters = this.layerList.stream().filter(f -> !f.isAuxiliary).collect(Collectors.toList());
        if (renderFilters.size() < 2) { // With fewer than two passes, draw straight to the screen
            int filterId;
            if (!renderFilters.isEmpty()) {
                // Auxiliary buffers are filled before the main pass samples them; override true
                // means there is no earlier pass output to read.
                this.applyFilterLayer(renderFilters.get(0), true);
                // renderScale is taken from the layer so that later size queries agree with its
                // ScaleResolution factor.
                renderScale = renderFilters.get(0).scaleResolutionFactor;
                filterId = renderFilters.get(0).shaderVideoFilterType.getId();
            } else {
                filterId = VideoFilterType.Nothing.getId();
            }
            this.filterId = filterId;
            // Single-pass output goes straight to the default framebuffer at the screen size, and
            // drawTransformed(false) applies opacity, crop, rotation and fit in that one draw.
            this.viewPortSize = this.getScreenSize();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            this.drawTransformed(false);
        } else {
            // Each pass rewrites filterId, renderScale and viewPortSize, and the last pass reads
            // source, so the next pass always takes its input from the source framebuffer.
            for (int i = 0; i < renderFilters.size(); i++) {
                VideoFilterSequence filter = renderFilters.get(i);
                // Set before getScaledFrameSize is called below, so ScaleResolution sizes use this
                // layer's factor.
                this.renderScale = filter.scaleResolutionFactor;
                int filterId = filter.shaderVideoFilterType.getId();
                this.filterId = filterId;
                // Only the first pass samples the original input (OES or 2D) and uses modelMatrix;
                // later passes read framebuffer textures.
                if (i == 0) {
                    this.applyFilterLayer(filter, true); // Render auxiliary buffers first
                    // A first-pass ScaleResolution shrinks both framebuffers and the viewport to
                    // the scaled size, so every later pass works at that size; otherwise they
                    // match the video size.
                    if (filterId == VideoFilterType.ScaleResolution.getId()) {
                        this.getFrameBuffers().source.size = this.getScaledFrameSize();
                        this.getFrameBuffers().target.size = this.getScaledFrameSize();
                        this.viewPortSize = this.getScaledFrameSize();
                    } else {
                        this.getFrameBuffers().source.size = this.getVideoSize();
                        this.getFrameBuffers().target.size = this.getVideoSize();
                        this.viewPortSize = this.getVideoSize();
                    }
                    // Bind textures
                    this.allocateFrameBuffers();

                    // Sampling the input, not a framebuffer, so the unflipped coordinates apply.
                    this.flipped = false;
                    this.setViewport(this.getViewPortSize().getWidth(), this.getViewPortSize().getHeight());
                    android.opengl.Matrix.setIdentityM(this.viewMatrix, 0);
                    // Intermediate passes only correct the aspect; layer transform, rotation and
                    // scaleFactor wait for the final on-screen pass, so they are applied once.
                    android.opengl.Matrix.scaleM(this.viewMatrix, 0, this.getFrameAspectRatio(), 1, 1);
                    // Bind buffer to texture
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.getFrameBuffers().source.bufferId);
                    // Reset
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                    // The framebuffer is cleared to transparent black so leftovers from an earlier
                    // thumbnail do not show through.
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                    // Use the main shader program
                    int program = this.programData.getHandleId(filterId, externalTexture ? FrameSource.Ext : FrameSource.Input);
                    // The Ext variant is chosen only when frames are external, since this pass
                    // alone reads the original source.
                    GLES20.glUseProgram(program);
                    this.glHandle = new UniformLocations(program);
                    // Load the auxiliary texture
                    GLES20.glUniform1i(this.getGlHandle().getAuxTextureLocation(), sourceTexture.auxiliaryTexture0Number);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0+sourceTexture.auxiliaryTexture0Number);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTexture.auxiliaryTexture0Id);
                    // Load LUT
                    GLES20.glUniform1i(this.getGlHandle().getLutTextureLocation(), programData.lutTexture3DNumber);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0+programData.lutTexture3DNumber);
                    GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, programData.lutTexture3DId);
                    // Load image buffer
                    GLES20.glUniform1i(this.getGlHandle().getSourceTextureLocation(), programData.textureSourceNumber);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0+programData.textureSourceNumber);
                    // The original input is bound on textureTarget; later passes bind framebuffer
                    // textures as GL_TEXTURE_2D.
                    GLES20.glBindTexture(this.textureTarget, programData.textureSourceId);

                    // Prepare the vertex position data.
                    this.transform.vertexBuffer.position(0);
                    GLES20.glVertexAttribPointer(this.getGlHandle().getPositionLocation(), POSITION_COMPONENT_COUNT,
                            GLES20.GL_FLOAT, false, STRIDE, this.transform.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(this.getGlHandle().getPositionLocation());
                    // Prepare the texture coordinates.
                    this.transform.vertexBuffer.position(POSITION_COMPONENT_COUNT);
                    GLES20.glVertexAttribPointer(this.getGlHandle().getTexCoordLocation(), TEXTURE_COORDINATES_COMPONENT_COUNT,
                            GLES20.GL_FLOAT, false, STRIDE, this.transform.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(this.getGlHandle().getTexCoordLocation());
                    // Set the texture size uniforms.
                    GLES20.glUniform1f(this.getGlHandle().getWidthLocation(), this.frameWidth);
                    // Texel sizes here are the source frame's, while later passes pass the size of
                    // the framebuffer they read.
                    GLES20.glUniform1f(this.getGlHandle().getHeightLocation(), this.frameHeight);

                    this.prepareSourceUniforms();
                    // All false: opacity and crop are held back until the final pass so they apply
                    // to the finished image.
                    this.applyFilterUniforms(false);
                    this.applyOpacityUniform(false);
                    this.applyCropUniforms(false);
                    this.applyZoomFlags();
                    // Multiply the view matrix into mvpMatrix.
                    android.opengl.Matrix.multiplyMM(this.mvpMatrix, 0, this.mvpMatrix, 0, this.viewMatrix, 0);
                    //Send in the model and combined matrix.
                    GLES20.glUniformMatrix4fv(this.getGlHandle().getMvpMatrixLocation(), 1, false, this.mvpMatrix, 0);
                    // modelMatrix holds the SurfaceTexture transform, which applies only when
                    // sampling the original input.
                    GLES20.glUniformMatrix4fv(this.getGlHandle().getTexMatrixLocation(), 1, false, this.modelMatrix, 0);
                    // Draw the square
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

                    // Unbind the texture.
                    GLES20.glBindTexture(this.textureTarget, 0);
                    // Unbind the framebuffer.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    // Unbind the shader program.
                    GLES20.glUseProgram(0);
                } else if (i == renderFilters.size() - 1) { // Was the last filter applied?
                    // The final pass reads the newest result from the source framebuffer (override
                    // false) and draws it on the default framebuffer at the screen size.
                    this.applyFilterLayer(filter, false);
                    // Switching to the screen size here undoes the video or scaled viewport used
                    // by earlier passes.
                    this.viewPortSize = this.getScreenSize();
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    // true because the quad now samples a framebuffer texture through
                    // fboTexCoords, whose rows are flipped back.
                    this.flipped = true;
                    this.setViewport(this.getViewPortSize().getWidth(), this.getViewPortSize().getHeight());
                    // Use the main shader program
                    int program = this.programData.getHandleId(filterId, FrameSource.Input);
                    GLES20.glUseProgram(program);
                    this.glHandle = new UniformLocations(program);
                    android.opengl.Matrix.setIdentityM(this.viewMatrix, 0);
                    // Layer transform, rotation, aspect and scaleFactor are applied here once, in
                    // the same order as drawTransformed.
                    this.applyLayerTransform(1f);
                    android.opengl.Matrix.rotateM(this.viewMatrix, 0, -this.rotation, 0f, 0f, 1f);
                    android.opengl.Matrix.scaleM(this.viewMatrix, 0, this.getFrameAspectRatio(), 1, 1);
                    float scaleF = this.scaleFactor;
                    android.opengl.Matrix.scaleM(this.viewMatrix, 0, scaleF, scaleF, 1);
                    // Load the auxiliary texture
                    GLES20.glUniform1i(this.getGlHandle().getAuxTextureLocation(), sourceTexture.auxiliaryTexture0Number);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0+sourceTexture.auxiliaryTexture0Number);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTexture.auxiliaryTexture0Id);
                    // Load image buffer texture (last frame buffer)
                    GLES20.glUniform1i(this.getGlHandle().getSourceTextureLocation(), this.getFrameBuffers().source.textureNumber);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0+this.getFrameBuffers().source.textureNumber);
                    // The source framebuffer's texture carries the output of the previous pass,
                    // first or middle.
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.getFrameBuffers().source.textureId);
                    // Load LUT
                    GLES20.glUniform1i(this.getGlHandle().getLutTextureLocation(), programData.lutTexture3DNumber);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0+programData.lutTexture3DNumber);
                    GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, programData.lutTexture3DId);
                    // Prepare the vertex position data.
                    this.fboTexCoords.position(0);
                    GLES20.glVertexAttribPointer(this.getGlHandle().getPositionLocation(), POSITION_COMPONENT_COUNT,
                            GLES20.GL_FLOAT, false, STRIDE, this.fboTexCoords);
                    GLES20.glEnableVertexAttribArray(this.getGlHandle().getPositionLocation());
                    // Prepare the texture coordinates.
                    this.fboTexCoords.position(POSITION_COMPONENT_COUNT);
                    GLES20.glVertexAttribPointer(this.getGlHandle().getTexCoordLocation(), TEXTURE_COORDINATES_COMPONENT_COUNT,
                            GLES20.GL_FLOAT, false, STRIDE, this.fboTexCoords);
                    GLES20.glEnableVertexAttribArray(this.getGlHandle().getTexCoordLocation());
                    // Set the texture size uniforms.
                    GLES20.glUniform1f(this.getGlHandle().getWidthLocation(), this.getFrameBuffers().source.size.getWidth());
                    // Texel sizes follow the framebuffer read, which may be scaled by an earlier
                    // ScaleResolution pass.
                    GLES20.glUniform1f(this.getGlHandle().getHeightLocation(), this.getFrameBuffers().source.size.getHeight());

                    this.applyFilterUniforms(false);
                    // Opacity and crop are applied only here, on the final composed image.
                    this.applyOpacityUniform(true);
                    this.applyCropUniforms(true);
                    this.applyZoomFlags();
                    // Multiply the view matrix into mvpMatrix.
                    android.opengl.Matrix.multiplyMM(this.mvpMatrix, 0, this.mvpMatrix, 0, this.viewMatrix, 0);
                    //Send in the model and combined matrix.
                    GLES20.glUniformMatrix4fv(this.getGlHandle().getMvpMatrixLocation(), 1, false, this.mvpMatrix, 0);
                    // normalMatrix is used because framebuffer textures do not need the
                    // SurfaceTexture transform.
                    GLES20.glUniformMatrix4fv(this.getGlHandle().getTexMatrixLocation(), 1, false, this.normalMatrix, 0);
                    // Draw the square
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                    // Unbind the texture.
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    // Unbind the framebuffer.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    // Unbind the shader program.
                    GLES20.glUseProgram(0);
                } else {
                    // Middle pass: reads source, writes target, then swaps so the next pass finds
                    // this output in source.
                    this.applyFilterLayer(filter, false);
                    // A middle ScaleResolution resizes only target, the framebuffer written now;
                    // source keeps its size until the swap makes target the new source.
                    if (filterId == VideoFilterType.ScaleResolution.getId()) {
                        this.getFrameBuffers().target.size = this.getScaledFrameSize();
                        this.viewPortSize = this.getScaledFrameSize();
                    }
                    // Bind textures
                    this.allocateFrameBuffers();

                    this.flipped = true;
                    // Viewport matches the target framebuffer size, which a ScaleResolution layer
                    // may have just changed.
                    this.setViewport(this.getViewPortSize().getWidth(), this.getViewPortSize().getHeight());
                    android.opengl.Matrix.setIdentityM(this.viewMatrix, 0);
                    android.opengl.Matrix.scaleM(this.viewMatrix, 0, this.getFrameAspectRatio(), 1, 1);
                    // Bind buffer to texture
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.getFrameBuffers().target.bufferId);
                    // Reset
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                    // Target is cleared to transparent black before being drawn into.
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                    // Use the main shader program
                    int program = this.programData.getHandleId(filterId, FrameSource.Input);
                    // Input variant because the texture read is a 2D framebuffer texture.
                    GLES20.glUseProgram(program);
                    this.glHandle = new UniformLocations(program);
                    // Load the auxiliary texture
                    GLES20.glUniform1i(this.getGlHandle().getAuxTextureLocation(), sourceTexture.auxiliaryTexture0Number);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0+sourceTexture.auxiliaryTexture0Number);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTexture.auxiliaryTexture0Id);
                    // Load image buffer
                    GLES20.glUniform1i(this.getGlHandle().getSourceTextureLocation(), this.getFrameBuffers().source.textureNumber);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0+this.getFrameBuffers().source.textureNumber);
                    // Reads the previous pass's output from source while target is bound as the
                    // render target, so a pass never reads and writes the same texture.
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.getFrameBuffers().source.textureId);
                    // Load LUT
                    GLES20.glUniform1i(this.getGlHandle().getLutTextureLocation(), programData.lutTexture3DNumber);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0+programData.lutTexture3DNumber);
                    GLES20.glBindTexture(GLES30.GL_TEXTURE_3D, programData.lutTexture3DId);
                    // Prepare the vertex position data.
                    this.transform.alternateVertexBuffer.position(0);
                    GLES20.glVertexAttribPointer(this.getGlHandle().getPositionLocation(), POSITION_COMPONENT_COUNT,
                            GLES20.GL_FLOAT, false, STRIDE, this.transform.alternateVertexBuffer);
                    GLES20.glEnableVertexAttribArray(this.getGlHandle().getPositionLocation());
                    // Prepare the texture coordinates.
                    this.transform.alternateVertexBuffer.position(POSITION_COMPONENT_COUNT);
                    GLES20.glVertexAttribPointer(this.getGlHandle().getTexCoordLocation(), TEXTURE_COORDINATES_COMPONENT_COUNT,
                            GLES20.GL_FLOAT, false, STRIDE, this.transform.alternateVertexBuffer);
                    GLES20.glEnableVertexAttribArray(this.getGlHandle().getTexCoordLocation());
                    // Set the texture size uniforms.
                    GLES20.glUniform1f(this.getGlHandle().getWidthLocation(), this.getFrameBuffers().source.size.getWidth());
                    // Texel sizes describe the texture read (source), not the target being
                    // written.
                    GLES20.glUniform1f(this.getGlHandle().getHeightLocation(), this.getFrameBuffers().source.size.getHeight());
                    this.applyFilterUniforms(false);
                    this.applyOpacityUniform(false);
                    this.applyCropUniforms(false);
                    this.applyZoomFlags();
                    // Multiply the view matrix into mvpMatrix.
                    android.opengl.Matrix.multiplyMM(this.mvpMatrix, 0, this.mvpMatrix, 0, this.viewMatrix, 0);
                    //Send in the model and combined matrix.
                    GLES20.glUniformMatrix4fv(this.getGlHandle().getMvpMatrixLocation(), 1, false, this.mvpMatrix, 0);
                    // normalMatrix, not modelMatrix, because this pass samples a framebuffer
                    // texture.
                    GLES20.glUniformMatrix4fv(this.getGlHandle().getTexMatrixLocation(), 1, false, this.normalMatrix, 0);
                    // Draw the square
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                    // Unbind the texture.
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    // Unbind the framebuffer.
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    // Unbind the shader program.
                    GLES20.glUseProgram(0);
                    // Swap the ping-pong framebuffers
                    this.swapFrameBuffers();
                }
            }
        }
    }

    /**
     * Renders the auxiliary layers whose sequenceNumber matches filter2, in SortComparator order,
     * through a fresh AuxBufferRenderer writing into sourceTexture's auxiliary buffers. Nothing
     * happens when none match. override false hands the renderer the current source framebuffer
     * texture so it works on the previous pass's result.
     */
    public final void applyFilterLayer(VideoFilterSequence filter2, boolean override) {
        // Only auxiliary layers belonging to the same main layer are selected; the main layer
        // itself is excluded because it is not auxiliary.
        List<VideoFilterSequence> auxiliary = ListUtils.sortedWith(this.layerList.stream().filter(f -> f.isAuxiliary && f.sequenceNumber == filter2.sequenceNumber).collect(Collectors.toList()), new SortComparator(11));

        // An empty selection skips creating a renderer, so the main pass samples whatever the
        // auxiliary texture already holds.
        if (!auxiliary.isEmpty()) {
            // Create an auxiliary render instance; unlisted program arguments take their defaults (bit mask 835340)
            AuxBufferRenderer auxBufferRenderer = new AuxBufferRenderer(this.context,
                    this.externalTexture,
                    this.targetAspect,
                    frameWidth,
                    frameHeight,
                    new ProgramData(
                            this.programData.shaders,
                            this.programData.textureSourceId,
                            0,
                            sourceTexture.auxiliaryBuffer0Id,
                            sourceTexture.auxiliaryBuffer1Id,
                            sourceTexture.auxiliaryTexture0Id,
                            sourceTexture.auxiliaryTexture1Id,
                            0, 0, 0, 0, 0, 0,
                            this.programData.textureSourceNumber,
                            0,
                            sourceTexture.auxiliaryTexture0Number,
                            sourceTexture.auxiliaryTexture1Number,
                            0, 0, 835340, 0),
                    sourceTexture
            );
            // The auxiliary renderer works at the source frame size, whatever the viewport or
            // scaled framebuffer size.
            auxBufferRenderer.frameWidth = this.frameWidth;
            auxBufferRenderer.frameHeight = this.frameHeight;
            // Rotation 0 because rotation is applied later by the main pass drawn on screen.
            auxBufferRenderer.rotation = 0.0f;

            // Filters are routed by type; when the list holds two of one type the later one is
            // kept, and types not tested here are ignored.
            for (PlayerVideoFilter playerVideoFilter : (List<PlayerVideoFilter>) filter2.auxiliaryVideoFilterList) {
                if (playerVideoFilter instanceof ColorLevelsFilter )
                    auxBufferRenderer.colorLevels = ((ColorLevelsFilter) playerVideoFilter);
                if (playerVideoFilter instanceof GaussianBlur)
                    auxBufferRenderer.gaussianBlur = ((GaussianBlur) playerVideoFilter);
                if (playerVideoFilter instanceof NoiseReduction)
                    auxBufferRenderer.noiseReduction = ((NoiseReduction) playerVideoFilter);
                if (playerVideoFilter instanceof ChromaKeyFilter)
                    auxBufferRenderer.chromaKey = ((ChromaKeyFilter) playerVideoFilter);
                if (playerVideoFilter instanceof LumaKeyFilter)
                    auxBufferRenderer.lumaKey = ((LumaKeyFilter) playerVideoFilter);
            }

            // With override true the previous-texture fields are left unset and the renderer works
            // from the programData it was built with.
            if (!override) {
                auxBufferRenderer.previousTexture = this.getFrameBuffers().source.textureId;
                auxBufferRenderer.previousTextureUnit = this.getFrameBuffers().source.textureNumber;
            }
            // Must finish before the main pass binds auxiliaryTexture0, which is why each branch
            // of renderFilterStack calls this first.
            auxBufferRenderer.renderItems(auxiliary, override);
        }
    }

    /**
     * Renders the thumbnails for grabberMode into an insertion-ordered map keyed by mode name or
     * filterKeyName. After each one it calls onReceiveThumbnail with the same growing map, not a
     * copy. A repeated key replaces the earlier bitmap but keeps its first position. Cancellation
     * stops the loops and returns the partial map.
     */
    public final LinkedHashMap<String, Bitmap> collectThumbnails(List<PlayerVideoFilter> foregroundPlayerVideoFilterList, List<PlayerVideoFilter> backgroundPlayerVideoFilterList,
                                                           List<TransformationModeData> grabberTransformationModeDataList, CallbackAdapter onReceiveThumbnail) throws InterruptedException {
        // Copies the foreground list, replacing every UnsharpMask with a copy whose radius is a
        // quarter of the original; other filters are added unchanged. A null list is not
        // tolerated, since the loop iterates it directly.
        List<PlayerVideoFilter> filterOne = new ArrayList<>(CollectionUtils.sizeOrDefault(foregroundPlayerVideoFilterList, 10));
        for (Object obj : foregroundPlayerVideoFilterList) {
            if (obj instanceof UnsharpMask) {
                UnsharpMask temp = ((UnsharpMask) obj);
                // Example: a radius of 8 becomes 2 in the thumbnail copy; the caller's filter is
                // left as it was.
                PlayerVideoFilter temp2 = UnsharpMask.copy(temp, temp.radius / 4, 0.0f, 95);
                filterOne.add(temp2);
            } else {
                filterOne.add((PlayerVideoFilter) obj);
            }
        }
        // The background list gets the same UnsharpMask replacement as the foreground one.
        List<PlayerVideoFilter> filterTwo = new ArrayList<>(CollectionUtils.sizeOrDefault(backgroundPlayerVideoFilterList, 10));
        for (Object obj : backgroundPlayerVideoFilterList) {
            if (obj instanceof UnsharpMask) {
                UnsharpMask temp = ((UnsharpMask) obj);
                PlayerVideoFilter temp2 = UnsharpMask.copy(temp, temp.radius / 4, 0.0f, 95);
                filterTwo.add(temp2);
            } else {
                filterTwo.add((PlayerVideoFilter) obj);
            }
        }

        // Only external frames need waiting; a 2D source is drawn from the texture as it stands.
        if (this.externalTexture) { // Wait until we have a frame to process, and then only process the current frame
            // Waiting on frameAvailable requires holding frameLock, and the unlock in finally runs
            // even if await is interrupted.
            this.frameLock.lock();
            try {
                // A single timed wait of 3.3 s; if frameReady is still false afterwards, the flag
                // is forced true, the loop ends and the current texture contents are used.
                while (!this.frameReady) {
                    this.frameAvailable.await(3300, TimeUnit.MILLISECONDS);
                    if (!this.frameReady) {
                        Log.e("sd.n", "Frame grab wait timed out");
                        // Forcing the flag ends the loop after one timeout, so a missing frame
                        // delays thumbnails by about 3.3 s rather than blocking forever.
                        this.frameReady  = true;
                    }
                }
                // Consumes the flag so the next call waits for a new frame.
                this.frameReady = false;
            } finally {
                this.frameLock.unlock();
            }

            try {
                // updateTexImage latches the newest queued frame into the OES texture; a failure
                // is logged and drawing goes on with the previous contents.
                if (this.surfaceTexture != null) this.surfaceTexture.updateTexImage();
            } catch (Exception e) {
                Log.e("sd.n", "updateTexImage error");
            }

            // The SurfaceTexture transform goes into modelMatrix, which drawTransformed and the
            // first stack pass use as texture matrix; the rotation is then applied on top.
            if (this.surfaceTexture != null) this.surfaceTexture.getTransformMatrix(this.modelMatrix);
            TextureMatrices.rotate(this.modelMatrix, this.rotation);
        }

        // LinkedHashMap keeps thumbnails in render order, which the callback and the caller see.
        LinkedHashMap<String, Bitmap> group = new LinkedHashMap<>();
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Dithering and depth testing are off so the read-back pixels come only from the blended
        // quads.
        GLES20.glDisable(GLES20.GL_DITHER);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);

        GLES20.glEnable(GLES20.GL_BLEND);
        // Premultiplied-alpha blending is the default; the Transformation loop and the preset
        // background switch to straight alpha before drawing.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // Each case clears the default framebuffer before every thumbnail so earlier images do not
        // bleed into the next read-back.
        switch (this.grabberMode) {
            case Transformation:
                // The clip's own transformation is kept so each mode can rebuild from its flip,
                // rotate and fit settings.
                GlobalTransformation2 clipTransformation = this.globalTransformation;
                for (TransformationModeData mode : grabberTransformationModeDataList) {
                    // Checked before each mode, so a cancel stops after the thumbnail in progress.
                    if (this.cancelled) break;
                    GLES20.glClearColor(0f, 0f, 0f, 1f);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                    // Straight-alpha blending for this thumbnail, replacing the premultiplied
                    // default set before the switch.
                    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                    GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
                    // The background pass uses default transformation, crop, size-position and
                    // opacity so it covers the whole output whatever the previous mode set.
                    this.filterId = VideoFilterType.ThumbBackground.getId();
                    // Fresh defaults each iteration; the previous mode's effects would otherwise
                    // carry into the background pass.
                    this.globalTransformation = new GlobalTransformation2();
                    this.crop = new PlayerCropping();
                    this.layerTransform = new PlayerSizePosition();
                    this.opacity = new PlayerOpacity();
                    GlFilterRenderer.applyAdditiveBlend();

                    // Background first, then the frame on top with the mode's blend mode.
                    this.drawFrame();
                    // The mode's frame itself is drawn with no filter so the thumbnail shows only
                    // the transformation.
                    this.filterId = VideoFilterType.Nothing.getId();

                    GlobalTransformation2 current = clipTransformation;
                    // Flip, rotate and fit come from the clip, the blend mode from this mode.
                    // These fields, like crop, layerTransform and opacity, stay set after the
                    // method returns.
                    this.globalTransformation = new GlobalTransformation2(current.isHorizontalFlipEnabled, current.rotateMode, current.fitMode, mode.blendModeType);

                    // Picks the crop, size-position and opacity effects of this mode; with
                    // duplicates the last wins, and other effect types are ignored.
                    for (PlayerEffect playerEffect : (List<PlayerEffect>) mode.playerVeldaDexList){
                        if (playerEffect instanceof PlayerCropping) {this.crop = ((PlayerCropping) playerEffect); continue; }
                        if (playerEffect instanceof PlayerSizePosition) {this.layerTransform = ((PlayerSizePosition) playerEffect); continue; }
                        if (playerEffect instanceof PlayerOpacity) {this.opacity = ((PlayerOpacity) playerEffect); continue; }
                    }
                    // Blend state is applied after globalTransformation has taken the mode's blend
                    // mode.
                    this.applyBlendMode();

                    // false gives this draw the opacity and crop of the mode just chosen.
                    this.drawTransformed(false);

                    GLES20.glFlush();

                    // Reads the default framebuffer at the output size after glFlush; a null
                    // bitmap skips both the map entry and the callback for this mode.
                    Bitmap bitmap = AnalyticsModule.readFramebufferBitmap(this.width, this.height, 12);
                    if (bitmap != null) {
                        group.put(mode.name, bitmap);
                        onReceiveThumbnail.invoke(group);
                    }
                }
                break;
            case PresetsVideoEffects:
            case VideoEffects:
                // Times the unfiltered grab; its duration decides below whether the background
                // list is rendered.
                long tOne = System.currentTimeMillis();

                // Draws go to the default framebuffer, which readFramebufferBitmap reads.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                // Tone mapping is chosen only for this pair of toneMap values; otherwise filterId
                // keeps whatever value it already has.
                if (this.toneMapPrimary == 6 && (this.toneMapSecondary == 6 || this.toneMapSecondary == 7)) {
                    this.filterId = VideoFilterType.ToneMapFilter.getId();
                }
                // applyZoom true for the unfiltered reference thumbnail stored as "noEffectThumb".
                this.drawTransformed(true);

                // This first grab is timed on its own, not including any filter passes.
                Bitmap bitmap = AnalyticsModule.readFramebufferBitmap(this.width, this.height, 12);
                long time2;

                if (bitmap != null) {
                    time2 = (System.currentTimeMillis() - tOne);
                    group.put("noEffectThumb", bitmap);
                } else {
                    // A failed first grab counts as too slow, so the background list is skipped.
                    time2 = Long.MAX_VALUE;
                }

                // Every foreground filter is rendered regardless of timing, checking cancellation
                // before each.
                for (PlayerVideoFilter object : filterOne) {
                    if (this.cancelled) break;
                    GLES20.glClearColor(0f, 0f, 0f, 1f);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                    List<PlayerVideoFilter> stack;
                    // Presets draw a background first with an empty filter list and straight-alpha
                    // blending, then the preset on top.
                    if (this.grabberMode == EffectGroup.PresetsVideoEffects) {
                        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                        GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
                        // Clears the filters so the ThumbBackground draw is not affected by the
                        // previous preset's stack.
                        AudioFormatter.setFilters(this, CollectionsKt.emptyList());
                        this.filterId = VideoFilterType.ThumbBackground.getId();
                        this.drawFrame();
                    }
                    // A UserFilter's sub-filters are deduplicated by filterKeyName, e.g. [A blur,
                    // B sharpen, C blur] becomes [A, B]; any other filter becomes a one-item
                    // stack.
                    if (object instanceof UserFilter) {
                        // Keep the first filter of each key, in order of appearance
                        stack = ((List<PlayerVideoFilter>) ((UserFilter) object).playerVideoFilterList).stream().collect(Collectors.groupingBy(f -> f.filterKeyName, LinkedHashMap::new, Collectors.toList())).values().stream().map(l -> (PlayerVideoFilter) ListUtils.firstOrNull(l)).filter(Objects::nonNull).collect(Collectors.toList());
                    } else {
                        // A plain filter is rendered alone as a single-layer stack.
                        stack = ListFactory.listOf(object);
                    }

                    // The stack is handed over before renderFilterStack, which builds its passes
                    // from layerList.
                    AudioFormatter.setFilters(this, stack);
                    this.renderFilterStack();

                    GLES20.glFlush();

                    // A null read-back leaves this filter out of the map, and the callback is not
                    // called for it.
                    Bitmap bitmap1 = AnalyticsModule.readFramebufferBitmap(this.width, this.height, 12);
                    if (bitmap1 != null) {
                        group.put(object.filterKeyName, bitmap1);
                        onReceiveThumbnail.invoke(group);
                    }
                }

                // Only render the background list when the first grab was fast
                if (time2 < 50) {
                    // Background thumbnails render only when the reference grab took under 50 ms.
                    List<PlayerVideoFilter> stackWeight = new ArrayList<>();
                    filterTwo.stream().filter(item -> item instanceof UserFilter).forEach(item -> stackWeight.addAll(((UserFilter) item).playerVideoFilterList));

                    // Weights of every sub-filter across all background UserFilters are summed,
                    // not per UserFilter.
                    List<Integer> weightMap = stackWeight.stream().map(f -> f.weight.getValue()).collect(Collectors.toList());
                    // Example: weights 30, 30 and 25 sum to 85, which is at least 80, so every
                    // UserFilter below gets an empty stack.
                    int weightSum = ListUtils.sum(weightMap);

                    // Same cancellation check as the foreground loop; a cancel during that loop
                    // also stops this one at its first check.
                    for (PlayerVideoFilter object : filterTwo) {
                        if (this.cancelled) break;
                        GLES20.glClearColor(0f, 0f, 0f, 1f);
                        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

                        List<PlayerVideoFilter> stack;
                        if (object instanceof UserFilter) {
                            // Below 80 the full sub-filter list is used, without the deduplication
                            // applied to foreground entries; at 80 or more the empty stack leads
                            // to a placeholder.
                            stack = weightSum < 80 ? ((UserFilter) object).playerVideoFilterList : CollectionsKt.emptyList();
                        } else {
                            stack = ListFactory.listOf(object);
                        }

                        // An empty stack also occurs for a UserFilter whose own list is empty,
                        // even when weightSum is below 80.
                        if (!stack.isEmpty()) {
                            AudioFormatter.setFilters(this, stack);
                            this.renderFilterStack();
                            GLES20.glFlush();

                            Bitmap bitmap1 = AnalyticsModule.readFramebufferBitmap(this.width, this.height, 12);
                            if (bitmap1 != null) {
                                // A failed read-back adds no entry, unlike the empty-stack case,
                                // which records a null.
                                group.put(object.filterKeyName, bitmap1);
                                onReceiveThumbnail.invoke(group);
                            }
                        } else {
                            // Empty stacks get a null placeholder so clients know the entry exists
                            group.put(object.filterKeyName, null);
                            // The callback fires for null placeholders too, so clients see every
                            // background key.
                            onReceiveThumbnail.invoke(group);
                        }
                    }
                }
                break;
            default:
                break;
        }

        // glFinish blocks until all queued GL commands complete before the map is handed back.
        GLES20.glFinish();

        // The returned map is the same instance passed to every callback call.
        return group;
    }
}
