package app.filter;

/**
 * Settings of one distortion effect as the GL renderer reads them; centres are in texture coordinates (0..1) and angles in degrees.
 */
public abstract class DistortionParams {
}
