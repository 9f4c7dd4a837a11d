/*
 * An export goes either to a URI or to a local File.
 */
package com.pelnodor.luma.domain.entity

import java.io.File
import java.net.URI

sealed class ExportTarget {
    data class URITarget(val uri: URI) : ExportTarget()
    data class FileTarget(val file: File) : ExportTarget()
}
