/*
 * Reads the scoring proto from a DataStore, falling back to the default instance, and writes
 * scoring data back through UpdateScoringAction.
 */
package scoring

import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.data.proto.ScoringProto
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CancellationException

class ScoringFetcher(val source: DataStore<ScoringProto>) {
    suspend fun fetchScoring(): ScoringProto =
        try {
            source.data.first()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            ScoringProto.getDefaultInstance()
        }

    /** Stores the scoring's three fields in the proto (UpdateScoringAction), keeping its other fields. */
    suspend fun saveScoring(data: com.pelnodor.luma.domain.entity.scoring.ScoringData) {
        @Suppress("UNCHECKED_CAST")
        source.updateData(UpdateScoringAction(data, null) as suspend (ScoringProto) -> ScoringProto)
    }
}
