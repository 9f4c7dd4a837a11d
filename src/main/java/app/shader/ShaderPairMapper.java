package app.shader;

/**
 * One of ShaderEntityConverter's two mappers; its mapping is inlined into the converter, which
 * only checks that it is there.
 */
public final class ShaderPairMapper {
}
