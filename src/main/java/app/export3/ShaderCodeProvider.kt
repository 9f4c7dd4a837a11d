package app.export3

import app.repository.StorageRepository
import app.shader.ShaderEntityConverter

/**
 * The shader code loader that di.ApiClientProvider's default case builds over the storage
 * repository and the shader converter; only its construction is in the build.
 */
class ShaderCodeProvider(
    @JvmField val shaderCodeCreator: StorageRepository,
    @JvmField val shaderCodeMapper: ShaderEntityConverter,
)
