package com.pelnodor.luma.domain.entity.project.color

sealed class ColorTagState(open val colorTag: ColorTag) {

    /**
     * Gallery items are keyed by a uri string or a valsara id, while project tags are keyed by
     * a Long id.
     */
    sealed class GalleryColorTag(open override val colorTag: ColorTag): ColorTagState(colorTag) {
        data class Media(val uriStr : String,
                         override val colorTag: ColorTag
        ) : GalleryColorTag(colorTag)

        data class Valsara(val valsaraId : Int,
                              override val colorTag: ColorTag
        ) : GalleryColorTag(colorTag)

        data class Files(val uriStr : String,
                         override val colorTag: ColorTag
        ) : GalleryColorTag(colorTag)

    }

    data class ProjectColorTag(val id : Long,
                               override val colorTag: ColorTag) : ColorTagState(colorTag)

    /**
     * Null unless this state is a Valsara gallery tag.
     */
    fun getCurrentValsaraId(): Int? {
        return (this as? GalleryColorTag.Valsara)?.let {
            return it.valsaraId
        }
    }

    /**
     * Null unless this state is a ProjectColorTag.
     */
    fun getSelectedProjectId(): Long? {
        return (this as? ProjectColorTag)?.let {
            return it.id
        }
    }

    /**
     * Returns a copy of the same concrete state with only the tag replaced. The when needs no else
     * because every sealed subclass is listed.
     */
    fun copyColor(newColorTag: ColorTag): ColorTagState {
        return when (this) {
            is GalleryColorTag.Media -> this.copy(colorTag = newColorTag)
            is GalleryColorTag.Valsara -> this.copy(colorTag = newColorTag)
            is GalleryColorTag.Files -> this.copy(colorTag = newColorTag)
            is ProjectColorTag -> this.copy(colorTag = newColorTag)
        }
    }
}
