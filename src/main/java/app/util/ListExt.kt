package app.util

/** Puts [newItem] in place of the first element equal to [oldItem]; the list is unchanged when there is none. */
fun <T> MutableList<T>.replaceItem(oldItem: T, newItem: T) {
    val index = indexOf(oldItem)
    if (index >= 0) set(index, newItem)
}
