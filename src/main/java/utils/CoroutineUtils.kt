package utils

import extensions.replace

/** The list helper Project.changeAudioAssetSrc calls under this name: extensions.replace. */
object CoroutineUtils {
    fun <T> replace(list: MutableList<T>, old: T, new: T) = list.replace(old, new)
}
