/*
 * Maps the names a filter shader program declares to GL location numbers, with one deferred lookup
 * per name, so renderers can set uniforms and bind vertex inputs through fields instead of
 * strings. The constructor only builds the deferred lookups and makes no GL call. Each lookup runs
 * the first time its value is read, and the number is then kept for the object's life. Most
 * lookups are public Lazy fields that callers read with getValue(). The rest are private and
 * reached through int getters that unbox the same kind of cached value. Every lookup uses the one
 * program id given at construction, so an instance serves that program only.
 */
package app.glsupport;

import android.opengl.GLES20;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The uniform (and vertex attribute) locations of one filter shader program, as GlFilterRenderer and
 * its subclasses (AuxBufferRenderer, FrameGrabber, TransitionThumbRenderer) read them: fields are
 * lazies of the location, get...Location() give it as an int. Their renderers assign a
 * app.render.filter.UniformLocations, which extends this class.
 * Each location is looked up by name on first read (needs the program's GL context current). The
 * shader sources are not readable here, so the names are taken from the callers' names (the field
 * name without "Location"); where UniformLocationLookup gives the shader's own name for the same
 * uniform (wipeAngle, width, filterId, zoom_blur_*, unsharp_mask_*, twirl*, vignettes*, xRay*,
 * projectRatio) that name is used. OpenGL answers -1 for a name the program doesn't have, and GL
 * ignores a uniform set at -1.
 */
