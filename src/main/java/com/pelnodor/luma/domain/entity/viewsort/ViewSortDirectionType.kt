/*
 * The sort direction of a media list, stored by ordinal: 0 is Ascending, 1 is Descending, and any
 * other ordinal reads as null.
 */
package com.pelnodor.luma.domain.entity.viewsort

enum class ViewSortDirectionType {
    Ascending,
    Descending,
}
