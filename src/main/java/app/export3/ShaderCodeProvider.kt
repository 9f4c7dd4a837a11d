package app.export3

import app.shader2.ShaderCreator
import app.shader2.createShaderCodes
import app.shader.ShaderEntityConverter

/**
 * The shader code loader that di.ApiClientProvider's default case builds over the shader creator
 * (the first commit's shadercode type) and the shader converter.
 */
class ShaderCodeProvider(
    @JvmField val shaderCodeCreator: ShaderCreator,
    @JvmField val shaderCodeMapper: ShaderEntityConverter,
) {
    /** The shader programs, loaded and mapped to entity pairs (MapperContinuation is its frame). */
    suspend fun loadShaderCode(): java.util.LinkedHashMap<*, *> = shaderCodeMapper.toEntityPairs(shaderCodeCreator.createShaderCodes())
}
