package app.datastore

class LoadStateSuspendLambda(
    val store: DelayLowpassListener,
) : suspend (ho.h_2<Any?>) -> Unit {
    override suspend fun invoke(collector: ho.h_2<Any?>) {
        val state = store.state.value

        // A completed state already holds data, so no read is requested; every other state asks
        // for one tagged with the state seen now.
        if (state !is ExportCompleted) {
            store.messages.emit(GalleryMediaFactory(state))
        }

        ValueMappingFlow(
            ho.j0_2(store.state, InitialStatePredicate(state, null), 0),
            0,
        ).c(collector)
    }
}
