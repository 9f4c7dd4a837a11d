package app.gallery

/** A list handed to the gallery: [handle] makes it the shown source's list (resumed by SuspendContinuation). */
class ListHandler(private val viewModel: GalleryViewModel) {
    suspend fun handle(list: List<*>?): Any? = viewModel.loadItems(list, false, false)
}
