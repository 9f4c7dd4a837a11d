/*
 * Pairs a numeric id and name with an export type.
 */
package com.pelnodor.luma.domain.entity.exportimport.exporting

data class ExportingPreset(
        val id: Int,
        val name: String,
        val exportType: ExportType
)
