/*
 * Two-state marker for a source: available or in use.
 */
package com.pelnodor.luma.domain.entity

sealed class SourceLocation {
    object Available : SourceLocation()
    object InUse : SourceLocation()
}
