package app.luma.sorting

import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import org.junit.Assert.assertEquals
import org.junit.Test

/** The project list's ascending sorts by title (kind 28) and by colour tag (any other kind, as 29). */
class EntityComparatorTest {
    private fun project(name: String, tag: ColorTag) = Project(name = name, colorTag = tag)

    @Test
    fun projectsSortByTitleAndByColourTag() {
        val projects = listOf(project("Beach", ColorTag.Red), project("Alps", ColorTag.White), project("City", ColorTag.Blue))

        assertEquals(listOf("Alps", "Beach", "City"), projects.sortedWith(EntityComparator(28)).map { it.name })
        // Colour order is the tags' ids: none (0) first, then blue (2) before red (6).
        assertEquals(listOf("Alps", "City", "Beach"), projects.sortedWith(EntityComparator(29)).map { it.name })
    }
}
