package app.filter;

/**
 * Settings of one style effect as the GL renderer reads them; applyStyleUniforms picks the uniforms by subclass.
 */
public abstract class StyleParams {
}
