/*
 * Holds a title built from layers, together with user notes, a color tag and selection state, and
 * can be serialized. equals and hashCode cover every constructor field. uniqueId uses only id and
 * fileName. createNew copies the title under a fresh random id and marks the copy as custom, and
 * toTitleGalleryModel wraps it for the gallery.
 */
package com.pelnodor.luma.domain.entity.title

import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import java.io.Serializable
import java.util.UUID

data class TitleModel(
  val id: Int,
  val name: String,
  val titleLayers: List<TitleLayer>,
  val isCustom: Boolean,
  val fileName: String = "",
  val notes: String = "",
  val colorTag: ColorTag = ColorTag.White,
  val isSelected: Boolean = false,
  val selectionNumber: Int? = null,
  val isShowSelectionNumber: Boolean = false,
) : Serializable {

  /**
   * Hashes the joined string, so id 12 with fileName "a.json" hashes "12a.json"; it stays
   * unchanged when name, layers or selection change.
   */
  val uniqueId: Int
    get() = "$id$fileName".hashCode()

  /**
   * The new id is the hash of a random UUID string, so it can be negative; layers, fileName,
   * notes, color and selection carry over.
   */
  fun createNew(name: String) = copy(
    id = UUID.randomUUID().toString().hashCode(),
    name = name,
    isCustom = true,
  )

  /**
   * Keeps the text layers in their original order, and is empty when there are none.
   */
  val textTitleLayers: List<TitleLayer.TitleTextLayer>
    get() = titleLayers.filterIsInstance<TitleLayer.TitleTextLayer>()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TitleModel) return false

    if (id != other.id) return false
    if (name != other.name) return false
    if (titleLayers != other.titleLayers) return false
    if (isCustom != other.isCustom) return false
    if (fileName != other.fileName) return false
    if (notes != other.notes) return false
    if (colorTag != other.colorTag) return false
    if (isSelected != other.isSelected) return false
    if (selectionNumber != other.selectionNumber) return false
    if (isShowSelectionNumber != other.isShowSelectionNumber) return false

    return true
  }

  // Boolean fields contribute 1 or 0 to the hash.
  override fun hashCode(): Int {
    var result = id
    result = 31 * result + name.hashCode()
    result = 31 * result + titleLayers.hashCode()
    result = 31 * result + (if (isCustom) 1 else 0)
    result = 31 * result + fileName.hashCode()
    result = 31 * result + notes.hashCode()
    result = 31 * result + colorTag.hashCode()
    result = 31 * result + (if (isSelected) 1 else 0)
    // A null selectionNumber hashes like 0, but equals still tells null and 0 apart.
    result = 31 * result + (selectionNumber ?: 0)
    result = 31 * result + (if (isShowSelectionNumber) 1 else 0)
    return result
  }

  fun toTitleGalleryModel() = GalleryModel.Title.Model(this)
}
