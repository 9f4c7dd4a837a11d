package app.filter;

/**
 * Settings of a chroma or luma key as the GL renderer reads them; applyKeyUniforms picks the uniforms by subclass.
 */
public abstract class KeyParams {
}
