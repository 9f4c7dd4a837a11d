// Behaviour not shown by any caller: the implementation, app.importing.ProjectImporter (license.ComponentFactory 7), is still in pending/; this stand-in refuses to import.
package app.importing

import java.net.URI

class ImportProjectUseCaseStandIn : ImportProjectUseCase {
    override suspend fun importProject(uri: URI, onProgress: (Long, Long, String) -> Unit): Unit =
        throw UnsupportedOperationException("ImportProjectUseCase.importProject: not available in this build")
}
