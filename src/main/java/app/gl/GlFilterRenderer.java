/*
 * Turns a layer's filter choice, parameter objects, crop, position and transition progress into GL
 * state for one draw: shader uniforms, in-place edits to viewMatrix, and blend settings. Setters
 * only store parameter objects. applyFilterUniforms later dispatches on filterId to the matching
 * upload helper, and every helper reads the shared rotation, flip, globalTransformation,
 * renderScale and aspect fields. Geometry helpers derive fit and view scales from frame, target
 * and surface aspect by fitting rectangles with android.graphics.Matrix. setLutFilterParams
 * uploads a 3D LUT texture when the LUT changes, and a lazily built source/target framebuffer pair
 * is allocated and swapped here.
 */
package app.gl;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.renderscript.Float3;
import android.util.Size;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.defaults.DefaultValueFactories;
import app.filter.BloomParams;
import app.filter.BlurParams;
import app.filter.BoxBlurParams;
import app.filter.BulgeParams;
import app.filter.BumpParams;
import app.filter.ChromaKeyParams;
import app.filter.CircleScreenParams;
import app.filter.ColorEdgesParams;
import app.filter.ColorFilterParams;
import app.filter.ColorLevelsParams;
import app.filter.ComicParams;
import app.filter.CrystallizeParams;
import app.filter.DistortionParams;
import app.filter.DotScreenParams;
import app.filter.EdgeWorkParams;
import app.filter.EffectStyleParams;
import app.filter.FalseColorParams;
import app.filter.VideoFilterType;
import app.filter.FilterTypeCompanion;
import app.filter.GaussianBlurParams;
import app.filter.GloomParams;
import app.filter.HatchScreenParams;
import app.filter.HexPixellateParams;
import app.filter.HoleParams;
import app.filter.InvertParams;
import app.filter.KaleidoscopeParams;
import app.filter.KeyParams;
import app.filter.LensParams;
import app.filter.LightTunnelParams;
import app.filter.LumaKeyParams;
import app.filter.LutFilterParams;
import app.filter.MotionBlurParams;
import app.filter.NoiseReductionParams;
import app.filter.OpArtTilesParams;
import app.filter.PinchParams;
import app.filter.PixellateParams;
import app.filter.PointillizeParams;
import app.filter.PosterizeParams;
import app.filter.SharpenParams;
import app.filter.StyleParams;
import app.filter.ThermalParams;
import app.filter.TwirlParams;
import app.filter.UnsharpMaskParams;
import app.filter.VignetteParams;
import app.filter.XRayParams;
import app.filter.ZoomBlurParams;
import app.render.filter.FrameBufferData;
import app.render.filter.FrameBufferState;
import app.glsupport.GlHandle;
import app.glsupport.VertexBuffers;
import kotlin.LazyKt;
import kotlin.math.MathKt;
import player.effect.PlayerCropping;
import player.effect.PlayerSizePosition;
import player.effect.PlayerOpacity;
import kotlin.Lazy;
import app.lut.CubeLut;
import app.lut.LutSource;
import app.filter3.ProgramData;
import app.renderutil.RenderUtils;
import render.transform.BlendMode;
import render.transform.GlobalTransformation2;
import render.transform.RotateMode2;

/**
 * 滤镜渲染
 */
public abstract class GlFilterRenderer extends GlRenderer {
    /**
     * Read by applyFilterUniforms for all five luma-key filter ids. While it is null, those ids
     * upload nothing beyond the filter id and progress; the same null rule holds for every other
     * params field below.
     */
    public LumaKeyParams lumaKeyParams;
    /**
     * Position within a transition or animation; the formulas below treat it as running from 0 to
     * 1. A null value skips the progress uniform and every progress-driven viewMatrix change,
     * while the spin wipes treat it as 0.
     */
    public Float progress;
    /**
     * Source of every uniform location. Nothing here assigns it, so it must be set before any
     * apply method runs; otherwise getGlHandle() returns null and the first location lookup
     * throws.
     */
    public GlHandle glHandle;
    public ColorFilterParams colorFilterParams;
    public ColorLevelsParams colorLevelsParams;
    /**
     * The LUT last handled by setLutFilterParams. It is compared with Objects.equals, so setting
     * an equal source again skips the 3D texture upload.
     */
    public LutSource currentLut;
    /**
     * Set by the upload in setLutFilterParams: true after 4-channel data, false after 3-channel
     * data. It is sent as an int flag next to the LUT intensity. An upload attempt with any other
     * channel count leaves it unchanged.
     */
    public boolean lutHasAlpha;
    public LutFilterParams lutFilterParams;
    public GaussianBlurParams gaussianBlurParams;
    public MotionBlurParams motionBlurParams;
    public ZoomBlurParams zoomBlurParams;
    public BoxBlurParams boxBlurParams;
    public SharpenParams sharpenParams;
    public UnsharpMaskParams unsharpMaskParams;
    public CrystallizeParams crystallizeParams;
    public OpArtTilesParams opArtTilesParams;
    public KaleidoscopeParams kaleidoscopeParams;
    public PointillizeParams pointillizeParams;
    public PixellateParams pixellateParams;
    public HexPixellateParams hexPixellateParams;
    public TwirlParams twirlParams;
    public LightTunnelParams lightTunnelParams;
    public PinchParams pinchParams;
    public BulgeParams bulgeParams;
    public BumpParams bumpParams;
    public HoleParams holeParams;
    public LensParams lensParams;
    /**
     * Typed as EffectStyleParams but filled through setThermalParams. applyStyleUniforms picks its
     * branch by runtime class, so only a ThermalParams instance reaches the thermal uniforms.
     */
    public EffectStyleParams thermalParams;
    public EffectStyleParams xRayParams;
    /**
     * Integer codes uploaded by applyToneMapUniforms, and only while filterId is the tone-map
     * filter.
     */
    public int toneMapPrimary;
    public EffectStyleParams colorEdgesParams;
    public int toneMapSecondary;
    public VignetteParams vignetteParams;
    /**
     * When true, applyBlendMode uses Normal blending whatever the global blend mode is.
     */
    public boolean forceNormalBlend;
    public InvertParams invertParams;
    public NoiseReductionParams noiseReductionParams;
    /**
     * Source frame width in pixels, paired with frameHeight. getFrameAspectRatio divides them as
     * floats, so a zero height yields an infinite or NaN aspect rather than an exception.
     */
    public int frameWidth;
    public ComicParams comicParams;
    public int frameHeight;
    public EdgeWorkParams edgeWorkParams;
    /**
     * Layer rotation in degrees. The code only tests for exactly 90 or 270 to treat the layer as
     * sideways, so any other value, including -90 or 450, counts as upright.
     */
    public float rotation;
    public FalseColorParams falseColorParams;
    public BloomParams bloomParams;
    public Size viewPortSize;
    public GloomParams gloomParams;
    public Size videoSize;
    public PosterizeParams posterizeParams;
    public Size screenSize;
    public DotScreenParams dotScreenParams;
    public HatchScreenParams hatchScreenParams;
    public CircleScreenParams circleScreenParams;
    public ChromaKeyParams chromaKeyParams;
    /**
     * Per-layer flip, kept separate from globalTransformation.isHorizontalFlipEnabled. Both feed
     * the crop edge swap, the kaleidoscope and motion-blur angle corrections, and the RenderUtils
     * point and angle transforms.
     */
    public boolean flipped;
    /** The quad buffers positionBuffer/texCoordBuffer are taken from (plain or mirrored). */
    public final VertexBuffers vertexBuffers = new VertexBuffers();
    /** The size resizeFramebufferTexture gives a texture: the renderer's own output size. */
    public final int outputWidth = width;
    public final int outputHeight = height;
    /**
     * Sent to the shader as 1 or 0 by applyKeyUniforms, for both chroma and luma keys.
     */
    public boolean showKeyMask;
    public final Context context;
    /**
     * Width/height ratio of the output target, fixed at construction. It feeds fitScale, the view
     * scales, the slide distances and the aspect uniform of the wipe and variety transitions.
     */
    public final float targetAspect;
    public final ProgramData programData;
    /**
     * True only when GL_OES_texture_float appears exactly in the extension list. It chooses
     * between float and unsigned-byte LUT uploads.
     */
    public final boolean floatTexturesSupported;
    /**
     * The renderer's width/height at construction. applyLayerTransform compares it with
     * targetAspect to size the layer offset.
     */
    public float surfaceAspect;
    /**
     * Starts as an immutable empty list. setLayerList stores the given list itself, not a copy, so
     * later changes to that list show through here.
     */
    public List<app.filter.VideoFilterSequence> layerList;
    /**
     * Built on the first getDensityScale call and reused afterwards. It multiplies the blur radii
     * and the key edge sizes.
     */
    public final Lazy densityScaleValue;
    /**
     * Uniform scale that fits the target rectangle (targetAspect × 1), centered, inside the
     * surface rectangle (surfaceAspect × 1). It is set once in the constructor and multiplied into
     * getViewScale and getInverseViewScale.
     */
    public float fitScale;
    /**
     * Multiplier for pixel-sized parameters (blur radii, key edge sizes, comic scale) and for
     * getScaledFrameSize. resetRenderScale returns it to 1.
     */
    public float renderScale;
    /**
     * Lazy holder for the source/target framebuffer pair. The pair is created on the first
     * getFrameBuffers call, which allocateFrameBuffers or swapFrameBuffers may be.
     */
    public final Lazy frameBuffersValue;
    /**
     * Quad vertex and texture-coordinate buffers for the next draw. applyLayerTransform switches
     * both to the mirrored pair whenever the global horizontal flip is on.
     */
    public Buffer positionBuffer;
    public Buffer texCoordBuffer;
    /**
     * Its reversed flag picks the alternative wipe angle and decides whether slide end frames
     * move. applyTransitionUniforms also sends its secondary and reversed flags to the shader.
     */
    public TransitionState transitionState;
    public GlobalTransformation2 globalTransformation;
    public PlayerCropping crop;
    public PlayerSizePosition layerTransform;
    public PlayerOpacity opacity;
    /**
     * Id of the active VideoFilterType; it starts as Nothing. It selects which uniforms
     * applyFilterUniforms writes and, through FilterTypeCompanion.usesNormalBlend, whether
     * applyBlendMode forces Normal.
     */
    public int filterId;
    public final Lazy thermalPaletteValue;
    public final Lazy xRayPaletteValue;
    /**
     * Only the cross-zoom transitions in applyFilterUniforms overwrite it, and
     * applyTransitionUniforms uploads it. Every other filter leaves the last written value in
     * place, starting from 1.
     */
    public float transitionAlpha;
    /**
     * One shared weight array from DefaultValueFactories.BLUR_WEIGHTS. Its length sets how many
     * floats the blur-weights uniform receives.
     */
    public final Lazy blurWeightsValue;

