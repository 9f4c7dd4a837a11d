package app.shader2;

/**
 * Table that maps each shader variant to three resource file names: a vertex source, a fragment
 * body and an optional header fragment. Most effects come as Ext and Input pairs that share the
 * vertex and fragment files and differ only in the header, header_ext_fragment_shader.shdr or
 * header_input_fragment_shader.shdr. Background, Storyboard and Mix carry a null header. The
 * getters return the stored names unchanged, so callers must handle that null.
 */
public enum ShaderFiles {
    /**
     * SimpleExt and SimpleInput name identical vertex and fragment files, so choosing between them
     * only picks which header is used.
     */
    SimpleExt("simple_vertex_shader.shdr", "simple_fragment_shader.shdr", "header_ext_fragment_shader.shdr"),
    SimpleInput("simple_vertex_shader.shdr", "simple_fragment_shader.shdr","header_input_fragment_shader.shdr"),
    /**
     * Background and Storyboard each use their own vertex file instead of
     * simple_vertex_shader.shdr, and neither has a header.
     */
    Background("background_vertex_shader.shdr", "background_fragment_shader.shdr",null),
    Storyboard("storyboard_vertex_shader.shdr", "storyboard_fragment_shader.shdr", null),
    /**
     * ThumbBackground and ToneMap have no partner variant: ThumbBackground takes only the input
     * header and ToneMap only the ext header.
     */
    ThumbBackground("simple_vertex_shader.shdr", "thumb_background_fragment_shader.shdr", "header_input_fragment_shader.shdr"),
    ToneMap("simple_vertex_shader.shdr", "tone_map_fragment_shader.shdr", "header_ext_fragment_shader.shdr"),

    /**
     * Mix shares the simple vertex file but has no header and no Ext or Input variant.
     */
    Mix("simple_vertex_shader.shdr", "mix_fragment_shader.shdr",null),

    /**
     * The Color pair is the only pair built on color_vertex_shader.shdr; every other paired entry
     * uses simple_vertex_shader.shdr.
     */
    ColorExt("color_vertex_shader.shdr", "color_fragment_shader.shdr", "header_ext_fragment_shader.shdr"),
    ColorInput("color_vertex_shader.shdr", "color_fragment_shader.shdr", "header_input_fragment_shader.shdr"),

    /**
     * A new effect follows the pattern used here: an Ext entry with
     * header_ext_fragment_shader.shdr and an Input entry with header_input_fragment_shader.shdr,
     * both naming the same fragment body.
     */
    Lut3DExt("simple_vertex_shader.shdr", "lut_3d_fragment_shader.shdr", "header_ext_fragment_shader.shdr"),
    Lut3DInput("simple_vertex_shader.shdr", "lut_3d_fragment_shader.shdr", "header_input_fragment_shader.shdr"),

    StyleExt("simple_vertex_shader.shdr", "style_fragment_shader.shdr", "header_ext_fragment_shader.shdr"),
    StyleInput("simple_vertex_shader.shdr", "style_fragment_shader.shdr", "header_input_fragment_shader.shdr"),

    StyleNoiseReductionExt("simple_vertex_shader.shdr", "style_noise_reduction.shdr", "header_ext_fragment_shader.shdr"),
    /**
     * Like StyleNoiseReductionExt, this Input variant loads style_noise_reduction.shdr, so the two
     * variants run the same fragment code.
     */
    StyleNoiseReductionInput("simple_vertex_shader.shdr", "style_noise_reduction.shdr", "header_input_fragment_shader.shdr"),

    /**
     * Each Style variant from StyleComic to StyleDotHatchCircle loads its own fragment file, named
     * without the _fragment_shader suffix that most other entries use.
     */
    StyleComicExt("simple_vertex_shader.shdr", "style_comic.shdr", "header_ext_fragment_shader.shdr"),
    StyleComicInput("simple_vertex_shader.shdr", "style_comic.shdr", "header_input_fragment_shader.shdr"),

    StyleEdgeWorkExt("simple_vertex_shader.shdr", "style_edge_work.shdr", "header_ext_fragment_shader.shdr"),
    StyleEdgeWorkInput("simple_vertex_shader.shdr", "style_edge_work.shdr", "header_input_fragment_shader.shdr"),

    StyleFalseBloomGloomPosterizeExt("simple_vertex_shader.shdr", "style_false_bloom_gloom_posterize.shdr", "header_ext_fragment_shader.shdr"),
    StyleFalseBloomGloomPosterizeInput("simple_vertex_shader.shdr", "style_false_bloom_gloom_posterize.shdr", "header_input_fragment_shader.shdr"),

    StyleDotHatchCircleExt("simple_vertex_shader.shdr", "style_dot_hatch_circle.shdr", "header_ext_fragment_shader.shdr"),
    StyleDotHatchCircleInput("simple_vertex_shader.shdr", "style_dot_hatch_circle.shdr", "header_input_fragment_shader.shdr"),

    BlurExt("simple_vertex_shader.shdr", "blur_fragment_shader.shdr", "header_ext_fragment_shader.shdr"),
    BlurInput("simple_vertex_shader.shdr", "blur_fragment_shader.shdr", "header_input_fragment_shader.shdr"),

    BlurSharpUnsharpExt("simple_vertex_shader.shdr", "blur_sharp_unsharp.shdr", "header_ext_fragment_shader.shdr"),
    BlurSharpUnsharpInput("simple_vertex_shader.shdr", "blur_sharp_unsharp.shdr", "header_input_fragment_shader.shdr"),

