/*
 * Reacts to text changes in the claim dispute form. invoke casts the value to a String and passes
 * it to onFieldChanged, which picks the field by the action code. Codes 0, 1 and 2 store the name,
 * email or URL on the popup's view model and reset that field's flow to null. Any other code
 * stores the claimant filter, resets its flow, and republishes the claimants list narrowed to
 * entries that start with the typed text.
 */
package app.dispute;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.storyblocks.dispute.DisputeData;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;


public final class DisputeFieldListener extends Lambda implements Function1 {

    public final int action;
    public final ClaimDisputePopup owner;

    public DisputeFieldListener(ClaimDisputePopup claimDisputePopup, int action) {
        super(1);
        this.action = action;
        this.owner = claimDisputePopup;
    }

    // Stores the edited text and clears the error shown for that field
    public final void onFieldChanged(String text) {
        int i = this.action;
        ClaimDisputePopup claimDisputePopup = this.owner;
        switch (i) {
            case 0: {
                // A null text throws here, before any view model state changes.
                Intrinsics.checkNotNullParameter(text, "it");
                DisputeViewModel viewModel = ClaimDisputePopup.viewModelOf(claimDisputePopup);
                viewModel.name = text;
                MutableStateFlow mutableStateFlow = viewModel.nameFlow;
                Object value;
                // This compare-and-set loop rereads and retries until the value is swapped for
                // null, so a concurrent write cannot slip in between. The value it reads is never
                // used.
                do {
                    value = mutableStateFlow.getValue();
                    String current = (String) value;
                } while (!mutableStateFlow.compareAndSet(value, null));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(text, "it");
                DisputeViewModel viewModel = ClaimDisputePopup.viewModelOf(claimDisputePopup);
                viewModel.email = text;
                MutableStateFlow mutableStateFlow = viewModel.emailFlow;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                    String current = (String) value;
                } while (!mutableStateFlow.compareAndSet(value, null));
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(text, "it");
                DisputeViewModel viewModel = ClaimDisputePopup.viewModelOf(claimDisputePopup);
                viewModel.url = text;
                MutableStateFlow mutableStateFlow = viewModel.urlFlow;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                    String current = (String) value;
                } while (!mutableStateFlow.compareAndSet(value, null));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(text, "it");
                DisputeViewModel viewModel = ClaimDisputePopup.viewModelOf(claimDisputePopup);
                viewModel.getClass();
                viewModel.claimantFilter = text;
                MutableStateFlow mutableStateFlow = viewModel.claimantFilterFlow;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                    String current = (String) value;
                } while (!mutableStateFlow.compareAndSet(value, null));
                // Filtering always starts from the full claimant list in DisputeData, not from the
                // last filtered result, so deleting characters widens the list again.
                List<String> claimants = DisputeData.INSTANCE.getClaimants();
                ArrayList filtered = new ArrayList();
                for (Object next : claimants) {
                    // The match is a case-insensitive prefix test: "ab" keeps "Abbot" and "ABC"
                    // but drops "Cab", and an empty filter keeps every entry.
                    if (StringsKt.startsWith((String) next, text, true)) {
                        filtered.add(next);
                    }
                }
                MutableStateFlow claimantsFlow = viewModel.claimantsFlow;
                Object claimantsValue;
                do {
                    claimantsValue = claimantsFlow.getValue();
                    List current = (List) claimantsValue;
                } while (!claimantsFlow.compareAndSet(claimantsValue, filtered));
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch makes the same call and returns Unit, because onFieldChanged does its own
        // switch on the action.
        switch (this.action) {
            case 0:
                onFieldChanged((String) obj);
                return Unit.INSTANCE;
            case 1:
                onFieldChanged((String) obj);
                return Unit.INSTANCE;
            case 2:
                onFieldChanged((String) obj);
                return Unit.INSTANCE;
            default:
                onFieldChanged((String) obj);
                return Unit.INSTANCE;
        }
    }

}