public class GlHandle {
    /**
     * The program id that every lookup below passes to GL; it is kept as given, with no check.
     */
    public final int program;
    /**
     * Public lookups start here. Reading the field only hands over the Lazy; the GL query runs on
     * the caller's first getValue(). Kotlin's default lazy mode is synchronized, so concurrent
     * first reads still compute the value only once.
     */
    public final Lazy<Integer> bloomIntensityLocation;
    public final Lazy<Integer> bloomRadiusLocation;
    public final Lazy<Integer> boxBlurRadiusLocation;
    public final Lazy<Integer> bulgeCenterLocation;
    public final Lazy<Integer> bulgeIntensityLocation;
    public final Lazy<Integer> bulgeRadiusLocation;
    public final Lazy<Integer> bulgeScaleLocation;
    public final Lazy<Integer> bumpAngleLocation;
    public final Lazy<Integer> bumpCenterLocation;
    public final Lazy<Integer> bumpIntensityLocation;
    public final Lazy<Integer> bumpRadiusLocation;
    public final Lazy<Integer> bumpScaleLocation;
    public final Lazy<Integer> chromaKeyColorLocation;
    public final Lazy<Integer> chromaKeyEdgeSizeLocation;
    public final Lazy<Integer> chromaKeyEdgeSoftnessLocation;
    public final Lazy<Integer> chromaKeyInvertLocation;
    public final Lazy<Integer> chromaKeySmoothingLocation;
    public final Lazy<Integer> chromaKeySpillSuppressionLocation;
    public final Lazy<Integer> chromaKeyThresholdLocation;
    public final Lazy<Integer> circleScreenCenterLocation;
    public final Lazy<Integer> circleScreenIntensityLocation;
    public final Lazy<Integer> circleScreenSharpnessLocation;
    public final Lazy<Integer> circleScreenSizeLocation;
    /**
     * The seventeen colour adjustment slots, 0 to 16, are declared and assigned in text order (0,
     * 1, 10 to 16, 2 to 9), not numeric order. Each one still queries its own colorAdjustmentN
     * name, so the order changes nothing.
     */
    public final Lazy<Integer> colorAdjustmentLocation0;
    /** The background colour of rendering.PlaybackRenderer's background sprite. */
    public final Lazy<Integer> colorLocation;
    public final Lazy<Integer> colorAdjustmentLocation1;
    public final Lazy<Integer> colorAdjustmentLocation10;
    public final Lazy<Integer> colorAdjustmentLocation11;
    public final Lazy<Integer> colorAdjustmentLocation12;
    public final Lazy<Integer> colorAdjustmentLocation13;
    public final Lazy<Integer> colorAdjustmentLocation14;
    public final Lazy<Integer> colorAdjustmentLocation15;
    public final Lazy<Integer> colorAdjustmentLocation16;
    public final Lazy<Integer> colorAdjustmentLocation2;
    public final Lazy<Integer> colorAdjustmentLocation3;
    public final Lazy<Integer> colorAdjustmentLocation4;
    public final Lazy<Integer> colorAdjustmentLocation5;
    public final Lazy<Integer> colorAdjustmentLocation6;
    public final Lazy<Integer> colorAdjustmentLocation7;
    public final Lazy<Integer> colorAdjustmentLocation8;
    public final Lazy<Integer> colorAdjustmentLocation9;
    public final Lazy<Integer> colorEdgesIntensityLocation;
    public final Lazy<Integer> colorEdgesThresholdLocation;
    public final Lazy<Integer> comicIntensityLocation;
    public final Lazy<Integer> comicScaleLocation;
    public final Lazy<Integer> cropCornerRadiusLocation;
    public final Lazy<Integer> cropEnabledLocation;
    public final Lazy<Integer> cropFeatherLocation;
    public final Lazy<Integer> cropInvertedLocation;
    public final Lazy<Integer> cropNormalBlendLocation;
    public final Lazy<Integer> cropRectLocation;
    public final Lazy<Integer> crystallizeCenterLocation;
    public final Lazy<Integer> crystallizeIntensityLocation;
    public final Lazy<Integer> crystallizeRadiusLocation;
    public final Lazy<Integer> dotScreenAngleLocation;
    public final Lazy<Integer> dotScreenCenterLocation;
    public final Lazy<Integer> dotScreenDotSizeLocation;
    public final Lazy<Integer> dotScreenIntensityLocation;
    public final Lazy<Integer> dotScreenSharpnessLocation;
    public final Lazy<Integer> edgeWorkIntensityLocation;
    public final Lazy<Integer> edgeWorkThresholdLocation;
    public final Lazy<Integer> falseColorFirstLocation;
    public final Lazy<Integer> falseColorIntensityLocation;
    public final Lazy<Integer> falseColorSecondLocation;
    public final Lazy<Integer> filterIdLocation;
    /**
     * firstTexture, secondTexture and texture are three separate sampler names, each queried on
     * its own first read; a program that declares only some of them gets -1 from the rest.
     */
    public final Lazy<Integer> firstTextureLocation;
    public final Lazy<Integer> gaussianBlurRadiusLocation;
    public final Lazy<Integer> gloomIntensityLocation;
    public final Lazy<Integer> gloomRadiusLocation;
    public final Lazy<Integer> hatchScreenAngleLocation;
    public final Lazy<Integer> hatchScreenCenterLocation;
    public final Lazy<Integer> hatchScreenIntensityLocation;
    public final Lazy<Integer> hatchScreenLineSizeLocation;
    public final Lazy<Integer> hatchScreenSharpnessLocation;
    public final Lazy<Integer> hexPixellateCenterLocation;
    public final Lazy<Integer> hexPixellateIntensityLocation;
    public final Lazy<Integer> hexPixellateScaleLocation;
    public final Lazy<Integer> holeCenterLocation;
    public final Lazy<Integer> holeIntensityLocation;
    public final Lazy<Integer> holeRadiusLocation;
    public final Lazy<Integer> invertIntensityLocation;
    public final Lazy<Integer> kaleidoscopeAngleLocation;
    public final Lazy<Integer> kaleidoscopeCenterLocation;
    public final Lazy<Integer> kaleidoscopeFlippedLocation;
    public final Lazy<Integer> kaleidoscopeIntensityLocation;
    public final Lazy<Integer> kaleidoscopeSegmentsLocation;
    public final Lazy<Integer> keyShowMaskLocation;
    public final Lazy<Integer> lensCenterLocation;
    public final Lazy<Integer> lensIntensityLocation;
    public final Lazy<Integer> lensRadiusLocation;
    public final Lazy<Integer> lensRefractionLocation;
    public final Lazy<Integer> lensRoundnessLocation;
    public final Lazy<Integer> lightTunnelAngleLocation;
    public final Lazy<Integer> lightTunnelCenterLocation;
    public final Lazy<Integer> lightTunnelIntensityLocation;
    public final Lazy<Integer> lightTunnelRadiusLocation;
    public final Lazy<Integer> lumaKeyEdgeSizeLocation;
    public final Lazy<Integer> lumaKeyHighThresholdLocation;
    public final Lazy<Integer> lumaKeyLookupTableLocation;
    public final Lazy<Integer> lumaKeyLowThresholdLocation;
    public final Lazy<Integer> lumaKeyNormalLocation;
    public final Lazy<Integer> lumaKeySmoothingLocation;
    public final Lazy<Integer> motionBlurAngleLocation;
    public final Lazy<Integer> motionBlurRadiusLocation;
    public final Lazy<Integer> noiseReductionColorMaxLocation;
    public final Lazy<Integer> noiseReductionColorMinLocation;
    public final Lazy<Integer> opArtAngleLocation;
    public final Lazy<Integer> opArtCenterLocation;
    public final Lazy<Integer> opArtFlippedLocation;
    public final Lazy<Integer> opArtIntensityLocation;
    public final Lazy<Integer> opArtLineWidthLocation;
    public final Lazy<Integer> opArtTileSizeLocation;
    public final Lazy<Integer> opacityLocation;
    public final Lazy<Integer> pinchCenterLocation;
    public final Lazy<Integer> pinchIntensityLocation;
    public final Lazy<Integer> pinchRadiusLocation;
    public final Lazy<Integer> pinchScaleLocation;
    public final Lazy<Integer> pixellateCenterLocation;
    public final Lazy<Integer> pixellateIntensityLocation;
    public final Lazy<Integer> pixellateScaleLocation;
    public final Lazy<Integer> pointillizeCenterLocation;
    public final Lazy<Integer> pointillizeIntensityLocation;
    public final Lazy<Integer> pointillizeRadiusLocation;
    public final Lazy<Integer> posterizeIntensityLocation;
    public final Lazy<Integer> posterizeLevelsLocation;
    /**
     * Queries the same "progress" name as the private progressLocationValue. The two are separate
     * Lazy objects, so each makes its own first query, but with one program and one name both end
     * up holding the same number.
     */
    public final Lazy<Integer> progressLocation;
    public final Lazy<Integer> rgbBalanceLocation;
    public final Lazy<Integer> secondTextureLocation;
    public final Lazy<Integer> sharpenSharpnessLocation;
    public final Lazy<Integer> textureLocation;
    public final Lazy<Integer> thermalIntensityLocation;
    public final Lazy<Integer> thermalPaletteLocation;
    public final Lazy<Integer> toneMapPrimaryLocation;
    public final Lazy<Integer> toneMapSecondaryLocation;
    public final Lazy<Integer> transitionAlphaLocation;
    /**
     * These two locations carry TransitionState.reversed and secondary into the transition
     * shaders, as GlFilterRenderer reads them.
     */
    public final Lazy<Integer> transitionReversedLocation;
    public final Lazy<Integer> transitionSecondaryLocation;
    public final Lazy<Integer> twirlAngleLocation;
    public final Lazy<Integer> twirlCenterLocation;
    public final Lazy<Integer> twirlIntensityLocation;
    public final Lazy<Integer> twirlRadiusLocation;
    public final Lazy<Integer> unsharpIntensityLocation;
    public final Lazy<Integer> unsharpRadiusLocation;
    public final Lazy<Integer> vignetteIntensityLocation;
    public final Lazy<Integer> vignetteRadiusLocation;
    public final Lazy<Integer> xRayIntensityLocation;
    public final Lazy<Integer> xRayPaletteLocation;
    public final Lazy<Integer> zoomBlurAmountLocation;
    public final Lazy<Integer> zoomBlurCenterLocation;
    /**
     * Private lookups run from here to the end of the field list. They are reached only through
     * the int getters below, and every getter call after the first returns the cached number
     * without a GL query.
     */
    private final Lazy<Integer> aspectRatioLocationValue;
    private final Lazy<Integer> auxSamplerLocationValue;
    private final Lazy<Integer> auxTextureLocationValue;
    private final Lazy<Integer> blurWeightsLocationValue;
    private final Lazy<Integer> heightLocationValue;
    private final Lazy<Integer> lutHasAlphaLocationValue;
    private final Lazy<Integer> lutIntensityLocationValue;
    private final Lazy<Integer> lutSamplerLocationValue;
    private final Lazy<Integer> lutTextureLocationValue;
    /**
     * mvp and mvpMatrix are two distinct names, queried independently. A program that declares
     * only one of them gets -1 from the getter of the other.
     */
    private final Lazy<Integer> mvpLocationValue;
    private final Lazy<Integer> mvpMatrixLocationValue;
    private final Lazy<Integer> normalLocationValue;
    /**
     * position and texCoord are the only lookups in this class that query vertex attributes (see
     * attribute()); every other lookup, public or private, queries a uniform.
     */
    private final Lazy<Integer> positionLocationValue;
    private final Lazy<Integer> progressLocationValue;
    private final Lazy<Integer> samplerLocationValue;
    private final Lazy<Integer> sourceTextureLocationValue;
    private final Lazy<Integer> texCoordLocationValue;
    private final Lazy<Integer> texMatrixLocationValue;
    private final Lazy<Integer> widthLocationValue;
    private final Lazy<Integer> wipeAngleLocationValue;
    private final Lazy<Integer> wipeStartLocationValue;

