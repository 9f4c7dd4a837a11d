package app.async

/**
 * What AppVersionShaderHolder implements: the pair of app version and shader creator handed to the
 * shader code loading. No caller reads a member through this type.
 */
interface ShaderHolder
