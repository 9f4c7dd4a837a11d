package app.shader2

import kotlinx.coroutines.sync.withLock

// Fills the creator's shader cache once, guarded by the shared lock.
internal suspend fun ShaderCreator.ShaderInitLambda(creator: ShaderCreator): HashMap<ShaderFiles, Int> {
    // The shared lock makes concurrent callers wait, so the cache is filled at most once per empty
    // cache.
    return ShaderCreator.cachedDefault.withLock {
        if (creator.shaderCache.isEmpty()) {
            // A version of zero means create was not called; loading shaders then would use an
            // unset GLSL version.
            if (creator.glslVersion == 0.0) {
                throw IllegalStateException("ShaderCodeCreator: undefined glEsVersion, check if you call [create] before")
            } else {
                ShaderFiles.values().forEach {
                    ShaderCreator.`loadShader$loadShader`(
                        creator,
                        it
                    )
                }
            }
        }
        // Returns the same cache map, not a copy, whether it was just filled or already full.
        @Suppress("UNCHECKED_CAST")
        return@withLock creator.shaderCache as HashMap<ShaderFiles, Int>
    }
}

/**
 * loadShadersAsync's block (ShaderCreator.java: `withContext(IO, new ShaderInitLambda(this, null))`): fills the
 * creator's shader cache as above and returns it.
 */
class ShaderInitLambda(
    private val creator: ShaderCreator,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> HashMap<ShaderFiles, Int> {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): HashMap<ShaderFiles, Int> =
        creator.ShaderInitLambda(creator)
}
