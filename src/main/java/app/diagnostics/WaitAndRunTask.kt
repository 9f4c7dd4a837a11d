/*
 * Calls loadShadersAsync on the shader code creator, then onComplete on the caller's context.
 */
package app.diagnostics

class WaitAndRunTask(
    private val owner: EditorViewModel,
    private val onComplete: () -> Unit
) {
    suspend fun run() {
        owner.shaderCodeCreator.loadShadersAsync()
        onComplete()
    }
}
