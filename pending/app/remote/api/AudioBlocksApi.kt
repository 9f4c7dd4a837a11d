package app.remote.api

/**
 * The audioblocks web API (app.di.ApiClientProvider case 0 builds it with Retrofit on
 * https://api.audioblocks.com). Only the member a caller uses: the dispute send of ClaimDisputePopup
 * (app.dispute.submitDispute). Behaviour not shown by any caller: the request's path and field names
 * are in no file, so the method carries no Retrofit annotation (Retrofit refuses the call).
 */
interface AudioBlocksApi {
    /** Sends a copyright claim dispute for stock item [stockItemId]; [extra] is passed as null by the only caller. */
    suspend fun sendDispute(
        disputerName: String,
        disputedUrl: String,
        disputeEmail: String,
        claimantName: String,
        stockItemId: Int,
        extra: Any?,
    )
}
