package history

import com.pelnodor.luma.domain.entity.Project

/**
 * The undo/redo steps of the open project: [items] oldest first, [index] the current step (-1 when
 * empty). A new step drops the steps that were undone.
 */
class ProjectHistory(
    val items: MutableList<Project> = mutableListOf(),
    var index: Int = -1,
) {
    fun push(project: Project) {
        while (items.size > index + 1) items.removeAt(items.size - 1)
        items.add(project)
        index = items.size - 1
    }

    /** Steps that can be redone. */
    fun redoCount(): Int = (items.size - 1 - index).coerceAtLeast(0)
}