    /**
     * Builds all lookups without touching GL, so the object can be created on any thread before
     * the program's context is current; the cost of the queries moves to first use. Example: with
     * program 7, no query has run by the time this returns, and the first getWidthLocation() then
     * calls glGetUniformLocation(7, "width").
     */
    public GlHandle(int program) {
        this.program = program;
        this.bloomIntensityLocation = uniform(program, "bloomIntensity");
        this.bloomRadiusLocation = uniform(program, "bloomRadius");
        this.boxBlurRadiusLocation = uniform(program, "boxBlurRadius");
        this.bulgeCenterLocation = uniform(program, "bulgeCenter");
        this.bulgeIntensityLocation = uniform(program, "bulgeIntensity");
        this.bulgeRadiusLocation = uniform(program, "bulgeRadius");
        this.bulgeScaleLocation = uniform(program, "bulgeScale");
        this.bumpAngleLocation = uniform(program, "bumpAngle");
        this.bumpCenterLocation = uniform(program, "bumpCenter");
        this.bumpIntensityLocation = uniform(program, "bumpIntensity");
        this.bumpRadiusLocation = uniform(program, "bumpRadius");
        this.bumpScaleLocation = uniform(program, "bumpScale");
        this.chromaKeyColorLocation = uniform(program, "chromaKeyColor");
        this.chromaKeyEdgeSizeLocation = uniform(program, "chromaKeyEdgeSize");
        this.chromaKeyEdgeSoftnessLocation = uniform(program, "chromaKeyEdgeSoftness");
        this.chromaKeyInvertLocation = uniform(program, "chromaKeyInvert");
        this.chromaKeySmoothingLocation = uniform(program, "chromaKeySmoothing");
        this.chromaKeySpillSuppressionLocation = uniform(program, "chromaKeySpillSuppression");
        this.chromaKeyThresholdLocation = uniform(program, "chromaKeyThreshold");
        this.circleScreenCenterLocation = uniform(program, "circleScreenCenter");
        this.circleScreenIntensityLocation = uniform(program, "circleScreenIntensity");
        this.circleScreenSharpnessLocation = uniform(program, "circleScreenSharpness");
        this.circleScreenSizeLocation = uniform(program, "circleScreenSize");
        this.colorAdjustmentLocation0 = uniform(program, "colorAdjustment0");
        this.colorLocation = uniform(program, "color");
        this.colorAdjustmentLocation1 = uniform(program, "colorAdjustment1");
        this.colorAdjustmentLocation10 = uniform(program, "colorAdjustment10");
        this.colorAdjustmentLocation11 = uniform(program, "colorAdjustment11");
        this.colorAdjustmentLocation12 = uniform(program, "colorAdjustment12");
        this.colorAdjustmentLocation13 = uniform(program, "colorAdjustment13");
        this.colorAdjustmentLocation14 = uniform(program, "colorAdjustment14");
        this.colorAdjustmentLocation15 = uniform(program, "colorAdjustment15");
        this.colorAdjustmentLocation16 = uniform(program, "colorAdjustment16");
        this.colorAdjustmentLocation2 = uniform(program, "colorAdjustment2");
        this.colorAdjustmentLocation3 = uniform(program, "colorAdjustment3");
        this.colorAdjustmentLocation4 = uniform(program, "colorAdjustment4");
        this.colorAdjustmentLocation5 = uniform(program, "colorAdjustment5");
        this.colorAdjustmentLocation6 = uniform(program, "colorAdjustment6");
        this.colorAdjustmentLocation7 = uniform(program, "colorAdjustment7");
        this.colorAdjustmentLocation8 = uniform(program, "colorAdjustment8");
        this.colorAdjustmentLocation9 = uniform(program, "colorAdjustment9");
        this.colorEdgesIntensityLocation = uniform(program, "colorEdgesIntensity");
        this.colorEdgesThresholdLocation = uniform(program, "colorEdgesThreshold");
        this.comicIntensityLocation = uniform(program, "comicIntensity");
        this.comicScaleLocation = uniform(program, "comicScale");
        this.cropCornerRadiusLocation = uniform(program, "cropCornerRadius");
        this.cropEnabledLocation = uniform(program, "cropEnabled");
        this.cropFeatherLocation = uniform(program, "cropFeather");
        this.cropInvertedLocation = uniform(program, "cropInverted");
        this.cropNormalBlendLocation = uniform(program, "cropNormalBlend");
        this.cropRectLocation = uniform(program, "cropRect");
        this.crystallizeCenterLocation = uniform(program, "crystallizeCenter");
        this.crystallizeIntensityLocation = uniform(program, "crystallizeIntensity");
        this.crystallizeRadiusLocation = uniform(program, "crystallizeRadius");
        this.dotScreenAngleLocation = uniform(program, "dotScreenAngle");
        this.dotScreenCenterLocation = uniform(program, "dotScreenCenter");
        this.dotScreenDotSizeLocation = uniform(program, "dotScreenDotSize");
        this.dotScreenIntensityLocation = uniform(program, "dotScreenIntensity");
        this.dotScreenSharpnessLocation = uniform(program, "dotScreenSharpness");
        this.edgeWorkIntensityLocation = uniform(program, "edgeWorkIntensity");
        this.edgeWorkThresholdLocation = uniform(program, "edgeWorkThreshold");
        this.falseColorFirstLocation = uniform(program, "falseColorFirst");
        this.falseColorIntensityLocation = uniform(program, "falseColorIntensity");
        this.falseColorSecondLocation = uniform(program, "falseColorSecond");
        this.filterIdLocation = uniform(program, "filterId");
        this.firstTextureLocation = uniform(program, "firstTexture");
        this.gaussianBlurRadiusLocation = uniform(program, "gaussianBlurRadius");
        this.gloomIntensityLocation = uniform(program, "gloomIntensity");
        this.gloomRadiusLocation = uniform(program, "gloomRadius");
        this.hatchScreenAngleLocation = uniform(program, "hatchScreenAngle");
        this.hatchScreenCenterLocation = uniform(program, "hatchScreenCenter");
        this.hatchScreenIntensityLocation = uniform(program, "hatchScreenIntensity");
        this.hatchScreenLineSizeLocation = uniform(program, "hatchScreenLineSize");
        this.hatchScreenSharpnessLocation = uniform(program, "hatchScreenSharpness");
        this.hexPixellateCenterLocation = uniform(program, "hexPixellateCenter");
        this.hexPixellateIntensityLocation = uniform(program, "hexPixellateIntensity");
        this.hexPixellateScaleLocation = uniform(program, "hexPixellateScale");
        this.holeCenterLocation = uniform(program, "holeCenter");
        this.holeIntensityLocation = uniform(program, "holeIntensity");
        this.holeRadiusLocation = uniform(program, "holeRadius");
        this.invertIntensityLocation = uniform(program, "invertIntensity");
        this.kaleidoscopeAngleLocation = uniform(program, "kaleidoscopeAngle");
        this.kaleidoscopeCenterLocation = uniform(program, "kaleidoscopeCenter");
        this.kaleidoscopeFlippedLocation = uniform(program, "kaleidoscopeFlipped");
        this.kaleidoscopeIntensityLocation = uniform(program, "kaleidoscopeIntensity");
        this.kaleidoscopeSegmentsLocation = uniform(program, "kaleidoscopeSegments");
        this.keyShowMaskLocation = uniform(program, "keyShowMask");
        this.lensCenterLocation = uniform(program, "lensCenter");
        this.lensIntensityLocation = uniform(program, "lensIntensity");
        this.lensRadiusLocation = uniform(program, "lensRadius");
        this.lensRefractionLocation = uniform(program, "lensRefraction");
        this.lensRoundnessLocation = uniform(program, "lensRoundness");
        this.lightTunnelAngleLocation = uniform(program, "lightTunnelAngle");
        this.lightTunnelCenterLocation = uniform(program, "lightTunnelCenter");
        this.lightTunnelIntensityLocation = uniform(program, "lightTunnelIntensity");
        this.lightTunnelRadiusLocation = uniform(program, "lightTunnelRadius");
        this.lumaKeyEdgeSizeLocation = uniform(program, "lumaKeyEdgeSize");
        this.lumaKeyHighThresholdLocation = uniform(program, "lumaKeyHighThreshold");
        this.lumaKeyLookupTableLocation = uniform(program, "lumaKeyLookupTable");
        this.lumaKeyLowThresholdLocation = uniform(program, "lumaKeyLowThreshold");
        this.lumaKeyNormalLocation = uniform(program, "lumaKeyNormal");
        this.lumaKeySmoothingLocation = uniform(program, "lumaKeySmoothing");
        this.motionBlurAngleLocation = uniform(program, "motionBlurAngle");
        this.motionBlurRadiusLocation = uniform(program, "motionBlurRadius");
        this.noiseReductionColorMaxLocation = uniform(program, "noiseReductionColorMax");
        this.noiseReductionColorMinLocation = uniform(program, "noiseReductionColorMin");
        this.opArtAngleLocation = uniform(program, "opArtAngle");
        this.opArtCenterLocation = uniform(program, "opArtCenter");
        this.opArtFlippedLocation = uniform(program, "opArtFlipped");
        this.opArtIntensityLocation = uniform(program, "opArtIntensity");
        this.opArtLineWidthLocation = uniform(program, "opArtLineWidth");
        this.opArtTileSizeLocation = uniform(program, "opArtTileSize");
        this.opacityLocation = uniform(program, "opacity");
        this.pinchCenterLocation = uniform(program, "pinchCenter");
        this.pinchIntensityLocation = uniform(program, "pinchIntensity");
        this.pinchRadiusLocation = uniform(program, "pinchRadius");
        this.pinchScaleLocation = uniform(program, "pinchScale");
        this.pixellateCenterLocation = uniform(program, "pixellateCenter");
        this.pixellateIntensityLocation = uniform(program, "pixellateIntensity");
        this.pixellateScaleLocation = uniform(program, "pixellateScale");
        this.pointillizeCenterLocation = uniform(program, "pointillizeCenter");
        this.pointillizeIntensityLocation = uniform(program, "pointillizeIntensity");
        this.pointillizeRadiusLocation = uniform(program, "pointillizeRadius");
        this.posterizeIntensityLocation = uniform(program, "posterizeIntensity");
        this.posterizeLevelsLocation = uniform(program, "posterizeLevels");
        this.progressLocation = uniform(program, "progress");
        this.rgbBalanceLocation = uniform(program, "rgbBalance");
        this.secondTextureLocation = uniform(program, "secondTexture");
        this.sharpenSharpnessLocation = uniform(program, "sharpenSharpness");
        this.textureLocation = uniform(program, "texture");
        this.thermalIntensityLocation = uniform(program, "thermalIntensity");
        this.thermalPaletteLocation = uniform(program, "thermalPalette");
        this.toneMapPrimaryLocation = uniform(program, "toneMapPrimary");
        this.toneMapSecondaryLocation = uniform(program, "toneMapSecondary");
        this.transitionAlphaLocation = uniform(program, "transitionAlpha");
        this.transitionReversedLocation = uniform(program, "transitionReversed");
        this.transitionSecondaryLocation = uniform(program, "transitionSecondary");
        this.twirlAngleLocation = uniform(program, "twirlAngle");
        this.twirlCenterLocation = uniform(program, "twirlCenter");
        // The field says intensity, but the name queried is "twirlBlend". Renaming the field
        // changes nothing; changing the string changes which shader uniform is found.
        this.twirlIntensityLocation = uniform(program, "twirlBlend");
        this.twirlRadiusLocation = uniform(program, "twirlRadius");
        // The unsharp and zoom blur names use underscores, unlike the camel-case names around
        // them. The strings must match the shader source exactly, because GL matches uniform names
        // character for character, case included.
        this.unsharpIntensityLocation = uniform(program, "unsharp_mask_intensity");
        this.unsharpRadiusLocation = uniform(program, "unsharp_mask_radius");
        this.vignetteIntensityLocation = uniform(program, "vignettesIntensity");
        this.vignetteRadiusLocation = uniform(program, "vignettesRadius");
        // X-ray intensity and palette query "xRayBlend" and "xRayTable", while thermalPalette
        // above is queried under its own field-style name. The two palette uniforms are therefore
        // found under different naming patterns.
        this.xRayIntensityLocation = uniform(program, "xRayBlend");
        this.xRayPaletteLocation = uniform(program, "xRayTable");
        this.zoomBlurAmountLocation = uniform(program, "zoom_blur_amount");
        this.zoomBlurCenterLocation = uniform(program, "zoom_blur_center");
        // The private aspect ratio lookup asks for "projectRatio", and getAspectRatioLocation()
        // returns the location of that uniform.
        this.aspectRatioLocationValue = uniform(program, "projectRatio");
        this.auxSamplerLocationValue = uniform(program, "auxSampler");
        this.auxTextureLocationValue = uniform(program, "auxTexture");
        this.blurWeightsLocationValue = uniform(program, "blurWeights");
        this.heightLocationValue = uniform(program, "height");
        this.lutHasAlphaLocationValue = uniform(program, "lutHasAlpha");
        this.lutIntensityLocationValue = uniform(program, "lutIntensity");
        this.lutSamplerLocationValue = uniform(program, "lutSampler");
        this.lutTextureLocationValue = uniform(program, "lutTexture");
        this.mvpLocationValue = uniform(program, "mvp");
        this.mvpMatrixLocationValue = uniform(program, "mvpMatrix");
        this.normalLocationValue = uniform(program, "normal");
        // glGetUniformLocation does not find vertex inputs, so this lookup and texCoord go through
        // attribute(). Switching either one to uniform() would leave its getter returning -1.
        this.positionLocationValue = attribute(program, "position");
        // The second lookup of "progress" (see progressLocation); getProgressLocation() reads only
        // this one.
        this.progressLocationValue = uniform(program, "progress");
        this.samplerLocationValue = uniform(program, "sampler");
        this.sourceTextureLocationValue = uniform(program, "sourceTexture");
        this.texCoordLocationValue = attribute(program, "texCoord");
        this.texMatrixLocationValue = uniform(program, "texMatrix");
        this.widthLocationValue = uniform(program, "width");
        this.wipeAngleLocationValue = uniform(program, "wipeAngle");
        this.wipeStartLocationValue = uniform(program, "wipeStart");
    }

