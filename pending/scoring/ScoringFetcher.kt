package scoring

import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.data.proto.ScoringProto
import app.datastore.PreferenceStore

/**
 * Falls back to the default scoring proto when reading the stored scoring fails in any way.
 */
class ScoringFetcher(val source: PreferenceStore) {
    suspend fun fetchScoring(): ScoringProto =
        try {
            l3.P(source.scoringFlow())
        } catch (e: Exception) {
            e.printStackTrace()
            ScoringProto.getDefaultInstance()
        }
}
