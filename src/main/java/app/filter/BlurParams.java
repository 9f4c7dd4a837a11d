package app.filter;

/**
 * Settings of one blur effect as the GL renderer reads them; applyBlurUniforms picks the uniforms by subclass.
 */
public abstract class BlurParams {
}
