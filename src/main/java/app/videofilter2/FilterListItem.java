/*
 * Sealed base for filter list rows, either items or sections, each reporting the filter KClass it
 * belongs to.
 */
package app.videofilter2;

import kotlin.reflect.KClass;

public abstract sealed class FilterListItem permits FilterItem, FilterSection {
    public abstract KClass getItemClass();
}
