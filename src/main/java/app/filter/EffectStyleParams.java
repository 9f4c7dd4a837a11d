package app.filter;

/**
 * The style effects added in 1.7 (thermal, X-ray, colour edges), kept in the renderer under this type.
 */
public abstract class EffectStyleParams extends StyleParams {
}