    BlurUnsharpOnePassExt("simple_vertex_shader.shdr", "blur_unsharp_one_pass.shdr", "header_ext_fragment_shader.shdr"),
    BlurUnsharpOnePassInput("simple_vertex_shader.shdr", "blur_unsharp_one_pass.shdr", "header_input_fragment_shader.shdr"),

    /**
     * The four distortion pairs each name a different fragment file and share only the vertex file
     * and the two headers.
     */
    DistortionExt("simple_vertex_shader.shdr", "distortion_fragment_shader.shdr", "header_ext_fragment_shader.shdr"),
    DistortionInput("simple_vertex_shader.shdr", "distortion_fragment_shader.shdr", "header_input_fragment_shader.shdr"),

    DistortionPinchBulgeBumpExt("simple_vertex_shader.shdr", "distortion_pinch_bulge_bump.shdr", "header_ext_fragment_shader.shdr"),
    DistortionPinchBulgeBumpInput("simple_vertex_shader.shdr", "distortion_pinch_bulge_bump.shdr", "header_input_fragment_shader.shdr"),

    DistortionTwirlLightTunnelExt("simple_vertex_shader.shdr", "distortion_twirl_light_tunnel.shdr", "header_ext_fragment_shader.shdr"),
    DistortionTwirlLightTunnelInput("simple_vertex_shader.shdr", "distortion_twirl_light_tunnel.shdr", "header_input_fragment_shader.shdr"),

    DistortionHoleLensExt("simple_vertex_shader.shdr", "distortion_hole_lens.shdr", "header_ext_fragment_shader.shdr"),
    DistortionHoleLensInput("simple_vertex_shader.shdr", "distortion_hole_lens.shdr", "header_input_fragment_shader.shdr"),

    KeyExt("simple_vertex_shader.shdr", "key_fragment_shader.shdr", "header_ext_fragment_shader.shdr"),
    KeyInput("simple_vertex_shader.shdr", "key_fragment_shader.shdr", "header_input_fragment_shader.shdr"),

    /**
     * BarSwipe, Zoom and Burst each name a fragment file separate from the base TransitionVariety
     * one.
     */
    TransitionVarietyExt("simple_vertex_shader.shdr", "transition_variety_fragment_shader.shdr", "header_ext_fragment_shader.shdr"),
    TransitionVarietyInput("simple_vertex_shader.shdr", "transition_variety_fragment_shader.shdr", "header_input_fragment_shader.shdr"),

    TransitionVarietyBarSwipeExt("simple_vertex_shader.shdr", "transition_variety_barswipe_fragment_shader.shdr", "header_ext_fragment_shader.shdr"),
    TransitionVarietyBarSwipeInput("simple_vertex_shader.shdr", "transition_variety_barswipe_fragment_shader.shdr", "header_input_fragment_shader.shdr"),

    TransitionVarietyZoomExt("simple_vertex_shader.shdr", "transition_variety_zoom_fragment_shader.shdr", "header_ext_fragment_shader.shdr"),
    TransitionVarietyZoomInput("simple_vertex_shader.shdr", "transition_variety_zoom_fragment_shader.shdr", "header_input_fragment_shader.shdr"),

    TransitionVarietyBurstExt("simple_vertex_shader.shdr", "transition_variety_burst_fragment_shader.shdr", "header_ext_fragment_shader.shdr"),
    TransitionVarietyBurstInput("simple_vertex_shader.shdr", "transition_variety_burst_fragment_shader.shdr", "header_input_fragment_shader.shdr"),

    TransitionWipesExt("simple_vertex_shader.shdr", "transition_wipes_fragment_shader.shdr", "header_ext_fragment_shader.shdr"),
    TransitionWipesInput("simple_vertex_shader.shdr", "transition_wipes_fragment_shader.shdr", "header_input_fragment_shader.shdr"),

    TransitionPushesExt("simple_vertex_shader.shdr", "transition_pushes_fragment_shader.shdr", "header_ext_fragment_shader.shdr"),
    /**
     * The last constant has no trailing comma and the semicolon below closes the list, so a new
     * constant needs a comma added here and goes before the semicolon.
     */
    TransitionPushesInput("simple_vertex_shader.shdr", "transition_pushes_fragment_shader.shdr", "header_input_fragment_shader.shdr")
    ;

    /**
     * These fields hold file names only, not file contents; nothing in this enum reads the files.
     */
    private final String vertexShaderFileName;
    private final String fragmentShaderFileName;
    // null when the shader needs no header
    private final String headerFragmentShaderFileName;

    /**
     * Enum constructors are implicitly private. No argument is checked, so a null vertex or
     * fragment name would pass straight through to the getters.
     */
    ShaderFiles(final String vertexShaderFileName,
                final String fragmentShaderFileName,
                final String headerFragmentShaderFileName) {
        this.vertexShaderFileName = vertexShaderFileName;
        this.fragmentShaderFileName = fragmentShaderFileName;
        this.headerFragmentShaderFileName = headerFragmentShaderFileName;
    }

    public final String getFragmentShaderFileName() {
        return fragmentShaderFileName;
    }

    /**
     * Returns null for Background, Storyboard and Mix.
     */
    public final String getHeaderFragmentShaderFileName() {
        return headerFragmentShaderFileName;
    }

    public final String getVertexShaderFileName() {
        return vertexShaderFileName;
    }
}
