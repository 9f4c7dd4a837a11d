package render.transform;

/**
 * The [BlendMode] enum class describes how one layer's color and alpha values are blended with another.
 */
public enum BlendMode {
    /**
     * Normal is the default that the no-argument GlobalTransformation2 constructor uses; the order
     * of the constants fixes their ordinals.
     */
    Normal,
    Darken,
    Multiply,
    ColorBurn,
    LinearBurn,
    DarkerColor,
    Lighten,
    Screen,
    ColorDodge,
    LinearDodge,
    LighterColor,
    Overlay,
    SoftLight,
    HardLight,
    PinLight,
    Difference,
    Exclusion,
    Subtract,
    Divide,
    Hue,
    Saturation,
    Color,
    Luminosity,
    StencilAlpha,
    StencilLuma,
    SilhouetteAlpha,
    SilhouetteLuma
}