    /**
     * Reads the GL extension string and builds the geometry state. It must run on a thread with a
     * current GL context, because glGetString is queried here and its result is split with no null
     * check.
     */
    public GlFilterRenderer(Context context, float targetAspect, int width, int height, ProgramData programData) {
        super(width, height);
        this.context = context;
        this.targetAspect = targetAspect;
        this.programData = programData;
        // 7939 = GL_EXTENSIONS
        String extensions = GLES20.glGetString(7939);
        // Linear scan of the space-separated extension names. found ends as the matching name, or
        // null once the list is exhausted, so a name that merely contains the text does not count.
        Iterator iterator = Arrays.asList(extensions.split(" ")).iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!"GL_OES_texture_float".equals(found));
        floatTexturesSupported = found != null;
        // Float division of the construction size, e.g. 1080 × 1920 gives 0.5625.
        float aspect = surfaceAspect = (float) width / height;
        layerList = Collections.emptyList();
        // densityScaleValue, frameBuffersValue and the two palettes share RendererLazyInitializer
        // and are told apart by the kind numbers 0 to 3. None of them is built until first read.
        densityScaleValue = LazyKt.lazy(new RendererLazyInitializer(this, 0));
        // Fitting the target into the surface. The 0° rotation and the path bounds leave
        // targetRect unchanged, and CENTER picks the uniform scale min(surfaceAspect /
        // targetAspect, 1).
        RectF targetRect = new RectF(0.0F, 0.0F, this.targetAspect * 1.0F, 1.0F);
        RectF surfaceRect = new RectF(0.0F, 0.0F, aspect * 1.0F, 1.0F);
        Matrix matrix = new Matrix();
        matrix.postRotate(0.0F);
        Path path = new Path();
        path.addRect(targetRect, Path.Direction.CW);
        path.transform(matrix);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // reset drops the rotation so the matrix holds only the fitting transform, and values[0]
        // is then that uniform scale.
        matrix.reset();
        matrix.setRectToRect(bounds, surfaceRect, Matrix.ScaleToFit.CENTER);
        float[] values = new float[9];
        matrix.getValues(values);
        // E.g. a 16:9 target (1.778) on a 9:16 surface (0.5625) gives fitScale 0.316. The same
        // target on a 2.0 surface gives 1.
        fitScale = values[0];
        renderScale = 1.0F;
        frameBuffersValue = LazyKt.lazy(new RendererLazyInitializer(this, 1));
        VertexBuffers buffers = vertexBuffers;
        // Starts with the plain, unmirrored quad; applyLayerTransform reselects the pair for each
        // draw.
        positionBuffer = buffers.vertices;
        texCoordBuffer = buffers.textureCoords;
        transitionState = new TransitionState(0L, false, false, false);
        globalTransformation = new GlobalTransformation2();
        crop = new PlayerCropping();
        layerTransform = new PlayerSizePosition();
        opacity = new PlayerOpacity();
        filterId = VideoFilterType.Nothing.getId();
        thermalPaletteValue = LazyKt.lazy(new RendererLazyInitializer(this, 2));
        xRayPaletteValue = LazyKt.lazy(new RendererLazyInitializer(this, 3));
        // Fully opaque until a cross-zoom transition writes its own value.
        transitionAlpha = 1.0F;
        blurWeightsValue = LazyKt.lazy(DefaultValueFactories.BLUR_WEIGHTS);
    }

    /**
     * Binds the framebuffer and attaches a newly sized RGBA texture to its first color attachment.
     */
    public static final void allocateFramebufferTexture(int framebuffer, int texture, int width, int height) {
        GLES20.glBindFramebuffer(36160, framebuffer);
        GLES20.glBindTexture(3553, texture);
        // Null data allocates width × height storage without uploading pixels, so the contents
        // start undefined. The framebuffer and texture both stay bound after this method, and
        // allocateFrameBuffers rebinds framebuffer 0 afterwards.
        GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, texture, 0);
    }

    /**
     * AuxBufferRenderer's step between two passes when FilterUtils.needsPassSetup is false.
     * Behaviour not shown by any caller: no step is known, so nothing is done.
     */
    public static void resetPass() {
    }

    /**
     * Sets the same blend equation as the Normal case of applyBlendMode, but with the factor pair
     * its Subtract case uses. Only the factors and equation change; nothing here enables blending.
     */
    public static void applyAdditiveBlend() {
        GLES20.glBlendFunc(1, 1);
        GLES20.glBlendEquation(32774);
    }

    public final void setBoxBlurParams(BoxBlurParams params) {
        boxBlurParams = params;
    }

    public final void setBulgeParams(BulgeParams params) {
        bulgeParams = params;
    }

    public final void setBumpParams(BumpParams params) {
        bumpParams = params;
    }

    public final void setChromaKeyParams(ChromaKeyParams chromaKeyParams) {
        this.chromaKeyParams = chromaKeyParams;
    }

    public final void setCircleScreenParams(CircleScreenParams params) {
        circleScreenParams = params;
    }

    public final void setColorEdgesParams(EffectStyleParams colorEdgesParams) {
        this.colorEdgesParams = colorEdgesParams;
    }

    public final void setColorFilterParams(ColorFilterParams params) {
        colorFilterParams = params;
    }

    /**
     * Writes adjustment0 through adjustment16 to the locations with the same numbers, then
     * rgbBalance as one vec3. Each location comes from a Lazy on GlHandle, so it is looked up once
     * and reused. glUniform writes to the program currently in use, so the caller must have bound
     * it.
     */
    public final void applyColorFilterUniforms(ColorFilterParams params) {
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation0.getValue()).intValue(), params.adjustment0);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation1.getValue()).intValue(), params.adjustment1);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation2.getValue()).intValue(), params.adjustment2);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation3.getValue()).intValue(), params.adjustment3);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation4.getValue()).intValue(), params.adjustment4);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation5.getValue()).intValue(), params.adjustment5);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation6.getValue()).intValue(), params.adjustment6);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation7.getValue()).intValue(), params.adjustment7);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation8.getValue()).intValue(), params.adjustment8);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation9.getValue()).intValue(), params.adjustment9);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation10.getValue()).intValue(), params.adjustment10);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation11.getValue()).intValue(), params.adjustment11);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation12.getValue()).intValue(), params.adjustment12);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation13.getValue()).intValue(), params.adjustment13);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation14.getValue()).intValue(), params.adjustment14);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation15.getValue()).intValue(), params.adjustment15);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation16.getValue()).intValue(), params.adjustment16);
        int rgbBalanceLocation = ((Number) getGlHandle().rgbBalanceLocation.getValue()).intValue();
        Float3 rgbBalance = params.rgbBalance;
        GLES20.glUniform3f(rgbBalanceLocation, rgbBalance.x, rgbBalance.y, rgbBalance.z);
    }

    /**
     * Reuses colorAdjustment locations 0 to 4, also filled by applyColorFilterUniforms, in the
     * order inputBlack, inputWhite, gamma, outputBlack, outputWhite. Locations 5 to 16 and
     * rgbBalance keep whatever the program held before.
     */
    public final void applyColorLevelsUniforms(ColorLevelsParams params) {
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation0.getValue()).intValue(), params.inputBlack);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation1.getValue()).intValue(), params.inputWhite);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation2.getValue()).intValue(), params.gamma);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation3.getValue()).intValue(), params.outputBlack);
        GLES20.glUniform1f(((Number) getGlHandle().colorAdjustmentLocation4.getValue()).intValue(), params.outputWhite);
    }

    public final void setToneMapPrimary(int value) {
        toneMapPrimary = value;
    }

    public final void setToneMapSecondary(int value) {
        toneMapSecondary = value;
    }

    public final void setComicParams(ComicParams params) {
        comicParams = params;
    }

    public final void setCrystallizeParams(CrystallizeParams params) {
        crystallizeParams = params;
    }

    /**
     * Uploads the center, size and intensity uniforms of whichever distortion class params is; a
     * class with no branch uploads nothing. Each center first passes through
     * RenderUtils.transformPoint with the layer rotation, flip and global transformation. Each
     * angle passes through RenderUtils.transformAngle (kaleidoscope excepted), then is converted
     * from degrees to radians by × π/180.
     */
    public final void applyDistortionUniforms(DistortionParams params) {
        if (params instanceof CrystallizeParams) {
            CrystallizeParams crystallize;
            PointF center = RenderUtils.transformPoint(new PointF((crystallize = (CrystallizeParams) params).centerX, crystallize.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().crystallizeCenterLocation.getValue()).intValue(), center.x, center.y);
            GLES20.glUniform1f(((Number) getGlHandle().crystallizeRadiusLocation.getValue()).intValue(), crystallize.radius);
            GLES20.glUniform1f(((Number) getGlHandle().crystallizeIntensityLocation.getValue()).intValue(), crystallize.intensity);
        } else if (params instanceof OpArtTilesParams) {
            OpArtTilesParams opArt;
            PointF center = RenderUtils.transformPoint(new PointF((opArt = (OpArtTilesParams) params).centerX, opArt.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().opArtCenterLocation.getValue()).intValue(), center.x, center.y);
            float currentRotation = rotation;
            boolean isFlipped = this.flipped;
            GlobalTransformation2 transformation = globalTransformation;
            // Op-art, twirl and light tunnel pass false as the last transformAngle argument; bump,
            // dot screen and hatch screen pass true.
            float angle = RenderUtils.transformAngle(opArt.angle, currentRotation, isFlipped, transformation, false);
            // Degrees to radians, e.g. 45° is sent as 0.785.
            GLES20.glUniform1f(((Number) getGlHandle().opArtAngleLocation.getValue()).intValue(), angle * 3.1415927F / 180.0F);
            GLES20.glUniform1f(((Number) getGlHandle().opArtTileSizeLocation.getValue()).intValue(), opArt.tileSize);
            GLES20.glUniform1f(((Number) getGlHandle().opArtLineWidthLocation.getValue()).intValue(), opArt.lineWidth);
            GLES20.glUniform1f(((Number) getGlHandle().opArtIntensityLocation.getValue()).intValue(), opArt.intensity);
            // The op-art shader also gets the per-layer flip as 1 or 0, separately from the angle
            // correction above.
            if (this.flipped) {
                GLES20.glUniform1i(((Number) getGlHandle().opArtFlippedLocation.getValue()).intValue(), 1);
            } else {
                GLES20.glUniform1i(((Number) getGlHandle().opArtFlippedLocation.getValue()).intValue(), 0);
            }
        } else if (params instanceof KaleidoscopeParams) {
            // segmentCount is an int but goes through glUniform1f, so the shader receives it as a
            // float, e.g. 6.0.
            int segmentsLocation = ((Number) getGlHandle().kaleidoscopeSegmentsLocation.getValue()).intValue();
            KaleidoscopeParams kaleidoscope = (KaleidoscopeParams) params;
            int segments = kaleidoscope.segmentCount;
            GLES20.glUniform1f(segmentsLocation, segments);
            PointF center = RenderUtils.transformPoint(new PointF(kaleidoscope.centerX, kaleidoscope.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().kaleidoscopeCenterLocation.getValue()).intValue(), center.x, center.y);
            // The kaleidoscope angle is corrected by hand in two steps. Step one folds in the
            // layer rotation. A flipped layer negates the angle and subtracts the rotation, except
            // sideways with global mirroring, where it uses rotation minus angle. An unflipped
            // layer subtracts the rotation, except sideways without global mirroring, where it
            // adds it.
            boolean isFlipped = this.flipped;
            float angle = kaleidoscope.angle;
            float currentRotation;
            float adjustedAngle;
            if (isFlipped) {
                GLES20.glUniform1i(((Number) getGlHandle().kaleidoscopeFlippedLocation.getValue()).intValue(), 1);
                currentRotation = rotation;
                if ((currentRotation == 90.0F || currentRotation == 270.0F) && globalTransformation.isHorizontalFlipEnabled) {
                    adjustedAngle = -angle + currentRotation;
                } else {
                    angle = -angle;
                    adjustedAngle = angle - currentRotation;
                }
            } else {
                currentRotation = rotation;
                if (currentRotation == 90.0F || currentRotation == 270.0F) {
                    GLES20.glUniform1i(((Number) getGlHandle().kaleidoscopeFlippedLocation.getValue()).intValue(), 0);
                    if (!globalTransformation.isHorizontalFlipEnabled) {
                        adjustedAngle = rotation + angle;
                    } else {
                        currentRotation = rotation;
                        adjustedAngle = angle - currentRotation;
                    }
                } else {
                    GLES20.glUniform1i(((Number) getGlHandle().kaleidoscopeFlippedLocation.getValue()).intValue(), 0);
                    adjustedAngle = angle - currentRotation;
                }
            }
            // Step two folds in the global transformation. With mirroring the angle is negated and
            // shifted by a half turn and half a segment: flipped gives −a − (180 − 180/segments) −
            // global, unflipped gives −a − (180 + 180/segments) + global. E.g. with 6 segments,
            // angle 30, rotation 0, unflipped and global 0, the result is −30 − 210 = −240°.
            GlobalTransformation2 transformation = globalTransformation;
            boolean mirrored = transformation.isHorizontalFlipEnabled;
            RotateMode2 globalRotation = transformation.rotateMode;
            float globalAngle;
            float finalAngle;
            if (mirrored) {
                float negatedAngle = -adjustedAngle;
                if (this.flipped) {
                    adjustedAngle = negatedAngle - (180.0F - 180.0F / segments);
                    globalAngle = globalRotation.getAngle();
                    finalAngle = adjustedAngle - globalAngle;
                } else {
                    adjustedAngle = negatedAngle - (180.0F / segments + 180.0F);
                    globalAngle = globalRotation.getAngle();
                    finalAngle = adjustedAngle + globalAngle;
                }
            } else if (!this.flipped) {
                // Without mirroring the global angle is subtracted for an unflipped layer and
                // added for a flipped one. E.g. angle 30, rotation 0, global 0 stays 30°.
                globalAngle = globalRotation.getAngle();
                finalAngle = adjustedAngle - globalAngle;
            } else {
                globalAngle = globalRotation.getAngle();
                finalAngle = adjustedAngle + globalAngle;
            }
            // Sent in radians, so the unmirrored 30° example becomes 0.5236.
            GLES20.glUniform1f(((Number) getGlHandle().kaleidoscopeAngleLocation.getValue()).intValue(), finalAngle * 3.1415927F / 180.0F);
            GLES20.glUniform1f(((Number) getGlHandle().kaleidoscopeIntensityLocation.getValue()).intValue(), kaleidoscope.intensity);
        } else if (params instanceof PointillizeParams) {
            PointillizeParams pointillize;
            PointF center = RenderUtils.transformPoint(new PointF((pointillize = (PointillizeParams) params).centerX, pointillize.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().pointillizeCenterLocation.getValue()).intValue(), center.x, center.y);
            GLES20.glUniform1f(((Number) getGlHandle().pointillizeRadiusLocation.getValue()).intValue(), pointillize.radius);
            GLES20.glUniform1f(((Number) getGlHandle().pointillizeIntensityLocation.getValue()).intValue(), pointillize.intensity);
        } else if (params instanceof PixellateParams) {
            PixellateParams pixellate;
            PointF center = RenderUtils.transformPoint(new PointF((pixellate = (PixellateParams) params).centerX, pixellate.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().pixellateCenterLocation.getValue()).intValue(), center.x, center.y);
            GLES20.glUniform1f(((Number) getGlHandle().pixellateScaleLocation.getValue()).intValue(), pixellate.scale);
            GLES20.glUniform1f(((Number) getGlHandle().pixellateIntensityLocation.getValue()).intValue(), pixellate.intensity);
        } else if (params instanceof HexPixellateParams) {
            HexPixellateParams hexPixellate;
            PointF center = RenderUtils.transformPoint(new PointF((hexPixellate = (HexPixellateParams) params).centerX, hexPixellate.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().hexPixellateCenterLocation.getValue()).intValue(), center.x, center.y);
            GLES20.glUniform1f(((Number) getGlHandle().hexPixellateScaleLocation.getValue()).intValue(), hexPixellate.scale);
            GLES20.glUniform1f(((Number) getGlHandle().hexPixellateIntensityLocation.getValue()).intValue(), hexPixellate.intensity);
        } else if (params instanceof TwirlParams) {
            TwirlParams twirl;
            PointF center = RenderUtils.transformPoint(new PointF((twirl = (TwirlParams) params).centerX, twirl.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().twirlCenterLocation.getValue()).intValue(), center.x, center.y);
            GLES20.glUniform1f(((Number) getGlHandle().twirlRadiusLocation.getValue()).intValue(), twirl.radius);
            float currentRotation = rotation;
            boolean isFlipped = this.flipped;
            GlobalTransformation2 transformation = globalTransformation;
            float angle = RenderUtils.transformAngle(twirl.angle, currentRotation, isFlipped, transformation, false);
            GLES20.glUniform1f(((Number) getGlHandle().twirlAngleLocation.getValue()).intValue(), angle * 3.1415927F / 180.0F);
            GLES20.glUniform1f(((Number) getGlHandle().twirlIntensityLocation.getValue()).intValue(), twirl.intensity);
        } else if (params instanceof LightTunnelParams) {
            LightTunnelParams lightTunnel;
            PointF center = RenderUtils.transformPoint(new PointF((lightTunnel = (LightTunnelParams) params).centerX, lightTunnel.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().lightTunnelCenterLocation.getValue()).intValue(), center.x, center.y);
            GLES20.glUniform1f(((Number) getGlHandle().lightTunnelRadiusLocation.getValue()).intValue(), lightTunnel.radius);
            float currentRotation = rotation;
            boolean isFlipped = this.flipped;
            GlobalTransformation2 transformation = globalTransformation;
            float angle = RenderUtils.transformAngle(lightTunnel.angle, currentRotation, isFlipped, transformation, false);
            GLES20.glUniform1f(((Number) getGlHandle().lightTunnelAngleLocation.getValue()).intValue(), angle * 3.1415927F / 180.0F);
            GLES20.glUniform1f(((Number) getGlHandle().lightTunnelIntensityLocation.getValue()).intValue(), lightTunnel.intensity);
        } else if (params instanceof PinchParams) {
            PinchParams pinch;
            PointF center = RenderUtils.transformPoint(new PointF((pinch = (PinchParams) params).centerX, pinch.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().pinchCenterLocation.getValue()).intValue(), center.x, center.y);
            GLES20.glUniform1f(((Number) getGlHandle().pinchRadiusLocation.getValue()).intValue(), pinch.radius);
            GLES20.glUniform1f(((Number) getGlHandle().pinchScaleLocation.getValue()).intValue(), pinch.scale);
            GLES20.glUniform1f(((Number) getGlHandle().pinchIntensityLocation.getValue()).intValue(), pinch.intensity);
        } else if (params instanceof BulgeParams) {
            BulgeParams bulge;
            PointF center = RenderUtils.transformPoint(new PointF((bulge = (BulgeParams) params).centerX, bulge.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().bulgeCenterLocation.getValue()).intValue(), center.x, center.y);
            // Bulge alone divides its radius by 600 before upload, e.g. 300 is sent as 0.5. Every
            // other radius in this method is sent unchanged.
            GLES20.glUniform1f(((Number) getGlHandle().bulgeRadiusLocation.getValue()).intValue(), bulge.radius / 600.0F);
            GLES20.glUniform1f(((Number) getGlHandle().bulgeScaleLocation.getValue()).intValue(), bulge.scale);
            GLES20.glUniform1f(((Number) getGlHandle().bulgeIntensityLocation.getValue()).intValue(), bulge.intensity);
        } else if (params instanceof BumpParams) {
            BumpParams bump;
            PointF center = RenderUtils.transformPoint(new PointF((bump = (BumpParams) params).centerX, bump.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().bumpCenterLocation.getValue()).intValue(), center.x, center.y);
            GLES20.glUniform1f(((Number) getGlHandle().bumpRadiusLocation.getValue()).intValue(), bump.radius);
            float currentRotation = rotation;
            boolean isFlipped = this.flipped;
            GlobalTransformation2 transformation = globalTransformation;
            float angle = RenderUtils.transformAngle(bump.angle, currentRotation, isFlipped, transformation, true);
            GLES20.glUniform1f(((Number) getGlHandle().bumpAngleLocation.getValue()).intValue(), angle * 3.1415927F / 180.0F);
            GLES20.glUniform1f(((Number) getGlHandle().bumpScaleLocation.getValue()).intValue(), bump.scale);
            GLES20.glUniform1f(((Number) getGlHandle().bumpIntensityLocation.getValue()).intValue(), bump.intensity);
        } else if (params instanceof HoleParams) {
            HoleParams hole;
            PointF center = RenderUtils.transformPoint(new PointF((hole = (HoleParams) params).centerX, hole.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().holeCenterLocation.getValue()).intValue(), center.x, center.y);
            GLES20.glUniform1f(((Number) getGlHandle().holeRadiusLocation.getValue()).intValue(), hole.radius);
            GLES20.glUniform1f(((Number) getGlHandle().holeIntensityLocation.getValue()).intValue(), hole.intensity);
        } else if (params instanceof LensParams) {
            LensParams lens;
            PointF center = RenderUtils.transformPoint(new PointF((lens = (LensParams) params).centerX, lens.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().lensCenterLocation.getValue()).intValue(), center.x, center.y);
            GLES20.glUniform1f(((Number) getGlHandle().lensRadiusLocation.getValue()).intValue(), lens.radius);
            GLES20.glUniform1f(((Number) getGlHandle().lensRoundnessLocation.getValue()).intValue(), lens.roundness);
            GLES20.glUniform1f(((Number) getGlHandle().lensRefractionLocation.getValue()).intValue(), lens.refraction);
            GLES20.glUniform1f(((Number) getGlHandle().lensIntensityLocation.getValue()).intValue(), lens.intensity);
        }
    }

    public final void setDotScreenParams(DotScreenParams dotScreenParams) {
        this.dotScreenParams = dotScreenParams;
    }

    public final void setEdgeWorkParams(EdgeWorkParams params) {
        edgeWorkParams = params;
    }

    /**
     * Writes the filter id and the optional progress, then the parameters for filterId. Transition
     * ids also edit viewMatrix or transitionAlpha. bypass only replaces the id the shader sees
     * with Nothing; the branch chosen below still follows filterId. Ids with no branch upload
     * nothing further.
     */
    public final void applyFilterUniforms(boolean bypass) {
        if (bypass) {
            GLES20.glUniform1i(((Number) getGlHandle().filterIdLocation.getValue()).intValue(), VideoFilterType.Nothing.getId());
        } else {
            GLES20.glUniform1i(((Number) getGlHandle().filterIdLocation.getValue()).intValue(), filterId);
        }
        // A null progress skips this uniform, so the program keeps its previous value.
        Number currentProgress = progress;
        if (currentProgress != null) {
            float value = currentProgress.floatValue();
            GLES20.glUniform1f(getGlHandle().getProgressLocation(), value);
        }
        int id = filterId;
        // Paired ids share one params field and the same upload, e.g. the vertical and horizontal
        // Gaussian or box blur passes, the one-pass variants and the key sub-passes. Only the id
        // written above tells them apart.
        if (id == VideoFilterType.ColorFilter.getId()) {
            ColorFilterParams params = colorFilterParams;
            if (params != null) {
                applyColorFilterUniforms(params);
            }
        } else if (id == VideoFilterType.Color_Levels.getId()) {
            ColorLevelsParams params = colorLevelsParams;
            if (params != null) {
                applyColorLevelsUniforms(params);
            }
        } else if (id == VideoFilterType.LutFilter.getId()) {
            LutFilterParams params = lutFilterParams;
            if (params != null) {
                // The alpha flag reflects the last texture setLutFilterParams actually uploaded,
                // not anything carried in params.
                int hasAlpha = lutHasAlpha ? 1 : 0;
                GLES20.glUniform1i(getGlHandle().getLutHasAlphaLocation(), hasAlpha);
                GLES20.glUniform1f(getGlHandle().getLutIntensityLocation(), params.intensity);
            }
        } else if (id == VideoFilterType.Blur_GaussianBlur_vertical.getId()) {
            GaussianBlurParams params = gaussianBlurParams;
            if (params != null) {
                applyBlurUniforms(params);
            }
        } else if (id == VideoFilterType.Blur_GaussianBlur_horizontal.getId()) {
            GaussianBlurParams params = gaussianBlurParams;
            if (params != null) {
                applyBlurUniforms(params);
            }
        } else if (id == VideoFilterType.Blur_MotionBlur.getId()) {
            MotionBlurParams params = motionBlurParams;
            if (params != null) {
                applyBlurUniforms(params);
            }
        } else if (id == VideoFilterType.Blur_ZoomBlur.getId()) {
            ZoomBlurParams params = zoomBlurParams;
            if (params != null) {
                applyBlurUniforms(params);
            }
        } else if (id == VideoFilterType.Blur_BoxBlur_vertical.getId()) {
            BoxBlurParams params = boxBlurParams;
            if (params != null) {
                applyBlurUniforms(params);
            }
        } else if (id == VideoFilterType.Blur_BoxBlur_horizontal.getId()) {
            BoxBlurParams params = boxBlurParams;
            if (params != null) {
                applyBlurUniforms(params);
            }
        } else if (id == VideoFilterType.Blur_Sharpen.getId()) {
            SharpenParams params = sharpenParams;
            if (params != null) {
                applyBlurUniforms(params);
            }
        } else if (id == VideoFilterType.Blur_UnsharpMask.getId()) {
            UnsharpMaskParams params = unsharpMaskParams;
            if (params != null) {
                applyBlurUniforms(params);
            }
        } else if (id == VideoFilterType.Blur_UnsharpMask_One_Pass.getId()) {
            UnsharpMaskParams params = unsharpMaskParams;
            if (params != null) {
                applyBlurUniforms(params);
            }
        } else if (id == VideoFilterType.Distortion_Crystallize.getId()) {
            CrystallizeParams params = crystallizeParams;
            if (params != null) {
                applyDistortionUniforms(params);
            }
        } else if (id == VideoFilterType.Distortion_OpArtTiles.getId()) {
            OpArtTilesParams params = opArtTilesParams;
            if (params != null) {
                applyDistortionUniforms(params);
            }
        } else if (id == VideoFilterType.Distortion_Kaleidoscope.getId()) {
            KaleidoscopeParams params = kaleidoscopeParams;
            if (params != null) {
                applyDistortionUniforms(params);
            }
        } else if (id == VideoFilterType.Distortion_Pointillize.getId()) {
            PointillizeParams params = pointillizeParams;
            if (params != null) {
                applyDistortionUniforms(params);
            }
        } else if (id == VideoFilterType.Distortion_Pixellate.getId()) {
            PixellateParams params = pixellateParams;
            if (params != null) {
                applyDistortionUniforms(params);
            }
        } else if (id == VideoFilterType.Distortion_HexPixellate.getId()) {
            HexPixellateParams params = hexPixellateParams;
            if (params != null) {
                applyDistortionUniforms(params);
            }
        } else if (id == VideoFilterType.Distortion_Twirl.getId()) {
            TwirlParams params = twirlParams;
            if (params != null) {
                applyDistortionUniforms(params);
            }
        } else if (id == VideoFilterType.Distortion_LightTunnel.getId()) {
            LightTunnelParams params = lightTunnelParams;
            if (params != null) {
                applyDistortionUniforms(params);
            }
        } else if (id == VideoFilterType.Distortion_Pinch.getId()) {
            PinchParams params = this.pinchParams;
            if (params != null) {
                applyDistortionUniforms(params);
            }
        } else if (id == VideoFilterType.Distortion_Bulge.getId()) {
            BulgeParams params = bulgeParams;
            if (params != null) {
                applyDistortionUniforms(params);
            }
        } else if (id == VideoFilterType.Distortion_Bump.getId()) {
            BumpParams params = bumpParams;
            if (params != null) {
                applyDistortionUniforms(params);
            }
        } else if (id == VideoFilterType.Distortion_Hole.getId()) {
            HoleParams params = holeParams;
            if (params != null) {
                applyDistortionUniforms(params);
            }
        } else if (id == VideoFilterType.Distortion_Lens.getId()) {
            LensParams params = lensParams;
            if (params != null) {
                applyDistortionUniforms(params);
            }
        } else if (id == VideoFilterType.Style_NewFor17_Thermal.getId()) {
            EffectStyleParams params = thermalParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_NewFor17_XRay.getId()) {
            EffectStyleParams params = this.xRayParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_NewFor17_ColorEdges.getId()) {
            EffectStyleParams params = this.colorEdgesParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_Vignettes.getId()) {
            VignetteParams params = this.vignetteParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_Invert.getId()) {
            InvertParams params = invertParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Noise_Reduction_For_Comic.getId()) {
            // Noise reduction for comic sends only its two color bounds, through
            // applyStyleUniforms.
            NoiseReductionParams params = noiseReductionParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_Comic.getId()) {
            ComicParams params = comicParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_EdgeWork.getId()) {
            EdgeWorkParams params = edgeWorkParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_EdgeWork2.getId()) {
            EdgeWorkParams params = edgeWorkParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_EdgeWork2_Thumbs.getId()) {
            EdgeWorkParams params = edgeWorkParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_FalseColor.getId()) {
            FalseColorParams params = this.falseColorParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_Bloom.getId()) {
            BloomParams params = this.bloomParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_Bloom_One_Pass.getId()) {
            BloomParams params = this.bloomParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_Gloom.getId()) {
            GloomParams params = this.gloomParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_Gloom_One_Pass.getId()) {
            GloomParams params = this.gloomParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_Posterize.getId()) {
            PosterizeParams params = this.posterizeParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_DotScreen.getId()) {
            DotScreenParams params = this.dotScreenParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_HatchScreen.getId()) {
            HatchScreenParams params = hatchScreenParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Style_CircleScreen.getId()) {
            CircleScreenParams params = circleScreenParams;
            if (params != null) {
                applyStyleUniforms(params);
            }
        } else if (id == VideoFilterType.Key_ChromaKey.getId()) {
            // All five chroma-key ids and all five luma-key ids below upload their key's settings
            // identically.
            ChromaKeyParams params = this.chromaKeyParams;
            if (params != null) {
                applyKeyUniforms(params);
            }
        } else if (id == VideoFilterType.Key_ChromaKey_Thumbs.getId()) {
            ChromaKeyParams params = this.chromaKeyParams;
            if (params != null) {
                applyKeyUniforms(params);
            }
        } else if (id == VideoFilterType.Key_ChromaKeyIncrustation.getId()) {
            ChromaKeyParams params = this.chromaKeyParams;
            if (params != null) {
                applyKeyUniforms(params);
            }
        } else if (id == VideoFilterType.Key_ChromaKeyHorizontalErosion.getId()) {
            ChromaKeyParams params = this.chromaKeyParams;
            if (params != null) {
                applyKeyUniforms(params);
            }
        } else if (id == VideoFilterType.Key_ChromaKeyVerticalErosion.getId()) {
            ChromaKeyParams params = this.chromaKeyParams;
            if (params != null) {
                applyKeyUniforms(params);
            }
        } else if (id == VideoFilterType.Key_LumaKey.getId()) {
            LumaKeyParams params = lumaKeyParams;
            if (params != null) {
                applyKeyUniforms(params);
            }
        } else if (id == VideoFilterType.Key_LumaKey_Thumbs.getId()) {
            LumaKeyParams params = lumaKeyParams;
            if (params != null) {
                applyKeyUniforms(params);
            }
        } else if (id == VideoFilterType.Key_LumaKeyMask.getId()) {
            LumaKeyParams params = lumaKeyParams;
            if (params != null) {
                applyKeyUniforms(params);
            }
        } else if (id == VideoFilterType.Key_LumaKeyHorizontalErosion.getId()) {
            LumaKeyParams params = lumaKeyParams;
            if (params != null) {
                applyKeyUniforms(params);
            }
        } else if (id == VideoFilterType.Key_LumaKeyVerticalErosion.getId()) {
            LumaKeyParams params = lumaKeyParams;
            if (params != null) {
                applyKeyUniforms(params);
            }
        } else if (id == VideoFilterType.Transition_Variety_ZoomBlur_start.getId()
                || id == VideoFilterType.Transition_Variety_ZoomBlur_end.getId()) {
            // The zoom-blur transitions need only the shared blur weights; no radius, amount or
            // center is sent.
            GLES20.glUniform1fv(getGlHandle().getBlurWeightsLocation(), getBlurWeights().length, getBlurWeights(), 0);
        } else if (id == VideoFilterType.Transition_Variety_Burst_start.getId()
                || id == VideoFilterType.Transition_Variety_Burst_end.getId()
                || id == VideoFilterType.Transition_Variety_Flash_start.getId()
                || id == VideoFilterType.Transition_Variety_Flash_end.getId()
                || id == VideoFilterType.Transition_Variety_BarSwipe_start.getId()
                || id == VideoFilterType.Transition_Variety_BarSwipe_end.getId()) {
            // These transitions send only the output aspect ratio.
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
        } else if (id == VideoFilterType.Transition_Wipes_UpLeft_start.getId()) {
            // Each directional wipe pair works the same way. The start id sets wipeStart to 1 with
            // a fixed angle. The end id sets it to 0 and, unless reversed, uses the start angle
            // plus π; reversed reuses the start angle. Here the start is 2.3561945 rad (135°) and
            // the non-reversed end is 5.497787 (315°).
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 1);
            GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 2.3561945F);
        } else if (id == VideoFilterType.Transition_Wipes_UpLeft_end.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 0);
            if (transitionState.reversed) {
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 2.3561945F);
            } else {
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 5.497787F);
            }
        } else if (id == VideoFilterType.Transition_Wipes_Up_start.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 1);
            GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 1.5707964F);
        } else if (id == VideoFilterType.Transition_Wipes_Up_end.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 0);
            if (transitionState.reversed) {
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 1.5707964F);
            } else {
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 4.712389F);
            }
        } else if (id == VideoFilterType.Transition_Wipes_UpRight_start.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 1);
            GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 0.7853982F);
        } else if (id == VideoFilterType.Transition_Wipes_UpRight_end.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 0);
            if (transitionState.reversed) {
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 0.7853982F);
            } else {
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 3.9269907F);
            }
        } else if (id == VideoFilterType.Transition_Wipes_Left_start.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 1);
            GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 3.1415927F);
        } else if (id == VideoFilterType.Transition_Wipes_Left_end.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 0);
            if (transitionState.reversed) {
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 3.1415927F);
            } else {
                // Left starts at π, so its opposite direction π + π wraps to 0.
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 0.0F);
            }
        } else if (id == VideoFilterType.Transition_Wipes_Spin_start.getId()) {
            // The spin wipe sweeps a full turn with progress: angle = max(0.01, p) · 2π, so p =
            // 0.25 gives π/2. A null or zero progress still gives 0.0628 rad rather than 0.
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 1);
            Float value = progress;
            float angle = Math.max(0.01F, value != null ? value.floatValue() : 0.0F) * 6.2831855F;
            GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), angle);
        } else if (id == VideoFilterType.Transition_Wipes_Spin_end.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 0);
            if (transitionState.reversed) {
                Float value = progress;
                float angle = Math.max(0.01F, value != null ? value.floatValue() : 0.0F) * 6.2831855F;
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), angle);
            } else {
                Float value = progress;
                // The non-reversed spin end runs the sweep backwards from π: p = 0.25 gives π −
                // π/2 = π/2, and p = 1 gives −π.
                float angle = 3.1415927F - Math.max(0.01F, value != null ? value.floatValue() : 0.0F) * 6.2831855F;
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), angle);
            }
        } else if (id == VideoFilterType.Transition_Wipes_Right_start.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 1);
            GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 0.0F);
        } else if (id == VideoFilterType.Transition_Wipes_Right_end.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 0);
            if (transitionState.reversed) {
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 0.0F);
            } else {
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 3.1415927F);
            }
        } else if (id == VideoFilterType.Transition_Wipes_DownLeft_start.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 1);
            GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 3.9269907F);
        } else if (id == VideoFilterType.Transition_Wipes_DownLeft_end.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 0);
            if (transitionState.reversed) {
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 3.9269907F);
            } else {
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 0.7853982F);
            }
        } else if (id == VideoFilterType.Transition_Wipes_Down_start.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 1);
            GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 4.712389F);
        } else if (id == VideoFilterType.Transition_Wipes_Down_end.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 0);
            if (transitionState.reversed) {
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 4.712389F);
            } else {
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 1.5707964F);
            }
        } else if (id == VideoFilterType.Transition_Wipes_DownRight_start.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 1);
            GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 5.497787F);
        } else if (id == VideoFilterType.Transition_Wipes_DownRight_end.getId()) {
            GLES20.glUniform1f(getGlHandle().getAspectRatioLocation(), targetAspect);
            GLES20.glUniform1i(getGlHandle().getWipeStartLocation(), 0);
            if (transitionState.reversed) {
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 5.497787F);
            } else {
                GLES20.glUniform1f(getGlHandle().getWipeAngleLocation(), 2.3561945F);
            }
        } else if (id == VideoFilterType.Transition_Slides_UpLeft_start.getId()) {
            // Slide starts translate viewMatrix by 2 · (1 − p) units, stretched by
            // getHorizontalScale or getVerticalScale, so the offset shrinks to 0 at p = 1. E.g. p
            // = 0.25 moves 1.5 units on each axis before stretching. translateM multiplies into
            // viewMatrix in place, so repeated calls on the same matrix compound.
            Number value = progress;
            if (value != null) {
                float remaining = 1.0F - value.floatValue();
                android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * (2.0F * remaining), getVerticalScale() * (remaining * -2.0F), 0.0F);
            }
        } else if (id == VideoFilterType.Transition_Slides_UpLeft_end.getId()) {
            // Slide end ids move the outgoing layer by 2 · p units, in the same direction as the
            // matching start, and only when not reversed. When reversed, viewMatrix is left
            // unchanged here.
            if (!transitionState.reversed) {
                Number value = progress;
                if (value != null) {
                    float current = value.floatValue();
                    android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * (2.0F * current),
                            getVerticalScale() * (current * -2.0F), 0.0F);
                }
            }
        } else if (id == VideoFilterType.Transition_Slides_Up_start.getId()) {
            Number value = progress;
            if (value != null) {
                float offset = (1.0F - value.floatValue()) * -2.0F;
                android.opengl.Matrix.translateM(viewMatrix, 0, 0.0F, getVerticalScale() * offset, 0.0F);
            }
        } else if (id == VideoFilterType.Transition_Slides_Up_end.getId()) {
            if (!transitionState.reversed) {
                Number value = progress;
                if (value != null) {
                    float offset = value.floatValue() * -2.0F;
                    android.opengl.Matrix.translateM(viewMatrix, 0, 0.0F, getVerticalScale() * offset, 0.0F);
                }
            }
        } else if (id == VideoFilterType.Transition_Slides_UpRight_start.getId()) {
            Number value = progress;
            if (value != null) {
                float offset = (1.0F - value.floatValue()) * -2.0F;
                android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * offset, getVerticalScale() * offset, 0.0F);
            }
        } else if (id == VideoFilterType.Transition_Slides_UpRight_end.getId()) {
            if (!transitionState.reversed) {
                Number value = progress;
                if (value != null) {
                    float offset = value.floatValue() * -2.0F;
                    android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * offset, getVerticalScale() * offset, 0.0F);
                }
            }
        } else if (id == VideoFilterType.Transition_Slides_Left_start.getId()) {
            Number value = progress;
            if (value != null) {
                float offset = (1.0F - value.floatValue()) * 2.0F;
                android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * offset, 0.0F, 0.0F);
            }
        } else if (id == VideoFilterType.Transition_Slides_Left_end.getId()) {
            if (!transitionState.reversed) {
                Number value = progress;
                if (value != null) {
                    float offset = value.floatValue() * 2.0F;
                    android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * offset, 0.0F, 0.0F);
                }
            }
        } else if (id == VideoFilterType.Transition_Slides_CrossZoom_start.getId()) {
            // The cross-zoom start shrinks from 10× to 1× as scale = 10 − 9p and fades in as alpha
            // = min(1, p / 0.75). E.g. p = 0.3 gives scale 7.3 and alpha 0.4, and alpha reaches 1
            // at p = 0.75.
            Number value = progress;
            if (value != null) {
                float current = value.floatValue();
                float scale = 10.0F - 9.0F * current;
                android.opengl.Matrix.scaleM(viewMatrix, 0, scale, scale, 1.0F);
                transitionAlpha = Math.min(1.0F, current / 0.75F);
            }
        } else if (id == VideoFilterType.Transition_Slides_CrossZoom_end.getId()) {
            // The end frame grows from 1× to 10× as 1 + 9p while alpha falls as 1 − p. Both values
            // of reversed compute the same scale and alpha, e.g. p = 0.5 gives scale 5.5 and alpha
            // 0.5.
            if (transitionState.reversed) {
                Number value = progress;
                if (value != null) {
                    float current = value.floatValue();
                    float scale = 9.0F * current + 1.0F;
                    android.opengl.Matrix.scaleM(viewMatrix, 0, scale, scale, 1.0F);
                    transitionAlpha = 1.0F - current;
                }
            } else {
                Number value = progress;
                if (value != null) {
                    float current = value.floatValue();
                    float scale = 9.0F * current + 1.0F;
                    android.opengl.Matrix.scaleM(viewMatrix, 0, scale, scale, 1.0F);
                    transitionAlpha = 1.0F - current;
                }
            }
        } else if (id == VideoFilterType.Transition_Slides_Right_start.getId()) {
            Number value = progress;
            if (value != null) {
                float offset = (1.0F - value.floatValue()) * -2.0F;
                android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * offset, 0.0F, 0.0F);
            }
        } else if (id == VideoFilterType.Transition_Slides_Right_end.getId()) {
            if (!transitionState.reversed) {
                Number value = progress;
                if (value != null) {
                    float offset = value.floatValue() * -2.0F;
                    android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * offset, 0.0F, 0.0F);
                }
            }
        } else if (id == VideoFilterType.Transition_Slides_DownLeft_start.getId()) {
            Number value = progress;
            if (value != null) {
                float offset = (1.0F - value.floatValue()) * 2.0F;
                android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * offset, getVerticalScale() * offset, 0.0F);
            }
        } else if (id == VideoFilterType.Transition_Slides_DownLeft_end.getId()) {
            if (!transitionState.reversed) {
                Number value = progress;
                if (value != null) {
                    float offset = value.floatValue() * 2.0F;
                    android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * offset, getVerticalScale() * offset, 0.0F);
                }
            }
        } else if (id == VideoFilterType.Transition_Slides_Down_start.getId()) {
            Number value = progress;
            if (value != null) {
                float offset = (1.0F - value.floatValue()) * 2.0F;
                android.opengl.Matrix.translateM(viewMatrix, 0, 0.0F, getVerticalScale() * offset, 0.0F);
            }
        } else if (id == VideoFilterType.Transition_Slides_Down_end.getId()) {
            if (!transitionState.reversed) {
                Number value = progress;
                if (value != null) {
                    float offset = value.floatValue() * 2.0F;
                    android.opengl.Matrix.translateM(viewMatrix, 0, 0.0F, getVerticalScale() * offset, 0.0F);
                }
            }
        } else if (id == VideoFilterType.Transition_Slides_DownRight_start.getId()) {
            Number value = progress;
            if (value != null) {
                float remaining = 1.0F - value.floatValue();
                android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * (-2.0F * remaining), getVerticalScale() * (remaining * 2.0F), 0.0F);
            }
        } else if (id == VideoFilterType.Transition_Slides_DownRight_end.getId()) {
            if (!transitionState.reversed) {
                Number value = progress;
                if (value != null) {
                    float current = value.floatValue();
                    android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * (-2.0F * current),
                            getVerticalScale() * (current * 2.0F), 0.0F);
                }
            }
        } else if (id == VideoFilterType.Transition_Pushes_Up_start.getId()) {
            // Each push start uses the same formula as the slide start in the same direction.
            Number value = progress;
            if (value != null) {
                float offset = (1.0F - value.floatValue()) * -2.0F;
                android.opengl.Matrix.translateM(viewMatrix, 0, 0.0F, getVerticalScale() * offset, 0.0F);
            }
        } else if (id == VideoFilterType.Transition_Pushes_Up_end.getId()) {
            // Push end ids always move the outgoing layer by 2 · p units, and reversed flips the
            // sign. With p = 0.5, the Up end moves −1 vertical unit normally and +1 when reversed,
            // each times getVerticalScale.
            Number value = progress;
            if (value != null) {
                float current = value.floatValue();
                if (transitionState.reversed) {
                    android.opengl.Matrix.translateM(viewMatrix, 0, 0.0F, getVerticalScale() * (current * 2.0F), 0.0F);
                } else {
                    android.opengl.Matrix.translateM(viewMatrix, 0, 0.0F, getVerticalScale() * (current * -2.0F), 0.0F);
                }
            }
        } else if (id == VideoFilterType.Transition_Pushes_Left_start.getId()) {
            Number value = progress;
            if (value != null) {
                float offset = (1.0F - value.floatValue()) * 2.0F;
                android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * offset, 0.0F, 0.0F);
            }
        } else if (id == VideoFilterType.Transition_Pushes_Left_end.getId()) {
            Number value = progress;
            if (value != null) {
                float current = value.floatValue();
                if (transitionState.reversed) {
                    android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * (current * -2.0F), 0.0F, 0.0F);
                } else {
                    android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * (current * 2.0F), 0.0F, 0.0F);
                }
            }
        } else if (id == VideoFilterType.Transition_Pushes_Down_start.getId()) {
            Number value = progress;
            if (value != null) {
                float offset = (1.0F - value.floatValue()) * 2.0F;
                android.opengl.Matrix.translateM(viewMatrix, 0, 0.0F, getVerticalScale() * offset, 0.0F);
            }
        } else if (id == VideoFilterType.Transition_Pushes_Down_end.getId()) {
            Number value = progress;
            if (value != null) {
                float current = value.floatValue();
                if (transitionState.reversed) {
                    android.opengl.Matrix.translateM(viewMatrix, 0, 0.0F, getVerticalScale() * (current * -2.0F), 0.0F);
                } else {
                    android.opengl.Matrix.translateM(viewMatrix, 0, 0.0F, getVerticalScale() * (current * 2.0F), 0.0F);
                }
            }
        } else if (id == VideoFilterType.Transition_Pushes_Right_start.getId()) {
            Number value = progress;
            if (value != null) {
                float offset = (1.0F - value.floatValue()) * -2.0F;
                android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * offset, 0.0F, 0.0F);
            }
        } else if (id == VideoFilterType.Transition_Pushes_Right_end.getId()) {
            Number value = progress;
            if (value != null) {
                float current = value.floatValue();
                if (transitionState.reversed) {
                    android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * (current * 2.0F), 0.0F, 0.0F);
                } else {
                    android.opengl.Matrix.translateM(viewMatrix, 0, getHorizontalScale() * (current * -2.0F), 0.0F, 0.0F);
                }
            }
        }
    }

    public final void setFalseColorParams(FalseColorParams falseColorParams) {
        this.falseColorParams = falseColorParams;
    }

    /**
     * Gives both framebuffers storage at their own recorded sizes and attaches it, creating the
     * pair on first use through getFrameBuffers.
     */
    public final void allocateFrameBuffers() {
        allocateFramebufferTexture(getFrameBuffers().source.bufferId, getFrameBuffers().source.textureId,
                getFrameBuffers().source.size.getWidth(), getFrameBuffers().source.size.getHeight());
        allocateFramebufferTexture(getFrameBuffers().target.bufferId, getFrameBuffers().target.textureId,
                getFrameBuffers().target.size.getWidth(), getFrameBuffers().target.size.getHeight());
        // Framebuffer 0 is bound last, so neither buffer of the pair stays bound after allocation.
        GLES20.glBindFramebuffer(36160, 0);
    }

    public final void setGaussianBlurParams(GaussianBlurParams params) {
        gaussianBlurParams = params;
    }

    public final void setGloomParams(GloomParams gloomParams) {
        this.gloomParams = gloomParams;
    }

    public final void setHatchScreenParams(HatchScreenParams params) {
        hatchScreenParams = params;
    }

    public final void setHexPixellateParams(HexPixellateParams params) {
        hexPixellateParams = params;
    }

    public final void setHoleParams(HoleParams params) {
        holeParams = params;
    }

    public final void setInvertParams(InvertParams params) {
        invertParams = params;
    }

    public final void setKaleidoscopeParams(KaleidoscopeParams params) {
        kaleidoscopeParams = params;
    }

    /**
     * With enabled false only the crop-enabled flag is cleared. The rectangle, radius, feather,
     * invert and blend uniforms keep their previous values.
     */
    public final void applyCropUniforms(boolean enabled) {
        if (enabled) {
            float cropLeft;
            float cropTop;
            float cropRight;
            float cropBottom;
            // A flipped layer mirrors the crop on one axis. When getOrientation would report
            // Rotated (exactly one of a sideways layer rotation and a 90/270 global rotation),
            // left and right swap; otherwise top and bottom swap.
            if (this.flipped) {
                float currentRotation = rotation;
                if (currentRotation != 90.0F && currentRotation != 270.0F) {
                    RotateMode2 globalRotation = globalTransformation.rotateMode;
                    switch (globalRotation) {
                        case ANGLE_90:
                        case ANGLE_270:
                            {
                                PlayerCropping cropParams = crop;
                                cropLeft = cropParams.right;
                                cropTop = cropParams.top;
                                cropRight = cropParams.left;
                                cropBottom = cropParams.bottom;
                                break;
                            }
                        // Any other rotate mode takes this branch.
                        default:
                            {
                                PlayerCropping cropParams = crop;
                                cropLeft = cropParams.left;
                                cropTop = cropParams.bottom;
                                cropRight = cropParams.right;
                                cropBottom = cropParams.top;
                                break;
                            }
                    }
                } else {
                    RotateMode2 globalRotation = globalTransformation.rotateMode;
                    switch (globalRotation) {
                        case ANGLE_90:
                        case ANGLE_270:
                            {
                                PlayerCropping cropParams = crop;
                                cropLeft = cropParams.left;
                                cropTop = cropParams.bottom;
                                cropRight = cropParams.right;
                                cropBottom = cropParams.top;
                                break;
                            }
                        default:
                            {
                                PlayerCropping cropParams = crop;
                                cropLeft = cropParams.right;
                                cropTop = cropParams.top;
                                cropRight = cropParams.left;
                                cropBottom = cropParams.bottom;
                                break;
                            }
                    }
                }
            } else {
                PlayerCropping cropParams = crop;
                cropLeft = cropParams.left;
                cropTop = cropParams.top;
                cropRight = cropParams.right;
                cropBottom = cropParams.bottom;
            }
            // relativeAngle is the global angle minus the layer rotation, wrapped once by +360.
            // E.g. global 90 with rotation 270 gives −180, which becomes 180.
            float globalAngle = globalTransformation.rotateMode.getAngle();
            float currentRotation = rotation;
            float relativeAngle = globalAngle - currentRotation;
            if (relativeAngle < 0.0F) {
                relativeAngle += (float) 360;
            }
            boolean sideways = currentRotation == 90.0F || currentRotation == 270.0F;
            float[] edges;
            // Each quarter turn shifts the (left, top, right, bottom) tuple one place, e.g.
            // unmirrored 90 gives (bottom, left, top, right). Global mirroring swaps the first and
            // third entries of that order for an upright layer, or the second and fourth for a
            // sideways one. Any angle other than 90, 180 or 270 uses the 0° arrangement.
            if (relativeAngle == 90.0F) {
                if (globalTransformation.isHorizontalFlipEnabled) {
                    if (!sideways) {
                        edges = new float[]{cropTop, cropLeft, cropBottom, cropRight};
                    } else {
                        edges = new float[]{cropBottom, cropRight, cropTop, cropLeft};
                    }
                } else {
                    edges = new float[]{cropBottom, cropLeft, cropTop, cropRight};
                }
            } else if (relativeAngle == 180.0F) {
                if (globalTransformation.isHorizontalFlipEnabled) {
                    if (!sideways) {
                        edges = new float[]{cropLeft, cropBottom, cropRight, cropTop};
                    } else {
                        edges = new float[]{cropRight, cropTop, cropLeft, cropBottom};
                    }
                } else {
                    edges = new float[]{cropRight, cropBottom, cropLeft, cropTop};
                }
            } else if (relativeAngle == 270.0F) {
                if (globalTransformation.isHorizontalFlipEnabled) {
                    if (!sideways) {
                        edges = new float[]{cropBottom, cropRight, cropTop, cropLeft};
                    } else {
                        edges = new float[]{cropTop, cropLeft, cropBottom, cropRight};
                    }
                } else {
                    edges = new float[]{cropTop, cropRight, cropBottom, cropLeft};
                }
            } else if (globalTransformation.isHorizontalFlipEnabled) {
                if (!sideways) {
                    edges = new float[]{cropRight, cropTop, cropLeft, cropBottom};
                } else {
                    edges = new float[]{cropLeft, cropBottom, cropRight, cropTop};
                }
            } else {
                edges = new float[]{cropLeft, cropTop, cropRight, cropBottom};
            }
            // The four permuted edges go to the shader as one vec4.
            GLES20.glUniform4f(((Number) getGlHandle().cropRectLocation.getValue()).intValue(), edges[0], edges[1], edges[2], edges[3]);
            GLES20.glUniform1f(((Number) getGlHandle().cropCornerRadiusLocation.getValue()).intValue(), crop.cornerRadius);
            float layerRotation = layerTransform.rotation;
            // Rotations off the right angles need a minimal feather to avoid jagged edges
            float feather = layerRotation == 0.0F || layerRotation == 90.0F || layerRotation == 180.0F
                    || layerRotation == 270.0F ? crop.edgeSoftness : Math.max(0.005F, crop.edgeSoftness);
            // The feather is halved before upload. E.g. edgeSoftness 0 on a 30° layer is raised to
            // 0.005 and sent as 0.0025.
            GLES20.glUniform1f(((Number) getGlHandle().cropFeatherLocation.getValue()).intValue(), feather * 0.5F);
            int inverted = crop.invert ? 1 : 0;
            GLES20.glUniform1i(((Number) getGlHandle().cropInvertedLocation.getValue()).intValue(), inverted);
            GLES20.glUniform1i(((Number) getGlHandle().cropEnabledLocation.getValue()).intValue(), 1);
            // This flag reports only whether the global blend mode is Normal. It ignores
            // forceNormalBlend and the filter's own preference, both of which applyBlendMode does
            // consider.
            int normalBlend = globalTransformation.blendMode == BlendMode.Normal ? 1 : 0;
            GLES20.glUniform1i(((Number) getGlHandle().cropNormalBlendLocation.getValue()).intValue(), normalBlend);
        } else {
            GLES20.glUniform1i(((Number) getGlHandle().cropEnabledLocation.getValue()).intValue(), 0);
        }
    }

    /**
     * Uploads chroma-key or luma-key settings chosen by the runtime class of params; any other
     * KeyParams type uploads nothing. Both edge sizes are multiplied by renderScale and the
     * density scale, e.g. edgeSize 4 at renderScale 0.5 and density 2 is sent as 4.
     */
    public final void applyKeyUniforms(KeyParams params) {
        if (params instanceof ChromaKeyParams) {
            int colorLocation = ((Number) getGlHandle().chromaKeyColorLocation.getValue()).intValue();
            ChromaKeyParams chromaKey = (ChromaKeyParams) params;
            // Key color channels are stored as 0 to 255 and sent as 0 to 1, e.g. green 255 becomes
            // 1.0.
            GLES20.glUniform3f(colorLocation, chromaKey.red / 255.0F, chromaKey.green / 255.0F, chromaKey.blue / 255.0F);
            GLES20.glUniform1f(((Number) getGlHandle().chromaKeyThresholdLocation.getValue()).intValue(), chromaKey.threshold);
            GLES20.glUniform1f(((Number) getGlHandle().chromaKeySmoothingLocation.getValue()).intValue(), chromaKey.smoothing);
            GLES20.glUniform1f(((Number) getGlHandle().chromaKeySpillSuppressionLocation.getValue()).intValue(), chromaKey.spillSuppression);
            int edgeSizeLocation = ((Number) getGlHandle().chromaKeyEdgeSizeLocation.getValue()).intValue();
            float edgeSize = chromaKey.edgeSize * renderScale;
            GLES20.glUniform1f(edgeSizeLocation, getDensityScale() * edgeSize);
            GLES20.glUniform1f(((Number) getGlHandle().chromaKeyEdgeSoftnessLocation.getValue()).intValue(), chromaKey.edgeSoftness);
            GLES20.glUniform1i(((Number) getGlHandle().chromaKeyInvertLocation.getValue()).intValue(), chromaKey.inverted ? 1 : 0);
            int showMask = this.showKeyMask ? 1 : 0;
            GLES20.glUniform1i(((Number) getGlHandle().keyShowMaskLocation.getValue()).intValue(), showMask);
        } else if (params instanceof LumaKeyParams) {
            int lowThresholdLocation = ((Number) getGlHandle().lumaKeyLowThresholdLocation.getValue()).intValue();
            LumaKeyParams lumaKey = (LumaKeyParams) params;
            GLES20.glUniform1f(lowThresholdLocation, lumaKey.lowThreshold);
            GLES20.glUniform1f(((Number) getGlHandle().lumaKeyHighThresholdLocation.getValue()).intValue(), lumaKey.highThreshold);
            GLES20.glUniform1f(((Number) getGlHandle().lumaKeySmoothingLocation.getValue()).intValue(), lumaKey.smoothing);
            // Sends 256 vec4 entries, so lookupTable needs at least 1024 floats from index 0.
            // Android's GLES binding rejects a shorter array.
            GLES20.glUniform4fv(((Number) getGlHandle().lumaKeyLookupTableLocation.getValue()).intValue(), 256, lumaKey.lookupTable, 0);
            int edgeSizeLocation = ((Number) getGlHandle().lumaKeyEdgeSizeLocation.getValue()).intValue();
            float edgeSize = lumaKey.edgeSize * renderScale;
            GLES20.glUniform1f(edgeSizeLocation, getDensityScale() * edgeSize);
            // The uniform carries the opposite of inverted: 1 means an uninverted key.
            int notInverted = !lumaKey.inverted ? 1 : 0;
            GLES20.glUniform1i(((Number) getGlHandle().lumaKeyNormalLocation.getValue()).intValue(), notInverted);
            int showMask = this.showKeyMask ? 1 : 0;
            GLES20.glUniform1i(((Number) getGlHandle().keyShowMaskLocation.getValue()).intValue(), showMask);
        }
    }

    public final void applyOpacityUniform(boolean enabled) {
        // With enabled false the layer's opacity is ignored and 1 is sent.
        float value = enabled ? opacity.opacity : 1.0F;
        GLES20.glUniform1f(((Number) getGlHandle().opacityLocation.getValue()).intValue(), value);
    }

    public final void setLensParams(LensParams params) {
        lensParams = params;
    }

    /**
     * Sends transitionAlpha, then the secondary and reversed flags of transitionState as 1 or 0.
     */
    public final void applyTransitionUniforms() {
        GLES20.glUniform1f(((Number) getGlHandle().transitionAlphaLocation.getValue()).intValue(), transitionAlpha);
        if (transitionState.secondary) {
            GLES20.glUniform1i(((Number) getGlHandle().transitionSecondaryLocation.getValue()).intValue(), 1);
        } else {
            GLES20.glUniform1i(((Number) getGlHandle().transitionSecondaryLocation.getValue()).intValue(), 0);
        }
        if (transitionState.reversed) {
            GLES20.glUniform1i(((Number) getGlHandle().transitionReversedLocation.getValue()).intValue(), 1);
        } else {
            GLES20.glUniform1i(((Number) getGlHandle().transitionReversedLocation.getValue()).intValue(), 0);
        }
    }

    /**
     * The subclasses' name for applyTransitionUniforms (the cross-zoom transition flags), called
     * after applyFilterUniforms in every pass.
     */
    public final void applyZoomFlags() {
        applyTransitionUniforms();
    }

    /**
     * The subclasses' name for applyToneMapUniforms, called only in the passes that sample the
     * source input (where its color standard/transfer matter).
     */
    public final void prepareSourceUniforms() {
        applyToneMapUniforms();
    }

    public final void setLightTunnelParams(LightTunnelParams params) {
        lightTunnelParams = params;
    }

    public final float getDensityScale() {
        return ((Number) densityScaleValue.getValue()).floatValue();
    }

    public final void setLumaKeyParams(LumaKeyParams params) {
        lumaKeyParams = params;
    }

    /**
     * The counterpart of getViewScale. The target rectangle is rotated by the orientation angle,
     * and its bounds are fitted centered into the frame rectangle. The reciprocal of that uniform
     * scale is then multiplied by fitScale. E.g. unrotated, with frame 1.333 and target 1.778, the
     * scale is min(1.333 / 1.778, 1) = 0.75, so the result is fitScale / 0.75.
     */
    public final float getInverseViewScale() {
        float frameAspect = getFrameAspectRatio();
        float angle = getOrientation().getAngle();
        RectF frameRect = new RectF(0.0F, 0.0F, frameAspect * 1.0F, 1.0F);
        RectF targetRect = new RectF(0.0F, 0.0F, targetAspect * 1.0F, 1.0F);
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Path path = new Path();
        path.addRect(targetRect, Path.Direction.CW);
        path.transform(matrix);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        matrix.reset();
        matrix.setRectToRect(bounds, frameRect, Matrix.ScaleToFit.CENTER);
        float[] values = new float[9];
        matrix.getValues(values);
        return 1.0F / values[0] * fitScale;
    }

    /**
     * Stores params and, when its LUT differs from currentLut, uploads that LUT as a 3D texture on
     * programData's LUT unit. A null params or a null lut only stores params. currentLut is set
     * even when the bytes could not be read, the data is empty, or the channel count is neither 3
     * nor 4, so that source is not retried until a different LUT is set.
     */
    public final void setLutFilterParams(LutFilterParams params) {
        if (params != null) {
            LutSource lut = params.lut;
            if (lut != null) {
                upload: {
                    if (!Objects.equals(currentLut, lut)) {
                        LutData lutData;
                        // A CubeLut supplies its values and dimension directly. Any other source
                        // is read as raw floats in native byte order.
                        if (lut instanceof CubeLut) {
                            CubeLut cubeLut;
                            lutData = new LutData((cubeLut = (CubeLut) lut).values, cubeLut.dimension);
                        } else {
                            byte[] bytes = RenderUtils.readLutBytes(context, lut);
                            if (bytes == null) {
                                break upload;
                            }
                            FloatBuffer floats = ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder()).asFloatBuffer();
                            int limit = floats.limit();
                            float[] values = new float[limit];
                            floats.get(values);
                            // The dimension is derived as if each cell held three floats: integer
                            // limit / 3, then cube root, then rounding. E.g. 107,811 floats give
                            // 35,937 cells and a dimension of 33.
                            lutData = new LutData(values, MathKt.roundToInt(Math.cbrt(limit / 3)));
                        }
                        float[] data = lutData.values;
                        // Empty data or a zero dimension skips the upload entirely, keeping the
                        // previous texture and lutHasAlpha.
                        if (data.length != 0) {
                            int size = lutData.dimension;
                            if (size != 0) {
                                ProgramData program = programData;
                                // 33984 = GL_TEXTURE0, 32879 = GL_TEXTURE_3D
                                GLES20.glActiveTexture(program.lutTexture3DNumber + 33984);
                                GLES20.glBindTexture(32879, program.lutTexture3DId);
                                GLES20.glTexParameteri(32879, 10241, 9729);
                                GLES20.glTexParameteri(32879, 10240, 9729);
                                GLES20.glTexParameteri(32879, 10242, 33071);
                                GLES20.glTexParameteri(32879, 10243, 33071);
                                GLES20.glTexParameteri(32879, 32882, 33071);
                                if (floatTexturesSupported) {
                                    // The channel count is length / dimension³, e.g. 33³ cells
                                    // with 107,811 floats give 3.
                                    int channels = data.length / (size * size * size);
                                    if (channels != 3) {
                                        if (channels == 4) {
                                            // The direct buffer holds cells × 4 floats × 4 bytes,
                                            // e.g. 33³ × 16 = 574,992 bytes. position(0) rewinds
                                            // after the put so GL reads from the first float.
                                            Buffer buffer = ((Buffer) ByteBuffer.allocateDirect(size * 16 * size * size)
                                                    .order(ByteOrder.nativeOrder()).asFloatBuffer().put(data)).position(0);
                                            int dimension = lutData.dimension;
                                            GLES30.glTexImage3D(32879, 0, 6408, dimension, dimension, dimension, 0, 6408, 5126, buffer);
                                            lutHasAlpha = true;
                                        }
                                    } else {
                                        // Three 4-byte floats per cell: 33³ × 12 = 431,244 bytes.
                                        Buffer buffer = ((Buffer) ByteBuffer.allocateDirect(size * 12 * size * size)
                                                .order(ByteOrder.nativeOrder()).asFloatBuffer().put(data)).position(0);
                                        int dimension = lutData.dimension;
                                        GLES30.glTexImage3D(32879, 0, 6407, dimension, dimension, dimension, 0, 6407, 5126, buffer);
                                        lutHasAlpha = false;
                                    }
                                } else {
                                    // Without float texture support the LUT is uploaded as
                                    // unsigned bytes, each float multiplied by 255 and truncated,
                                    // e.g. 0.5 becomes 127.
                                    int length = data.length;
                                    int sliceSize = size * size;
                                    int cellCount = sliceSize * size;
                                    int channels = length / cellCount;
                                    if (channels != 3) {
                                        if (channels == 4) {
                                            Buffer buffer;
                                            if (size % 2 == 0) {
                                                byte[] bytes = new byte[data.length];
                                                for (int index = 0; index < data.length; index++) {
                                                    bytes[index] = (byte) (int) (data[index] * 255);
                                                }
                                                buffer = ((Buffer) ByteBuffer.wrap(bytes)
                                                        .order(ByteOrder.nativeOrder())).position(0);
                                            } else {
                                                // Odd cube sizes are reduced to the next lower even size
                                                int evenSize = size / 2 * 2;
                                                int evenLength = evenSize * evenSize * evenSize * 4;
                                                float[] evenValues = new float[evenLength];
                                                int sourceIndex = 0;
                                                int targetIndex = 0;
                                                // Walks cells with x fastest, then y, then z, and
                                                // copies only cells whose x, y and z are all below
                                                // size − 1. Trace for size 3 (27 cells): 0, 1, 3, 4,
                                                // 9, 10, 12 and 13 are copied. 2 and 5 are last
                                                // columns, and 6 jumps to 9 as the last row of slice
                                                // 0. The loop ends at 14 = cellCount − sliceSize −
                                                // size − 1, just after the last kept cell, having
                                                // filled 2³ cells.
                                                while (sourceIndex < cellCount - 3 && (sourceIndex <= 0 || sourceIndex != cellCount - sliceSize - size - 1)) {
                                                    // An index at the start of its slice's last row
                                                    // (index mod sliceSize = sliceSize − size) skips
                                                    // that whole row.
                                                    if (sourceIndex > 0 && sourceIndex == sourceIndex / sliceSize * sliceSize + sliceSize - size) {
                                                        sourceIndex += size;
                                                        continue;
                                                    }
                                                    // Last-column cells (index mod size = size − 1) are
                                                    // skipped one at a time; index 0 is always copied.
                                                    if (sourceIndex <= 0 || sourceIndex != sourceIndex / size * size + size - 1) {
                                                        int targetOffset = targetIndex * 4;
                                                        int sourceOffset = sourceIndex * 4;
                                                        evenValues[targetOffset] = data[sourceOffset];
                                                        evenValues[targetOffset + 1] = data[sourceOffset + 1];
                                                        evenValues[targetOffset + 2] = data[sourceOffset + 2];
                                                        evenValues[targetOffset + 3] = data[sourceOffset + 3];
                                                        targetIndex++;
                                                    }
                                                    sourceIndex++;
                                                }
                                                int sourceLength = cellCount * 4;
                                                // The kept values are rescaled by ratios between the
                                                // full cube and the reduced one. lastScale divides
                                                // the source's final component by the reduced cube's
                                                // final component, and secondLastScale does the same
                                                // for the component before it. In 4-channel data
                                                // these are alpha and blue of the far corner cells.
                                                float lastScale = data[sourceLength - 1] / evenValues[evenLength - 1];
                                                float secondLastScale = data[sourceLength - 2] / evenValues[evenLength - 2];
                                                byte[] bytes = new byte[evenLength];
                                                int lastStart = com.bumptech.glide.d_2.O(0, evenLength - 4, 4);
                                                if (lastStart >= 0) {
                                                    int index = 0;
                                                    while (true) {
                                                        // Red, blue and alpha are multiplied by lastScale
                                                        // and green by secondLastScale. Each is capped at
                                                        // 255 before truncation to a byte, and the loop
                                                        // steps one 4-float cell at a time until it reaches
                                                        // lastStart.
                                                        float scaled = evenValues[index] * lastScale;
                                                        float maxByte = 255;
                                                        bytes[index] = (byte) (int) Math.min(scaled * maxByte, 255.0F);
                                                        int greenIndex = index + 1;
                                                        bytes[greenIndex] = (byte) (int) Math.min(evenValues[greenIndex] * secondLastScale * maxByte, 255.0F);
                                                        int blueIndex = index + 2;
                                                        bytes[blueIndex] = (byte) (int) Math.min(evenValues[blueIndex] * lastScale * maxByte, 255.0F);
                                                        int alphaIndex = index + 3;
                                                        bytes[alphaIndex] = (byte) (int) Math.min(evenValues[alphaIndex] * lastScale * maxByte, 255.0F);
                                                        if (index == lastStart) {
                                                            break;
                                                        }
                                                        index += 4;
                                                    }
                                                }
                                                buffer = ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder()))
                                                        .position(0);
                                                // The upload uses the reduced even size, e.g. 17
                                                // becomes 16.
                                                size = evenSize;
                                            }
                                            GLES30.glTexImage3D(32879, 0, 6408, size, size, size, 0, 6408, 5121, buffer);
                                            lutHasAlpha = true;
                                        }
                                    } else {
                                        Buffer buffer;
                                        if (size % 2 == 0) {
                                            byte[] bytes = new byte[data.length];
                                            for (int index = 0; index < data.length; index++) {
                                                bytes[index] = (byte) (int) (data[index] * 255);
                                            }
                                            buffer = ((Buffer) ByteBuffer.wrap(bytes)
                                                    .order(ByteOrder.nativeOrder())).position(0);
                                        } else {
                                            // Odd cube sizes are reduced to the next lower even size
                                            int evenSize = size / 2 * 2;
                                            int evenLength = evenSize * evenSize * evenSize * 3;
                                            float[] evenValues = new float[evenLength];
                                            int sourceIndex = 0;
                                            int targetIndex = 0;
                                            while (sourceIndex < cellCount - 3 && (sourceIndex <= 0 || sourceIndex != cellCount - sliceSize - size - 1)) {
                                                if (sourceIndex > 0 && sourceIndex == sourceIndex / sliceSize * sliceSize + sliceSize - size) {
                                                    sourceIndex += size;
                                                    continue;
                                                }
                                                if (sourceIndex <= 0 || sourceIndex != sourceIndex / size * size + size - 1) {
                                                    int targetOffset = targetIndex * 3;
                                                    int sourceOffset = sourceIndex * 3;
                                                    evenValues[targetOffset] = data[sourceOffset];
                                                    evenValues[targetOffset + 1] = data[sourceOffset + 1];
                                                    evenValues[targetOffset + 2] = data[sourceOffset + 2];
                                                    targetIndex++;
                                                }
                                                sourceIndex++;
                                            }
                                            int sourceLength = cellCount * 3;
                                            // In 3-channel data the final component is blue of the
                                            // far corner cell. For an identity LUT of size 3 that
                                            // is 1.0 against 0.5 at the reduced corner, giving
                                            // lastScale 2.
                                            float lastScale = data[sourceLength - 1] / evenValues[evenLength - 1];
                                            float secondLastScale = data[sourceLength - 2] / evenValues[evenLength - 2];
                                            byte[] bytes = new byte[evenLength];
                                            int lastStart = com.bumptech.glide.d_2.O(0, evenLength - 3, 3);
                                            if (lastStart >= 0) {
                                                int index = 0;
                                                while (true) {
                                                    // Red and blue use lastScale and green uses
                                                    // secondLastScale, each capped at 255, stepping one
                                                    // 3-float cell at a time up to lastStart.
                                                    float scaled = evenValues[index] * lastScale;
                                                    float maxByte = 255;
                                                    bytes[index] = (byte) (int) Math.min(scaled * maxByte, 255.0F);
                                                    int greenIndex = index + 1;
                                                    bytes[greenIndex] = (byte) (int) Math.min(evenValues[greenIndex] * secondLastScale * maxByte, 255.0F);
                                                    int blueIndex = index + 2;
                                                    bytes[blueIndex] = (byte) (int) Math.min(evenValues[blueIndex] * lastScale * maxByte, 255.0F);
                                                    if (index == lastStart) {
                                                        break;
                                                    }
                                                    index += 3;
                                                }
                                            }
                                            buffer = ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder()))
                                                    .position(0);
                                            size = evenSize;
                                        }
                                        GLES30.glTexImage3D(32879, 0, 6407, size, size, size, 0, 6407, 5121, buffer);
                                        lutHasAlpha = false;
                                    }
                                }
                            }
                        }
                    }
                }
                currentLut = lut;
            }
        }
        lutFilterParams = params;
    }

    /**
     * Rotates the frame rectangle (frameAspect × 1) by the orientation angle and fits its bounds
     * centered into the target rectangle. That uniform scale is multiplied by fitScale. E.g.
     * unrotated frame 2.0 into target 1.778 gives min(1.778 / 2, 1) = 0.889, so the result is
     * 0.889 × fitScale.
     */
    public final float getViewScale() {
        float frameAspect = getFrameAspectRatio();
        float angle = getOrientation().getAngle();
        RectF frameRect = new RectF(0.0F, 0.0F, frameAspect * 1.0F, 1.0F);
        RectF targetRect = new RectF(0.0F, 0.0F, targetAspect * 1.0F, 1.0F);
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Path path = new Path();
        path.addRect(frameRect, Path.Direction.CW);
        path.transform(matrix);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        matrix.reset();
        matrix.setRectToRect(bounds, targetRect, Matrix.ScaleToFit.CENTER);
        float[] values = new float[9];
        matrix.getValues(values);
        return values[0] * fitScale;
    }

    /**
     * Reallocates the texture's storage at the output size with no pixel data. It does not
     * re-attach the texture or unbind, so both the framebuffer and texture stay bound afterwards.
     */
    public final void resizeFramebufferTexture(int framebuffer, int texture) {
        GLES20.glBindFramebuffer(36160, framebuffer);
        GLES20.glBindTexture(3553, texture);
        GLES20.glTexImage2D(3553, 0, 6408, outputWidth, outputHeight, 0, 6408, 5121, null);
    }

    /**
     * The first call builds the pair through RendererLazyInitializer kind 1; later calls return
     * the same FrameBufferState.
     */
    public final FrameBufferState getFrameBuffers() {
        return (FrameBufferState) frameBuffersValue.getValue();
    }

    public final void setMotionBlurParams(MotionBlurParams params) {
        motionBlurParams = params;
    }

    /**
     * Returns the same lazily built array on each call, and callers upload it directly without
     * copying.
     */
    public final float[] getBlurWeights() {
        return (float[]) blurWeightsValue.getValue();
    }

    public final void setOpArtTilesParams(OpArtTilesParams params) {
        opArtTilesParams = params;
    }

    public final GlHandle getGlHandle() {
        return glHandle;
    }

    public final void setPinchParams(PinchParams pinchParams) {
        this.pinchParams = pinchParams;
    }

    /**
     * Greater than 1 only when the frame is narrower than the target, e.g. frame 1.333 under
     * target 1.778 gives 1.333; otherwise it is 1.
     */
    public final float getHorizontalScale() {
        float frameAspect = getFrameAspectRatio();
        float aspect = targetAspect;
        return frameAspect < aspect ? aspect / getFrameAspectRatio() : 1.0F;
    }

    public final void setPixellateParams(PixellateParams params) {
        pixellateParams = params;
    }

    /**
     * Greater than 1 only when the frame is wider than the target, e.g. frame 2.0 over target
     * 1.778 gives 1.125; otherwise it is 1.
     */
    public final float getVerticalScale() {
        float frameAspect = getFrameAspectRatio();
        float aspect = targetAspect;
        return frameAspect > aspect ? getFrameAspectRatio() / aspect : 1.0F;
    }

    public final void setPointillizeParams(PointillizeParams params) {
        pointillizeParams = params;
    }

    /**
     * Rotated when exactly one quarter turn applies: either a layer rotation of exactly 90 or 270,
     * or a global rotate mode of ANGLE_90 or ANGLE_270. Both together cancel back to Normal, e.g.
     * rotation 90 with ANGLE_270.
     */
    public final Orientation getOrientation() {
        float currentRotation = rotation;
        Orientation orientation;
        if (currentRotation != 90.0F && currentRotation != 270.0F) {
            RotateMode2 globalRotation = globalTransformation.rotateMode;
            switch (globalRotation) {
                case ANGLE_90:
                case ANGLE_270:
                    orientation = Orientation.Rotated;
                    break;
                default:
                    orientation = Orientation.Normal;
                    break;
            }
        } else {
            RotateMode2 globalRotation = globalTransformation.rotateMode;
            switch (globalRotation) {
                case ANGLE_90:
                case ANGLE_270:
                    orientation = Orientation.Normal;
                    break;
                default:
                    orientation = Orientation.Rotated;
                    break;
            }
        }
        return orientation;
    }

    public final void setPosterizeParams(PosterizeParams posterizeParams) {
        this.posterizeParams = posterizeParams;
    }

    /**
     * The frame aspect as seen after rotation: the frame ratio when getOrientation gives Normal,
     * and its reciprocal when Rotated, so 16:9 (1.778) becomes 0.5625.
     */
    public final float getOrientedAspectRatio() {
        float currentRotation = rotation;
        float frameAspect;
        if (currentRotation != 90.0F && currentRotation != 270.0F) {
            RotateMode2 globalRotation = globalTransformation.rotateMode;
            switch (globalRotation) {
                case ANGLE_90:
                case ANGLE_270:
                    frameAspect = getFrameAspectRatio();
                    break;
                default:
                    return getFrameAspectRatio();
            }
        } else {
            RotateMode2 globalRotation = globalTransformation.rotateMode;
            switch (globalRotation) {
                case ANGLE_90:
                case ANGLE_270:
                    return getFrameAspectRatio();
                default:
                    frameAspect = getFrameAspectRatio();
                    break;
            }
        }
        return 1.0F / frameAspect;
    }

    public final void resetRenderScale() {
        renderScale = 1.0F;
    }

    /**
     * Each side is rounded with Math.rint, which rounds ties to even. E.g. 1921 × 0.5 = 960.5
     * gives 960, and 1923 × 0.5 = 961.5 gives 962.
     */
    public final Size getScaledFrameSize() {
        return new Size((int) (float) Math.rint(frameWidth * renderScale), (int) (float) Math.rint(frameHeight * renderScale));
    }

    public final void setSharpenParams(SharpenParams params) {
        sharpenParams = params;
    }

    public final Size getScreenSize() {
        return screenSize;
    }

    /**
     * Uploads the uniforms of whichever style class params is; an unlisted class uploads nothing.
     * The thermal and x-ray palettes come from lazily built tables and are sent whole on every
     * call as 256 vec3, so each table needs at least 768 floats.
     */
    public final void applyStyleUniforms(StyleParams params) {
        if (params instanceof ThermalParams) {
            GLES20.glUniform3fv(((Number) getGlHandle().thermalPaletteLocation.getValue()).intValue(), 256, (float[]) thermalPaletteValue.getValue(), 0);
            GLES20.glUniform1f(((Number) getGlHandle().thermalIntensityLocation.getValue()).intValue(), ((ThermalParams) params).intensity);
        } else if (params instanceof XRayParams) {
            GLES20.glUniform3fv(((Number) getGlHandle().xRayPaletteLocation.getValue()).intValue(), 256, (float[]) xRayPaletteValue.getValue(), 0);
            GLES20.glUniform1f(((Number) getGlHandle().xRayIntensityLocation.getValue()).intValue(), ((XRayParams) params).intensity);
        } else if (params instanceof ColorEdgesParams) {
            int intensityLocation = ((Number) getGlHandle().colorEdgesIntensityLocation.getValue()).intValue();
            ColorEdgesParams colorEdges = (ColorEdgesParams) params;
            GLES20.glUniform1f(intensityLocation, colorEdges.intensity);
            GLES20.glUniform1f(((Number) getGlHandle().colorEdgesThresholdLocation.getValue()).intValue(), colorEdges.threshold);
        } else if (params instanceof VignetteParams) {
            int radiusLocation = ((Number) getGlHandle().vignetteRadiusLocation.getValue()).intValue();
            VignetteParams vignette = (VignetteParams) params;
            GLES20.glUniform1f(radiusLocation, vignette.radius);
            GLES20.glUniform1f(((Number) getGlHandle().vignetteIntensityLocation.getValue()).intValue(), vignette.intensity);
        } else if (params instanceof InvertParams) {
            GLES20.glUniform1f(((Number) getGlHandle().invertIntensityLocation.getValue()).intValue(), ((InvertParams) params).intensity);
        } else if (params instanceof NoiseReductionParams) {
            // Noise reduction sends its color bounds as two vec3 values and has no intensity.
            int colorMinLocation = ((Number) getGlHandle().noiseReductionColorMinLocation.getValue()).intValue();
            NoiseReductionParams noiseReduction = (NoiseReductionParams) params;
            Float3 colorMin = noiseReduction.colorMin;
            GLES20.glUniform3f(colorMinLocation, colorMin.x, colorMin.y, colorMin.z);
            int colorMaxLocation = ((Number) getGlHandle().noiseReductionColorMaxLocation.getValue()).intValue();
            Float3 colorMax = noiseReduction.colorMax;
            GLES20.glUniform3f(colorMaxLocation, colorMax.x, colorMax.y, colorMax.z);
        } else if (params instanceof ComicParams) {
            // The comic scale grows faster than the frame size: max(video width, height)^1.2 ×
            // renderScale / 800, e.g. 1920 at renderScale 1 gives about 10.9. videoSize is never
            // assigned here, so it must be set before a comic filter is applied.
            float scale = (float) Math.pow((float) Math.max(getVideoSize().getWidth(), getVideoSize().getHeight()), 1.2F) * renderScale / 800.0F;
            GLES20.glUniform1f(((Number) getGlHandle().comicScaleLocation.getValue()).intValue(), scale);
            GLES20.glUniform1f(((Number) getGlHandle().comicIntensityLocation.getValue()).intValue(), ((ComicParams) params).intensity);
        } else if (params instanceof EdgeWorkParams) {
            int intensityLocation = ((Number) getGlHandle().edgeWorkIntensityLocation.getValue()).intValue();
            EdgeWorkParams edgeWork = (EdgeWorkParams) params;
            GLES20.glUniform1f(intensityLocation, edgeWork.intensity);
            GLES20.glUniform1f(((Number) getGlHandle().edgeWorkThresholdLocation.getValue()).intValue(), edgeWork.threshold);
        } else if (params instanceof FalseColorParams) {
            int firstColorLocation = ((Number) getGlHandle().falseColorFirstLocation.getValue()).intValue();
            FalseColorParams falseColor = (FalseColorParams) params;
            // False-color channels are stored as 0 to 255 and sent as 0 to 1.
            GLES20.glUniform3f(firstColorLocation, falseColor.firstRed / 255.0F, falseColor.firstGreen / 255.0F, falseColor.firstBlue / 255.0F);
            GLES20.glUniform3f(((Number) getGlHandle().falseColorSecondLocation.getValue()).intValue(), falseColor.secondRed / 255.0F, falseColor.secondGreen / 255.0F, falseColor.secondBlue / 255.0F);
            GLES20.glUniform1f(((Number) getGlHandle().falseColorIntensityLocation.getValue()).intValue(), falseColor.intensity);
        } else if (params instanceof BloomParams) {
            int radiusLocation = ((Number) getGlHandle().bloomRadiusLocation.getValue()).intValue();
            BloomParams bloom = (BloomParams) params;
            GLES20.glUniform1f(radiusLocation, bloom.radius);
            GLES20.glUniform1f(((Number) getGlHandle().bloomIntensityLocation.getValue()).intValue(), bloom.intensity);
        } else if (params instanceof GloomParams) {
            int radiusLocation = ((Number) getGlHandle().gloomRadiusLocation.getValue()).intValue();
            GloomParams gloom = (GloomParams) params;
            GLES20.glUniform1f(radiusLocation, gloom.radius);
            GLES20.glUniform1f(((Number) getGlHandle().gloomIntensityLocation.getValue()).intValue(), gloom.intensity);
        } else if (params instanceof PosterizeParams) {
            int levelsLocation = ((Number) getGlHandle().posterizeLevelsLocation.getValue()).intValue();
            PosterizeParams posterize = (PosterizeParams) params;
            GLES20.glUniform1f(levelsLocation, posterize.levels);
            GLES20.glUniform1f(((Number) getGlHandle().posterizeIntensityLocation.getValue()).intValue(), posterize.intensity);
        } else if (params instanceof DotScreenParams) {
            DotScreenParams dotScreen;
            PointF center = RenderUtils.transformPoint(new PointF((dotScreen = (DotScreenParams) params).centerX, dotScreen.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().dotScreenCenterLocation.getValue()).intValue(), center.x, center.y);
            float currentRotation = rotation;
            boolean isFlipped = this.flipped;
            GlobalTransformation2 transformation = globalTransformation;
            // Dot screen and hatch screen pass true to transformAngle, like bump.
            float angle = RenderUtils.transformAngle(dotScreen.angle, currentRotation, isFlipped, transformation, true);
            GLES20.glUniform1f(((Number) getGlHandle().dotScreenAngleLocation.getValue()).intValue(), angle * 3.1415927F / 180.0F);
            GLES20.glUniform1f(((Number) getGlHandle().dotScreenDotSizeLocation.getValue()).intValue(), dotScreen.dotSize);
            GLES20.glUniform1f(((Number) getGlHandle().dotScreenSharpnessLocation.getValue()).intValue(), dotScreen.sharpness);
            GLES20.glUniform1f(((Number) getGlHandle().dotScreenIntensityLocation.getValue()).intValue(), dotScreen.intensity);
        } else if (params instanceof HatchScreenParams) {
            HatchScreenParams hatchScreen;
            PointF center = RenderUtils.transformPoint(new PointF((hatchScreen = (HatchScreenParams) params).centerX, hatchScreen.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().hatchScreenCenterLocation.getValue()).intValue(), center.x, center.y);
            float currentRotation = rotation;
            boolean isFlipped = this.flipped;
            GlobalTransformation2 transformation = globalTransformation;
            float angle = RenderUtils.transformAngle(hatchScreen.angle, currentRotation, isFlipped, transformation, true);
            GLES20.glUniform1f(((Number) getGlHandle().hatchScreenAngleLocation.getValue()).intValue(), angle * 3.1415927F / 180.0F);
            GLES20.glUniform1f(((Number) getGlHandle().hatchScreenLineSizeLocation.getValue()).intValue(), hatchScreen.lineSize);
            GLES20.glUniform1f(((Number) getGlHandle().hatchScreenSharpnessLocation.getValue()).intValue(), hatchScreen.sharpness);
            GLES20.glUniform1f(((Number) getGlHandle().hatchScreenIntensityLocation.getValue()).intValue(), hatchScreen.intensity);
        } else if (params instanceof CircleScreenParams) {
            CircleScreenParams circleScreen;
            PointF center = RenderUtils.transformPoint(new PointF((circleScreen = (CircleScreenParams) params).centerX, circleScreen.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().circleScreenCenterLocation.getValue()).intValue(), center.x, center.y);
            GLES20.glUniform1f(((Number) getGlHandle().circleScreenSizeLocation.getValue()).intValue(), circleScreen.size);
            GLES20.glUniform1f(((Number) getGlHandle().circleScreenSharpnessLocation.getValue()).intValue(), circleScreen.sharpness);
            GLES20.glUniform1f(((Number) getGlHandle().circleScreenIntensityLocation.getValue()).intValue(), circleScreen.intensity);
        }
    }

    public final int getFrameHeight() {
        return frameHeight;
    }

    public final void setThermalParams(ThermalParams params) {
        thermalParams = params;
    }

    public final float getFrameAspectRatio() {
        return (float) frameWidth / frameHeight;
    }

    /**
     * Writes nothing unless filterId is the tone-map filter, so the two codes are never sent for
     * any other filter.
     */
    public final void applyToneMapUniforms() {
        if (filterId == VideoFilterType.ToneMapFilter.getId()) {
            GLES20.glUniform1i(((Number) getGlHandle().toneMapPrimaryLocation.getValue()).intValue(), toneMapPrimary);
            GLES20.glUniform1i(((Number) getGlHandle().toneMapSecondaryLocation.getValue()).intValue(), toneMapSecondary);
        }
    }

    public final Size getVideoSize() {
        return videoSize;
    }

    /**
     * Prepares viewMatrix for one layer. It picks the mirrored or plain quad, translates by the
     * layer position, applies the optional half turn and the global and layer rotations, then
     * scales by the layer size. android.opengl.Matrix post-multiplies in place, so a vertex is
     * scaled first, then rotated, then translated, on top of whatever viewMatrix already held.
     * scale multiplies both position components.
     */
    public final void applyLayerTransform(float scale) {
        boolean mirrored = globalTransformation.isHorizontalFlipEnabled;
        VertexBuffers buffers = vertexBuffers;
        positionBuffer = mirrored ? buffers.mirroredVertices : buffers.vertices;
        texCoordBuffer = mirrored ? buffers.mirroredTextureCoords : buffers.textureCoords;
        Orientation orientation = getOrientation();
        Orientation rotated = Orientation.Rotated;
        float aspect = targetAspect;
        float[] matrix = viewMatrix;
        // A rotated layer narrower than the target uses x factor min(surfaceAspect, targetAspect),
        // and y factor 1 if the surface is wider than the target, else surface / target. E.g.
        // surface 0.5625 and target 1.778 give an x factor of 0.5625 and a y factor of 0.316.
        if (orientation == rotated) {
            if (getOrientedAspectRatio() < aspect) {
                float surface = surfaceAspect;
                float xFactor = surface > aspect ? aspect : surface;
                float yFactor = surface > aspect ? 1.0F : surface / aspect;
                PlayerSizePosition transform = layerTransform;
                android.opengl.Matrix.translateM(matrix, 0, transform.positionX * scale * xFactor, transform.positionY * scale * yFactor, 0.0F);
            } else {
                float surface = surfaceAspect;
                float yFactor = surface > aspect ? 1.0F : surface / aspect;
                float offsetX = layerTransform.positionX * scale;
                android.opengl.Matrix.translateM(matrix, 0, getViewScale() * offsetX, layerTransform.positionY * yFactor * scale, 0.0F);
            }
        } else if (getOrientedAspectRatio() > aspect) {
            float surface = surfaceAspect;
            float yFactor = surface > aspect ? 1.0F : surface / aspect;
            float offsetX = layerTransform.positionX * scale;
            float scaledOffsetX = getOrientedAspectRatio() * offsetX;
            android.opengl.Matrix.translateM(matrix, 0, getViewScale() * scaledOffsetX, layerTransform.positionY * yFactor * scale, 0.0F);
        } else {
            float offsetX = layerTransform.positionX * scale * aspect;
            float viewOffsetX = getViewScale() * offsetX;
            float offsetY = layerTransform.positionY * scale;
            android.opengl.Matrix.translateM(matrix, 0, viewOffsetX, getViewScale() * offsetY, 0.0F);
        }
        // The extra half turn applies only when global mirroring meets a sideways layer rotation.
        if (globalTransformation.isHorizontalFlipEnabled) {
            float currentRotation = rotation;
            if (currentRotation == 90.0F || currentRotation == 270.0F) {
                android.opengl.Matrix.rotateM(viewMatrix, 0, 180.0F, 0.0F, 0.0F, 1.0F);
            }
        }
        android.opengl.Matrix.rotateM(viewMatrix, 0, globalTransformation.rotateMode.getAngle(), 0.0F, 0.0F, 1.0F);
        android.opengl.Matrix.rotateM(viewMatrix, 0, layerTransform.rotation, 0.0F, 0.0F, 1.0F);
        RotateMode2 globalRotation = globalTransformation.rotateMode;
        // Under a 90 or 270 global rotate mode, sizeY scales the quad's x axis and sizeX its y
        // axis. Because scaling acts on vertices before the rotations, an unrotated layer then
        // ends with sizeX along the view's horizontal.
        switch (globalRotation) {
            case ANGLE_90:
            case ANGLE_270:
                {
                    PlayerSizePosition transform = layerTransform;
                    android.opengl.Matrix.scaleM(matrix, 0, transform.sizeY, transform.sizeX, 1.0F);
                    break;
                }
            default:
                {
                    PlayerSizePosition transform = layerTransform;
                    android.opengl.Matrix.scaleM(matrix, 0, transform.sizeX, transform.sizeY, 1.0F);
                    break;
                }
        }
    }

    public final int getFrameWidth() {
        return frameWidth;
    }

    public final void setTwirlParams(TwirlParams params) {
        twirlParams = params;
    }

    public final Size getViewPortSize() {
        return viewPortSize;
    }

    public final void setUnsharpMaskParams(UnsharpMaskParams params) {
        unsharpMaskParams = params;
    }

    public final void setLayerList(ArrayList layers) {
        layerList = layers;
    }

    /**
     * Copies the secondary framebuffer into the primary one, then swaps the two.
     */
    public final void swapFrameBuffers() {
        FrameBufferData primary = getFrameBuffers().source;
        Size secondarySize = getFrameBuffers().target.size;
        // source adopts target's Size object first, so every width and height in the blit below
        // equals the target's size, and the whole target image is copied.
        primary.size = secondarySize;
        // 36008 = GL_READ_FRAMEBUFFER, 36009 = GL_DRAW_FRAMEBUFFER, 36064 = GL_COLOR_ATTACHMENT0
        GLES20.glBindFramebuffer(36008, getFrameBuffers().target.bufferId);
        GLES30.glReadBuffer(36064);
        GLES20.glBindFramebuffer(36009, getFrameBuffers().source.bufferId);
        GLES30.glDrawBuffers(1, new int[]{36064}, 0);
        GLES30.glBlitFramebuffer(0, 0, getFrameBuffers().source.size.getWidth(), getFrameBuffers().target.size.getHeight(), 0, 0, getFrameBuffers().target.size.getWidth(),
                getFrameBuffers().source.size.getHeight(), 16640, 9728);
        // Framebuffer 0 is bound afterwards, as allocateFrameBuffers also does.
        GLES20.glBindFramebuffer(36160, 0);
        // The ids, texture number and size are exchanged field by field between the two
        // FrameBufferData objects, while the objects themselves stay in place. Any reference to
        // source or target held elsewhere therefore sees the other buffer's data, and both sizes
        // now equal the former target size.
        FrameBufferState buffers = getFrameBuffers();
        FrameBufferData first = buffers.source;
        int framebufferId = first.bufferId;
        int textureId = first.textureId;
        int textureNumber = first.textureNumber;
        Size size = first.size;
        FrameBufferData second = buffers.target;
        first.bufferId = second.bufferId;
        first.textureId = second.textureId;
        first.textureNumber = second.textureNumber;
        first.size = second.size;
        second.bufferId = framebufferId;
        second.textureId = textureId;
        second.textureNumber = textureNumber;
        second.size = size;
    }

    public final void setVignetteParams(VignetteParams vignetteParams) {
        this.vignetteParams = vignetteParams;
    }

    /**
     * Normal is forced when FilterTypeCompanion.usesNormalBlend accepts the filter or
     * forceNormalBlend is set; otherwise the global blend mode applies. Normal, the default branch
     * and Subtract set both the factor pair and the equation. Every other mode sets only an
     * equation and keeps whatever factors were set last.
     */
    public final void applyBlendMode() {
        int id = filterId;
        BlendMode mode = !FilterTypeCompanion.usesNormalBlend(id) && !forceNormalBlend ? globalTransformation.blendMode : BlendMode.Normal;
        switch (mode) {
            case Normal:
                GLES20.glBlendFunc(770, 771);
                GLES20.glBlendEquation(32774);
                break;
            case Darken:
                GLES20.glBlendEquation(37527);
                break;
            case Multiply:
                GLES20.glBlendEquation(37524);
                break;
            case ColorBurn:
                GLES20.glBlendEquation(37530);
                break;
            case Lighten:
                GLES20.glBlendEquation(37528);
                break;
            case Screen:
                GLES20.glBlendEquation(37525);
                break;
            case ColorDodge:
                GLES20.glBlendEquation(37529);
                break;
            case Overlay:
                GLES20.glBlendEquation(37526);
                break;
            case SoftLight:
                GLES20.glBlendEquation(37532);
                break;
            case HardLight:
                GLES20.glBlendEquation(37531);
                break;
            case Difference:
                GLES20.glBlendEquation(37534);
                break;
            case Exclusion:
                GLES20.glBlendEquation(37536);
                break;
            case Subtract:
                GLES20.glBlendFunc(1, 1);
                GLES20.glBlendEquation(32779);
                break;
            case Hue:
                GLES20.glBlendEquation(37549);
                break;
            case Saturation:
                GLES20.glBlendEquation(37550);
                break;
            case Color:
                GLES20.glBlendEquation(37551);
                break;
            case Luminosity:
                GLES20.glBlendEquation(37552);
                break;
            default:
                GLES20.glBlendFunc(770, 771);
                GLES20.glBlendEquation(32774);
                break;
        }
    }

    public final void setXRayParams(XRayParams xRayParams) {
        this.xRayParams = xRayParams;
    }

    public final void setBloomParams(BloomParams bloomParams) {
        this.bloomParams = bloomParams;
    }

    public final void setZoomBlurParams(ZoomBlurParams params) {
        zoomBlurParams = params;
    }

    /**
     * Gaussian, motion and zoom blur also upload the shared weight array; box blur, sharpen and
     * unsharp mask do not. A params class with no branch uploads nothing.
     */
    public final void applyBlurUniforms(BlurParams params) {
        if (params instanceof GaussianBlurParams) {
            GLES20.glUniform1fv(getGlHandle().getBlurWeightsLocation(), getBlurWeights().length, getBlurWeights(), 0);
            int radiusLocation = ((Number) getGlHandle().gaussianBlurRadiusLocation.getValue()).intValue();
            // E.g. radius 10 at renderScale 0.5 and density 3 is sent as 15.
            float radius = ((GaussianBlurParams) params).radius * renderScale;
            GLES20.glUniform1f(radiusLocation, getDensityScale() * radius);
        } else if (params instanceof MotionBlurParams) {
            GLES20.glUniform1fv(getGlHandle().getBlurWeightsLocation(), getBlurWeights().length, getBlurWeights(), 0);
            int radiusLocation = ((Number) getGlHandle().motionBlurRadiusLocation.getValue()).intValue();
            MotionBlurParams motionBlur = (MotionBlurParams) params;
            float radius = motionBlur.radius * renderScale;
            GLES20.glUniform1f(radiusLocation, getDensityScale() * radius);
            float currentRotation = rotation;
            boolean isFlipped = this.flipped;
            GlobalTransformation2 transformation = globalTransformation;
            float globalAngle = transformation.rotateMode.getAngle();
            float angle = motionBlur.angle;
            // For the motion-blur direction, a flipped layer negates the angle, then the layer
            // rotation and the global angle are subtracted, and global mirroring negates the
            // result. E.g. 45° with rotation 90, no flip, no mirroring and global 0 gives −45°,
            // sent as −0.785 rad.
            float adjustedAngle = (isFlipped ? -angle : angle) - currentRotation - globalAngle;
            float finalAngle = transformation.isHorizontalFlipEnabled ? -adjustedAngle : adjustedAngle;
            GLES20.glUniform1f(((Number) getGlHandle().motionBlurAngleLocation.getValue()).intValue(), finalAngle * 3.1415927F / 180.0F);
        } else if (params instanceof ZoomBlurParams) {
            GLES20.glUniform1fv(getGlHandle().getBlurWeightsLocation(), getBlurWeights().length, getBlurWeights(), 0);
            int amountLocation = ((Number) getGlHandle().zoomBlurAmountLocation.getValue()).intValue();
            ZoomBlurParams zoomBlur = (ZoomBlurParams) params;
            GLES20.glUniform1f(amountLocation, zoomBlur.amount);
            PointF center = RenderUtils.transformPoint(new PointF(zoomBlur.centerX, zoomBlur.centerY), rotation, this.flipped, globalTransformation);
            GLES20.glUniform2f(((Number) getGlHandle().zoomBlurCenterLocation.getValue()).intValue(), center.x, center.y);
        } else if (params instanceof BoxBlurParams) {
            int radiusLocation = ((Number) getGlHandle().boxBlurRadiusLocation.getValue()).intValue();
            float radius = ((BoxBlurParams) params).radius * renderScale;
            GLES20.glUniform1f(radiusLocation, getDensityScale() * radius);
        } else if (params instanceof SharpenParams) {
            GLES20.glUniform1f(((Number) getGlHandle().sharpenSharpnessLocation.getValue()).intValue(), ((SharpenParams) params).sharpness);
        } else if (params instanceof UnsharpMaskParams) {
            int radiusLocation = ((Number) getGlHandle().unsharpRadiusLocation.getValue()).intValue();
            UnsharpMaskParams unsharpMask = (UnsharpMaskParams) params;
            // The unsharp-mask radius is scaled by renderScale only; no density factor is applied.
            GLES20.glUniform1f(radiusLocation, unsharpMask.radius * renderScale);
            GLES20.glUniform1f(((Number) getGlHandle().unsharpIntensityLocation.getValue()).intValue(), unsharpMask.intensity);
        }
    }
}