    /**
     * Each getter unboxes its Lazy's Integer. On a fresh object the first call runs the GL query
     * on the calling thread, so that first call has to come from the thread whose context holds
     * the program.
     */
    public final int getAspectRatioLocation() {
        return aspectRatioLocationValue.getValue();
    }

    /**
     * auxSampler and auxTexture are separate names with separate lookups; a shader that uses one
     * of them leaves the other getter at -1.
     */
    public final int getAuxSamplerLocation() {
        return auxSamplerLocationValue.getValue();
    }

    public final int getAuxTextureLocation() {
        return auxTextureLocationValue.getValue();
    }

    public final int getBlurWeightsLocation() {
        return blurWeightsLocationValue.getValue();
    }

    public final int getHeightLocation() {
        return heightLocationValue.getValue();
    }

    public final int getLutHasAlphaLocation() {
        return lutHasAlphaLocationValue.getValue();
    }

    public final int getLutIntensityLocation() {
        return lutIntensityLocationValue.getValue();
    }

    /**
     * lutSampler and lutTexture follow the same split as the aux pair: two names, two independent
     * queries, and neither fills in the other.
     */
    public final int getLutSamplerLocation() {
        return lutSamplerLocationValue.getValue();
    }

    public final int getLutTextureLocation() {
        return lutTextureLocationValue.getValue();
    }

