package app.shader2

/*
 * ShaderCreator.loadShadersAsync under the names its callers use (app.project.ProjectViewModel,
 * app.media3.ProjectExchanger).
 */

/** The shader programs by shader file, loaded once on the IO dispatcher (ShaderCreator.loadShadersAsync). */
@Suppress("UNCHECKED_CAST")
suspend fun ShaderCreator.createShaderCodes(): HashMap<ShaderFiles, Int> = loadShadersAsync() as HashMap<ShaderFiles, Int>

/** As [createShaderCodes]. */
suspend fun ShaderCreator.getShaders(): HashMap<ShaderFiles, Int> = createShaderCodes()
