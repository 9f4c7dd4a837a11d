/*
 * Holds an account's username and available space; both are optional and default to null.
 */
package com.pelnodor.luma.domain.entity.exportimport

data class ExportImportUserInfo(
        val username: String? = null,
        val availableSpace: Long? = null
)
