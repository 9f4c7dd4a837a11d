/*
 * Checks the dispute form held by a DisputeViewModel and, if every field passes, sends the dispute
 * and reports success. submitDispute checks name, email, URL and claimant in turn and writes a
 * localized error string into the matching state flow for each field that fails, so all problems
 * show at once rather than only the first. Only when none failed does it build a Dispute, send it
 * through the repository's audioBlocksApi and emit SentSuccess on the error channel.
 * DisputeSubmitCoroutine is the suspend-lambda wrapper that runs this when launched.
 */
package app.dispute

import android.webkit.URLUtil
import app.media3.StoryblocksSearchApi
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.storyblocks.dispute.Dispute
import com.pelnodor.luma.domain.entity.storyblocks.dispute.DisputeData
import java.util.regex.Pattern

internal suspend fun submitDispute(owner: DisputeViewModel) {
    val resourceManager = owner.resourceManager

    val id = owner.selectedClaimantId
    // Without a selected claimant id nothing is checked or sent, and no field error is shown.
    if (id == null) return
    var valid = true
    if (owner.name.isNullOrEmpty()) {
        // The compare-and-set loop rereads the flow's value and retries until no other write came
        // in between, so the error string still lands if another writer races it.
        while (true) {
            val prev = owner.nameFlow.value
            val next = resourceManager.getString(R.string.error_claim_dispute_invalid_name)
            if (owner.nameFlow.compareAndSet(prev, next)) {
                break
            }
        }
        valid = false
    }

    // An email must be word characters, dots, plus signs or hyphens, then @, then at least one
    // dot-separated domain part.
    if (
        owner.email.isNullOrEmpty() ||
        !Pattern
            .compile("[\\w.+-]+@([\\w-]+\\.)+[\\w-]+")
            .matcher(owner.email)
            .matches()
    ) {
        while (true) {
            val prev = owner.emailFlow.value
            val next = resourceManager.getString(R.string.error_claim_dispute_invalid_email)
            if (owner.emailFlow.compareAndSet(prev, next)) {
                break
            }
        }
        valid = false
    }

    if (owner.url.isNullOrEmpty() || !URLUtil.isValidUrl(owner.url)) {
        while (true) {
            val prev = owner.urlFlow.value
            val next = resourceManager.getString(R.string.error_claim_dispute_invalid_url)
            if (owner.urlFlow.compareAndSet(prev, next)) {
                break
            }
        }
        valid = false
    }

    // The claimant must be one of DisputeData.claimants, so any other non-empty text fails just
    // like an empty one.
    if (owner.claimantFilter.isNullOrEmpty()
    || DisputeData.claimants.contains(owner.claimantFilter).not()
    ) {
        while (true) {
            val prev = owner.claimantFilterFlow.value
            val next = resourceManager.getString(R.string.error_claim_dispute_invalid_claimant)
            if (owner.claimantFilterFlow.compareAndSet(prev, next)) {
                break
            }
        }
        valid = false
    }

    if (valid) {
        val dispute = Dispute(
            owner.name ?: "",
            owner.url ?: "",
            owner.email ?: "",
            owner.claimantFilter ?: "",
            id
        )
        // A repository that is not a StoryblocksSearchApi makes this cast throw before anything is
        // sent.
        val audioBlocksApi = owner.exportInteractor.repository as StoryblocksSearchApi
        audioBlocksApi.audioBlocksApi
                .sendDispute(
                    dispute.disputerName,
                    dispute.disputedUrl,
                    dispute.disputeEmail,
                    dispute.claimantName,
                    dispute.stockItemId,
                    null
                )
        owner.errorChannel.emit(SentSuccess.INSTANCE)
        return
    }
}

/** The submit button's job: ClaimDisputePopup launches it on the view model's scope. */
class DisputeSubmitCoroutine(
    private val viewModel: DisputeViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = submitDispute(viewModel)
}
