package app.media3

class ValsaraSelectionWriter(
    private val selected: Boolean,
    private val source: StoryblocksRepository,
    private val valsaraId: Int,
) {
    suspend fun write() {
        val id = this.valsaraId
        val repository = this.source
        val value = this.selected
        // Selecting goes through selectValsara, while deselecting writes false with
        // updateValsaraSelection; each call touches only this id.
        if (value) {
            repository.infoDao.selectValsara(id)
            return
        }
        if (!value) {
            repository.infoDao.updateValsaraSelection(id, value)
        }
    }
}
