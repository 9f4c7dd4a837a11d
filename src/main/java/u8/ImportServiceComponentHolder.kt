package u8

import b7.ImportServiceComponent

/** The import service's component, shared until the service is destroyed. */
object ImportServiceComponentHolder {
    var component: ImportServiceComponent? = null
}
