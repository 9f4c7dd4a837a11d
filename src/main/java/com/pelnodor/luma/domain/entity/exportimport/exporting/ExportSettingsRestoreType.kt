/*
 * Lists the two sources export settings can be restored from.
 */
package com.pelnodor.luma.domain.entity.exportimport.exporting

enum class ExportSettingsRestoreType {
    LAST_SAVED,
    RECOMMENDED,
}
