/*
 * Holds the claim dispute form state shared by the popup's listeners and collectors. Name, email,
 * URL and claimant filter each pair a String holding the last typed text with a MutableStateFlow.
 * That flow starts at null, and the field listener resets it to null on every edit. Each mutable
 * flow is exposed through a read-only view. The claimants flow instead starts with the full list
 * from DisputeData and is replaced by filtered lists as the filter text changes.
 */
package app.dispute;

import app.datastore.DispatchLambda;
import app.export.pipeline.ExportInteractor;
import app.presentation.StringResolver;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.FlowCollector;
import app.viewmodel.BaseViewModel;

import kotlin.Lazy;

import com.google.gson.internal.GsonChecks;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.storyblocks.dispute.DisputeData;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;


public final class DisputeViewModel extends BaseViewModel {

    public final ExportInteractor exportInteractor;
    public final FlowCollector errorEmitter;
    public final StringResolver resourceManager;

    public final MutableSharedFlow errorChannel;

    public final Flow errorFlow;

    /**
     * This is the writable source. nameState wraps the same flow read-only, so observers can read
     * it but can change it only through nameFlow.
     */
    public final MutableStateFlow nameFlow;
    public final StateFlow nameState;
    public String name;

    public final MutableStateFlow urlFlow;
    public final StateFlow urlState;
    public String url;

    public final MutableStateFlow claimantFilterFlow;
    public final StateFlow claimantFilterState;
    public String claimantFilter;

    public final MutableStateFlow titleFlow;
    public final StateFlow titleState;

    public final MutableStateFlow claimantsFlow;
    public final StateFlow claimantsState;
    /**
     * Created from a DispatchLambda with code 28, which runs only on the first
     * claimantsLazy.getValue().
     */
    public final Lazy claimantsLazy;

    public final MutableStateFlow emailFlow;
    public final StateFlow emailState;
    public String email;

    /**
     * Boxed so it can hold null; this constructor never sets it, so it starts as null.
     */
    public Integer selectedClaimantId;

    public DisputeViewModel(ExportInteractor exportInteractor, FlowCollector errorEmitter, StringResolver resourceManager) {
        Intrinsics.checkNotNullParameter(exportInteractor, "exportInteractor");
        Intrinsics.checkNotNullParameter(errorEmitter, "errorEmitter");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        this.exportInteractor = exportInteractor;
        this.errorEmitter = errorEmitter;
        this.resourceManager = resourceManager;
        this.claimantsLazy = LazyKt.lazy(new DispatchLambda(this, 28));
        MutableSharedFlow errors = GsonChecks.c(0, 0, 7);
        this.errorChannel = errors;
        // errorFlow is the read-only shared view of this flow, so collectors cannot emit into it.
        this.errorFlow = FlowKt.asSharedFlow(errors);
        MutableStateFlow titles = StateFlowKt.MutableStateFlow(null);
        this.titleFlow = titles;
        this.titleState = FlowKt.asStateFlow(titles);
        MutableStateFlow names = StateFlowKt.MutableStateFlow(null);
        this.nameFlow = names;
        this.nameState = FlowKt.asStateFlow(names);
        MutableStateFlow emails = StateFlowKt.MutableStateFlow(null);
        this.emailFlow = emails;
        this.emailState = FlowKt.asStateFlow(emails);
        MutableStateFlow urls = StateFlowKt.MutableStateFlow(null);
        this.urlFlow = urls;
        this.urlState = FlowKt.asStateFlow(urls);
        MutableStateFlow filters = StateFlowKt.MutableStateFlow(null);
        this.claimantFilterFlow = filters;
        this.claimantFilterState = FlowKt.asStateFlow(filters);
        // Seeded with the complete claimant list, the same result an empty filter produces in the
        // field listener.
        MutableStateFlow claimants = StateFlowKt.MutableStateFlow(DisputeData.INSTANCE.getClaimants());
        this.claimantsFlow = claimants;
        this.claimantsState = FlowKt.asStateFlow(claimants);
    }

}
