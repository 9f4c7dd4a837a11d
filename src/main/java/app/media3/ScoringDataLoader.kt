package app.media3

import com.pelnodor.luma.domain.entity.scoring.ScoringData
import scoring.ScoringFetcher
import app.mapping2.EmptyMapperHolder

/**
 * Reads the stored scoring proto and converts it to [ScoringData].
 */
internal class ScoringDataLoader(
    private val scoringSource: ScoringFetcher,
    private val scoringDataSource: EmptyMapperHolder
) : ScoringRepository {

    /** The scoring repository's read (AppComponent binds this loader as the ScoringRepository). */
    override suspend fun getScoringData(): ScoringData = loadScoringData()

    override suspend fun saveScoringData(scoringData: ScoringData) = scoringSource.saveScoring(scoringData)

    /**
     * Only three fields of the proto are copied; other proto fields are not read here.
     */
    suspend fun loadScoringData(): ScoringData {
        val proto = scoringSource.fetchScoring()

        return ScoringData(
            proto.getMaxPlayerAmount(),
            proto.getHasMemoryKillerLimitation(),
            proto.getIsChromeOs()
        )
    }
}
