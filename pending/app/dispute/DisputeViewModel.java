package app.dispute;

import app.datastore.DispatchLambda;
import app.export.pipeline.ExportInteractor;
import app.presentation.StringResolver;
import app.settings.FlowCollector;
import app.viewmodel.BaseViewModel;

import bl.LazyValue;

import com.google.gson.internal.GsonChecks;
import com.pelnodor.luma.domain.entity.storyblocks.dispute.DisputeData;

import eo.AudioFormatter;

import ho.Flow;
import ho.MutableStateFlow;
import ho.NetworkStatusFlow;
import ho.ReadOnlyStateFlow;

import vl.LazyKt;

/**
 * Holds the dispute form: each field keeps its typed text in a plain field and its error text in a
 * state flow exposed read-only.
 */
public final class DisputeViewModel extends BaseViewModel {

    public final ExportInteractor exportInteractor;
    public final FlowCollector errorEmitter;
    public final StringResolver resourceManager;

    public final NetworkStatusFlow errorChannel;

    public final Flow errorFlow;

    public final MutableStateFlow nameFlow;
    public final ReadOnlyStateFlow nameState;
    public String name;

    public final MutableStateFlow urlFlow;
    public final ReadOnlyStateFlow urlState;
    public String url;

    public final MutableStateFlow claimantFilterFlow;
    public final ReadOnlyStateFlow claimantFilterState;
    public String claimantFilter;

    public final MutableStateFlow titleFlow;
    public final ReadOnlyStateFlow titleState;

    public final MutableStateFlow claimantsFlow;
    public final ReadOnlyStateFlow claimantsState;
    public final LazyValue claimantsLazy;

    public final MutableStateFlow emailFlow;
    public final ReadOnlyStateFlow emailState;
    public String email;

    public Integer selectedClaimantId;

    public DisputeViewModel(ExportInteractor exportInteractor, FlowCollector errorEmitter, StringResolver resourceManager) {
        GsonChecks.m(exportInteractor, "exportInteractor");
        GsonChecks.m(errorEmitter, "errorEmitter");
        GsonChecks.m(resourceManager, "resourceManager");
        this.exportInteractor = exportInteractor;
        this.errorEmitter = errorEmitter;
        this.resourceManager = resourceManager;
        // The claimants lazy value is built on first use, not in the constructor.
        this.claimantsLazy = LazyKt.x0(new DispatchLambda(this, 28));
        NetworkStatusFlow errors = GsonChecks.c(0, 0, 7);
        this.errorChannel = errors;
        this.errorFlow = new Flow(errors);
        // Every error flow starts at null, meaning no error is shown.
        MutableStateFlow titles = AudioFormatter.B(null);
        this.titleFlow = titles;
        this.titleState = new ReadOnlyStateFlow(titles);
        MutableStateFlow names = AudioFormatter.B(null);
        this.nameFlow = names;
        this.nameState = new ReadOnlyStateFlow(names);
        MutableStateFlow emails = AudioFormatter.B(null);
        this.emailFlow = emails;
        this.emailState = new ReadOnlyStateFlow(emails);
        MutableStateFlow urls = AudioFormatter.B(null);
        this.urlFlow = urls;
        this.urlState = new ReadOnlyStateFlow(urls);
        MutableStateFlow filters = AudioFormatter.B(null);
        this.claimantFilterFlow = filters;
        this.claimantFilterState = new ReadOnlyStateFlow(filters);
        // The claimant list starts unfiltered with every known claimant.
        MutableStateFlow claimants = AudioFormatter.B(DisputeData.INSTANCE.getClaimants());
        this.claimantsFlow = claimants;
        this.claimantsState = new ReadOnlyStateFlow(claimants);
    }

}
