@file:JvmName("HeadersMixersVisibilityNames")

package app.scene

/**
 * The named-argument form of the HeadersMixersVisibility constructor, as the track headers
 * container builds it. The trailing defaulted parameter leaves positional calls to the Java
 * constructor.
 */
fun HeadersMixersVisibility(
    headersVisible: Boolean,
    mixersVisible: Boolean,
    @Suppress("UNUSED_PARAMETER") named: Unit = Unit,
): HeadersMixersVisibility = HeadersMixersVisibility(headersVisible, mixersVisible)
