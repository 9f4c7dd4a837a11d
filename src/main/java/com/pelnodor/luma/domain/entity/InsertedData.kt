/*
 * Immutable pair of a Long id and a name, compared by value.
 */
package com.pelnodor.luma.domain.entity

data class InsertedData
    (val id: Long, val name: String)