    public final int getMvpLocation() {
        return mvpLocationValue.getValue();
    }

    public final int getMvpMatrixLocation() {
        return mvpMatrixLocationValue.getValue();
    }

    public final int getNormalLocation() {
        return normalLocationValue.getValue();
    }

    /**
     * An attribute location of -1 is not skipped the way a uniform location is. The vertex
     * attribute calls take an unsigned index, -1 is out of range for it, and GL raises
     * GL_INVALID_VALUE if the value is passed on unchecked.
     */
    public final int getPositionLocation() {
        return positionLocationValue.getValue();
    }

    /**
     * Answers from progressLocationValue, not from the public progressLocation field; both hold
     * the same number once read.
     */
    public final int getProgressLocation() {
        return progressLocationValue.getValue();
    }

    public final int getSamplerLocation() {
        return samplerLocationValue.getValue();
    }

    public final int getSourceTextureLocation() {
        return sourceTextureLocationValue.getValue();
    }

    public final int getTexCoordLocation() {
        return texCoordLocationValue.getValue();
    }

    public final int getTexMatrixLocation() {
        return texMatrixLocationValue.getValue();
    }

    /**
     * width and height are looked up under the shader's own names "width" and "height", each on
     * its own first read.
     */
    public final int getWidthLocation() {
        return widthLocationValue.getValue();
    }

    /**
     * wipeAngle and wipeStart are independent lookups; reading one does not query the other.
     */
    public final int getWipeAngleLocation() {
        return wipeAngleLocationValue.getValue();
    }

    public final int getWipeStartLocation() {
        return wipeStartLocationValue.getValue();
    }

    /**
     * Wraps one glGetUniformLocation query in a Kotlin lazy, with the program and name captured at
     * construction. The query runs once, on the first getValue(), and its result, -1 included, is
     * stored and returned from then on. A name that is missing at the first read therefore stays
     * -1 for this object. A uniform that is declared but unused is dropped by the GL shader
     * compiler and also answers -1.
     */
    private static Lazy<Integer> uniform(int program, String name) {
        return LazyKt.lazy(() -> GLES20.glGetUniformLocation(program, name));
    }

    /** position and texCoord are vertex attributes (glVertexAttribPointer / glEnableVertexAttribArray). */
    private static Lazy<Integer> attribute(int program, String name) {
        // Uses the same deferred, run-once pattern as uniform(), but queries with
        // glGetAttribLocation. An attribute the compiler finds unused answers -1, just as an
        // inactive uniform does.
        return LazyKt.lazy(() -> GLES20.glGetAttribLocation(program, name));
    }
}
