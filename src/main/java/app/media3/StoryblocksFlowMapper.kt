package app.media3

import com.pelnodor.luma.data.cache.model.CachedStoryblocksEntity
import kotlinx.coroutines.flow.FlowCollector

class StoryblocksFlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val converter: StoryblocksSearchApi,
    private val mode: Int
) : FlowCollector<Any?> {

    // Mode 0 maps a single entity, any other mode maps a list of entities
    override suspend fun emit(value: Any?) {
        // The mode must match the type of the emitted value, or the cast fails with
        // ClassCastException.
        when (mode) {
            0 -> {
                downstream.emit(
                    (value as CachedStoryblocksEntity?)?.let {
                        converter.entityToValsara(it)
                    }
                )
            }

            else -> {
                downstream.emit(
                    (value as List<CachedStoryblocksEntity>).map {
                        converter.entityToValsara(it)
                    }
                )
            }
        }
    }

    /** Emits [value] as [emit] maps it (the mapper run on one value). */
    suspend fun run(value: Any?) = emit(value)

    /** Maps every value of [upstream] into the downstream collector. */
    suspend fun collect(upstream: kotlinx.coroutines.flow.Flow<Any?>) = upstream.collect(this)
}
