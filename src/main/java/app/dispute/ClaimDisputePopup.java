/*
 * Builds a popup form for disputing a claim: a FrameLayout that inflates the dispute layout, binds
 * its seventeen child views, wraps itself in a focusable PopupWindow and wires button, text and
 * focus listeners around a lazily created DisputeViewModel. The constructor also assembles a
 * DisputeViewModelFactory from an ExportInteractor, an error emitter and a StringResolver, taking
 * every dependency from a component holder cached in api.ApiModule. show() copies the view model's
 * stored name, email, URL and claimant filter back into the fields and centres the popup over the
 * given layout. init$lambda$2 clears that stored state and then runs the onClosed callback. The
 * view model is shared by all these paths and exists only after the first getViewModel() call.
 */
package app.dispute;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.l3;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.LumaApp;
import com.pelnodor.luma.domain.entity.storyblocks.dispute.DisputeData;

import app.di2.AppComponent;
import app.di2.BaseComponent;

import app.export.pipeline.ExportInteractor;

import app.media3.CompletedExportRecorder;
import app.media3.MovieSettingsReader;
import app.media3.ScoringDataLoader;

import app.datastore.DispatchLambda;

import kotlin.LazyKt;

import app.repository.StylesRepository;
import app.repository.ClaimantRepository;
import app.repository.TitlesRepository;
import app.repository.ProjectRepository;
import app.repository.YoutubeRepository;
import app.repository.MediaLibraryRepository;
import app.repository.OneDriveRepository;
import app.repository.StoryBlocksRepository;
import app.repository.LutRepository;

import app.text.ColorTextWatcher;

import app.ui.binding.ClaimDisputeBinding;

import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A FrameLayout that is also its own PopupWindow content: the popup holds this view and this view
 * holds the popup, so one instance can be shown again after it is dismissed.
 */
public final class ClaimDisputePopup extends FrameLayout {
    /**
     * Passed as the defStyleAttr argument to FrameLayout, so no default style attribute is
     * applied.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * The ConstraintLayout given to the constructor; getLifecycleOwner() starts its upward walk
     * here, because this popup's own view has no parent while the constructor runs.
     */
    public final View root;
    /**
     * Holds the DisputeViewModel; DispatchLambda runs on the first getValue() and its result is
     * reused after that, so every method here works with the same instance.
     */
    public final Lazy viewModelLazy;
    /**
     * Typed references to the inflated views, kept so show(), the FocusListener and
     * LifecycleCollectCoroutine can reach them.
     */
    public final ClaimDisputeBinding binding;
    /**
     * Focusable so the text fields inside can receive keyboard input, and touch-modal.
     */
    public final PopupWindow popupWindow;
    /**
     * Optional callback run by init$lambda$2 after the dispute state is cleared; when it is null,
     * nothing is called.
     */
    public Function0 onClosed;

    /**
     * Built at the end of the constructor from the assembled interactor, error emitter and
     * StringResolver; it is public and can be replaced through setViewModelFactory.
     */
    public DisputeViewModelFactory viewModelFactory;

    /**
     * The lookups are nested in a fixed order, and i always holds the ID of the view currently
     * being looked up. The first missing view therefore breaks the chain and falls through to the
     * exception at the end, which names that view. For example, if the layout lacks tvNameError, i
     * was just set to R.id.tvNameError and the message carries that resource's name.
     */
    public ClaimDisputePopup(Context context, ConstraintLayout constraintLayout) {
        super(context, null, DEFAULT_INT);
        this.root = constraintLayout;
        // Inflating against this gives the root layout params suited to a FrameLayout parent,
        // while attachToRoot false leaves the explicit addView below to attach it exactly once.
        View root = LayoutInflater.from(context).inflate(R.layout.window_valsara_claim_dispute, this, false);
        this.addView(root);
        int i = R.id.btnClose;
        // i already holds R.id.btnClose from its initializer, so a missing close button is
        // reported under that ID.
        final ImageView btnClose = (ImageView) ViewBindings.findChildViewById(root, R.id.btnClose);
        if (btnClose != null) {
            i = R.id.btnSubmit;
            final Button btnSubmit = (Button) ViewBindings.findChildViewById(root, R.id.btnSubmit);
            if (btnSubmit != null) {
                i = R.id.edtClaimant;
                final TextInputEditText edtClaimant = (TextInputEditText) ViewBindings.findChildViewById(root, i);
                if (edtClaimant != null) {
                    i = R.id.edtEmail;
                    final TextInputEditText edtEmail = (TextInputEditText) ViewBindings.findChildViewById(root, i);
                    if (edtEmail != null) {
                        i = R.id.edtName;
                        final TextInputEditText edtName = (TextInputEditText) ViewBindings.findChildViewById(root, i);
                        if (edtName != null) {
                            i = R.id.edtUrl;
                            final TextInputEditText edtUrl = (TextInputEditText) ViewBindings.findChildViewById(root, i);
                            if (edtUrl != null) {
                                i = R.id.rvClaimants;
                                final RecyclerView rvClaimants = (RecyclerView) ViewBindings.findChildViewById(root, i);
                                if (rvClaimants != null) {
                                    i = R.id.tilClaimant;
                                    final TextInputLayout tilClaimant = (TextInputLayout) ViewBindings.findChildViewById(root, i);
                                    if (tilClaimant != null) {
                                        i = R.id.tilEmail;
                                        final TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(root, i);
                                        if (tilEmail != null) {
                                            i = R.id.tilName;
                                            final TextInputLayout tilName = (TextInputLayout) ViewBindings.findChildViewById(root, i);
                                            if (tilName != null) {
                                                i = R.id.tilUrl;
                                                final TextInputLayout tilUrl = (TextInputLayout) ViewBindings.findChildViewById(root, i);
                                                if (tilUrl != null) {
                                                    i = R.id.tvClaimantError;
                                                    final TextView tvClaimantError = (TextView) ViewBindings.findChildViewById(root, i);
                                                    if (tvClaimantError != null) {
                                                        i = R.id.tvEmailError;
                                                        final TextView tvEmailError = (TextView) ViewBindings.findChildViewById(root, i);
                                                        if (tvEmailError != null) {
                                                            i = R.id.tvNameError;
                                                            final TextView tvNameError = (TextView) ViewBindings.findChildViewById(root, i);
                                                            if (tvNameError != null) {
                                                                i = R.id.tvValsaRaIdTitle;
                                                                final TextView tvValsaRaIdTitle = (TextView) ViewBindings.findChildViewById(root, i);
                                                                if (tvValsaRaIdTitle != null) {
                                                                    i = R.id.tvTitle;
                                                                    final TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, i);
                                                                    if (tvTitle != null) {
                                                                        i = R.id.tvUrlError;
                                                                        final TextView tvUrlError = (TextView) ViewBindings.findChildViewById(root, i);
                                                                        if (tvUrlError != null) {
                                                                            // The layout's root must be a ConstraintLayout; any
                                                                            // other root type fails this cast with a
                                                                            // ClassCastException instead of the missing-view
                                                                            // exception.
                                                                            final ConstraintLayout binding = (ConstraintLayout) root;
                                                                            this.binding = new ClaimDisputeBinding(binding, btnClose, btnSubmit, edtClaimant, edtEmail, edtName, edtUrl, rvClaimants, tilClaimant, tilEmail, tilName, tilUrl, tvClaimantError, tvEmailError, tvNameError, tvValsaRaIdTitle, tvTitle, tvUrlError);
                                                                            // The popup's content view is this FrameLayout,
                                                                            // which already contains the inflated form.
                                                                            final PopupWindow popupWindow = new PopupWindow(this);
                                                                            popupWindow.setFocusable(true);
                                                                            popupWindow.setTouchModal(true);
                                                                            this.popupWindow = popupWindow;

                                                                            // Only the initializer is stored here; no view model
                                                                            // exists until the first getViewModel() call, for
                                                                            // example from show() or submitClaim.
                                                                            this.viewModelLazy = LazyKt.lazy(new DispatchLambda(this, 29));

                                                                            final boolean b = LumaApp.isChromeOs;
                                                                            // Used only when no holder is cached yet; once a
                                                                            // holder exists, its own component is used and this
                                                                            // value plays no part.
                                                                            final AppComponent component = app.di2.AppContainer.appComponent();
                                                                            // The component holder is created on first use and cached
                                                                            app.di2.ComponentHolder componentLazy = api.ApiModule.componentHolder;
                                                                            if (componentLazy == null) {
                                                                                componentLazy = new app.di2.ComponentHolder(component, 0);
                                                                                api.ApiModule.componentHolder = componentLazy;
                                                                            }
                                                                            // Each dependency below is taken from a provider on
                                                                            // the holder's component, cast to its expected type
                                                                            // and passed to ListFactory.checkProvided before
                                                                            // use. The local names do not match the types they
                                                                            // hold, so read the casts rather than the names.
                                                                            app.repository.ResourceRepository projectRepository = (app.repository.ResourceRepository) ((AppComponent) (BaseComponent) componentLazy.component).resourceRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(projectRepository);
                                                                            app.repository.FileSystemRepository clipRepository = (app.repository.FileSystemRepository) ((AppComponent) (BaseComponent) componentLazy.component).fileSystemRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(clipRepository);
                                                                            app.repository.MediaLibraryRepository trackRepository = (app.repository.MediaLibraryRepository) ((AppComponent) (BaseComponent) componentLazy.component).mediaLibraryRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(trackRepository);
                                                                            app.repository.MediaCompositionRepository mediaRepository = (app.repository.MediaCompositionRepository) ((AppComponent) (BaseComponent) componentLazy.component).mediaCompositionRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(mediaRepository);
                                                                            app.repository.GoogleDriveRepository audioRepository = (app.repository.GoogleDriveRepository) ((AppComponent) (BaseComponent) componentLazy.component).googleDriveRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(audioRepository);
                                                                            app.repository.GooglePhotosRepository titleRepository = (app.repository.GooglePhotosRepository) ((AppComponent) (BaseComponent) componentLazy.component).googlePhotosRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(titleRepository);
                                                                            app.repository.DropboxRepository effectRepository = (app.repository.DropboxRepository) ((AppComponent) (BaseComponent) componentLazy.component).dropboxRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(effectRepository);
                                                                            app.repository.OneDriveRepository transitionRepository = (app.repository.OneDriveRepository) ((AppComponent) (BaseComponent) componentLazy.component).oneDriveRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(transitionRepository);
                                                                            app.repository.BoxRepository colorRepository = (app.repository.BoxRepository) ((AppComponent) (BaseComponent) componentLazy.component).boxRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(colorRepository);
                                                                            app.media3.VimeoRepository storyblocksRepository = (app.media3.VimeoRepository) ((AppComponent) (BaseComponent) componentLazy.component).vimeoRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(storyblocksRepository);
                                                                            app.repository.YoutubeRepository subscriptionRepository = (app.repository.YoutubeRepository) ((AppComponent) (BaseComponent) componentLazy.component).youtubeRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(subscriptionRepository);
                                                                            app.media3.ExportInfoRepository completedExportRecorder = (app.media3.ExportInfoRepository) ((AppComponent) (BaseComponent) componentLazy.component).exportInfoRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(completedExportRecorder);
                                                                            app.repository.ArchiveProjectRepository cloudRepository = (app.repository.ArchiveProjectRepository) ((AppComponent) (BaseComponent) componentLazy.component).archiveProjectRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(cloudRepository);
                                                                            app.repository.MediaSourceRepository thumbnailRepository = (app.repository.MediaSourceRepository) ((AppComponent) (BaseComponent) componentLazy.component).mediaSourceRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(thumbnailRepository);
                                                                            app.repository.ProjectRepository markerRepository = (app.repository.ProjectRepository) ((AppComponent) (BaseComponent) componentLazy.component).projectRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(markerRepository);
                                                                            app.repository.TitlesRepository presetRepository = (app.repository.TitlesRepository) ((AppComponent) (BaseComponent) componentLazy.component).titlesRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(presetRepository);
                                                                            app.repository.StylesRepository fontRepository = (app.repository.StylesRepository) ((AppComponent) (BaseComponent) componentLazy.component).stylesRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(fontRepository);
                                                                            app.repository.ClaimantRepository waveformRepository = (app.repository.ClaimantRepository) ((AppComponent) (BaseComponent) componentLazy.component).claimantRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(waveformRepository);
                                                                            repository.PresetsRepository libraryRepository = (repository.PresetsRepository) ((AppComponent) (BaseComponent) componentLazy.component).presetsRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(libraryRepository);
                                                                            app.media3.ScoringRepository scoringDataLoader = (app.media3.ScoringRepository) ((AppComponent) (BaseComponent) componentLazy.component).scoringRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(scoringDataLoader);
                                                                            app.analytics.AnalyticsRepository assetRepository = (app.analytics.AnalyticsRepository) ((AppComponent) (BaseComponent) componentLazy.component).analyticsRepoProvider.get();
                                                                            app.media2.ListFactory.checkProvided(assetRepository);
                                                                            app.repository.LutRepository historyRepository = (app.repository.LutRepository) ((AppComponent) (BaseComponent) componentLazy.component).lutRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(historyRepository);
                                                                            // This reader comes from a component method rather
                                                                            // than a provider and is not passed to
                                                                            // checkProvided.
                                                                            final MovieSettingsReader reader = ((AppComponent) (BaseComponent) componentLazy.component).movieSettingsReader();
                                                                            app.repository.StoryBlocksRepository layerRepository = (app.repository.StoryBlocksRepository) ((AppComponent) (BaseComponent) componentLazy.component).storyBlocksRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(layerRepository);
                                                                            app.media3.AwsRepository mediaImporter = (app.media3.AwsRepository) ((AppComponent) (BaseComponent) componentLazy.component).awsRepositoryProvider.get();
                                                                            app.media2.ListFactory.checkProvided(mediaImporter);
                                                                            // Twenty-five arguments, in the order of the
                                                                            // ExportInteractor constructor's parameters,
                                                                            // including the unchecked settings reader.
                                                                            ExportInteractor exportInteractor = new ExportInteractor(projectRepository, clipRepository, trackRepository, mediaRepository, audioRepository, titleRepository, effectRepository, transitionRepository, colorRepository, storyblocksRepository, subscriptionRepository, completedExportRecorder, cloudRepository, thumbnailRepository, markerRepository, presetRepository, fontRepository, waveformRepository, libraryRepository, scoringDataLoader, assetRepository, historyRepository, reader, layerRepository, mediaImporter);
                                                                            // The error emitter is obtained as a FlowCollector;
                                                                            // despite its local name, it is what the factory
                                                                            // receives as its second argument.
                                                                            final kotlinx.coroutines.flow.FlowCollector settingsRepository = (kotlinx.coroutines.flow.FlowCollector) ((AppComponent) (BaseComponent) componentLazy.component).errorEmitterProvider.get();
                                                                            app.media2.ListFactory.checkProvided(settingsRepository);
                                                                            final android.content.Context appContext = ((AppComponent) (BaseComponent) componentLazy.component).context;
                                                                            app.media2.ListFactory.checkProvided(appContext);
                                                                            // Built over the component's context, not the
                                                                            // context passed to this constructor, so resolved
                                                                            // strings come from that component context.
                                                                            final app.presentation.StringResolver stringResolver = new app.presentation.StringResolver(appContext);
                                                                            this.viewModelFactory = new DisputeViewModelFactory(exportInteractor, settingsRepository, stringResolver);
                                                                            // Each listener is constructed with this popup plus
                                                                            // a kind number; the click listeners use 0 for close
                                                                            // and 1 for submit.
                                                                            popupWindow.setOnDismissListener(new app.presets2.DismissListenerAdapter(this, 13));
                                                                            btnClose.setOnClickListener(new DisputeClickListener(this, 0));
                                                                            btnSubmit.setOnClickListener(new DisputeClickListener(this, 1));
                                                                            // The field-listener kinds run 0 to 3 for name,
                                                                            // email, URL and claimant; changing a number here
                                                                            // attaches a listener built for a different kind to
                                                                            // this field.
                                                                            ColorTextWatcher.attach(edtName, new DisputeFieldListener(this, 0));
                                                                            ColorTextWatcher.attach(edtEmail, new DisputeFieldListener(this, 1));
                                                                            ColorTextWatcher.attach(edtUrl, new DisputeFieldListener(this, 2));
                                                                            ColorTextWatcher.attach(edtClaimant, new DisputeFieldListener(this, 3));
                                                                            // Only the claimant field reacts to focus changes,
                                                                            // and its FocusListener receives the binding rather
                                                                            // than the popup, with kind 3.
                                                                            edtClaimant.setOnFocusChangeListener(new app.focus.FocusListener(this.binding, 3));
                                                                            // root is assigned at the top of the constructor,
                                                                            // which is what lets this lookup work before the
                                                                            // constructor ends.
                                                                            final androidx.lifecycle.LifecycleOwner lifecycleOwner = this.getLifecycleOwner();

                                                                            // With no lifecycle owner above root,
                                                                            // LifecycleCollectCoroutine is never started for
                                                                            // this popup, yet the constructor still completes
                                                                            // normally.
                                                                            if (lifecycleOwner != null) {
                                                                                l3.R0(com.google.gson.internal.r_2.J(lifecycleOwner), null, null, new LifecycleCollectCoroutine(this, this.binding, null), 3);
                                                                            }
                                                                            // Reaching this return means all seventeen lookups
                                                                            // succeeded; every failed null check falls through
                                                                            // to the throw below.
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i identifies the first view that was not found, e.g. R.id.tvUrlError when only that view
        // is absent; getResourceName turns it into the package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Gets the view model, creating it if needed, and passes its coroutineScope, the value of
     * claimantsLazy cast to CoroutineExceptionHandler, and a new DisputeSubmitCoroutine for that
     * view model to l3.R0. Reading claimantsLazy here evaluates it on the first submit if nothing
     * has done so earlier.
     */
    public static void init$lambda$1(ClaimDisputePopup claimDisputePopup) {
        final DisputeViewModel viewModel = claimDisputePopup.getViewModel();
        l3.R0(viewModel.coroutineScope, (CoroutineExceptionHandler) viewModel.claimantsLazy.getValue(), null, new DisputeSubmitCoroutine(viewModel, null), 2);
    }

    /** The submit button's action (DisputeClickListener kind 1). */
    public static void submitClaim(ClaimDisputePopup claimDisputePopup) {
        // Delegates straight to init$lambda$1, so both names reach the same submit path.
        init$lambda$1(claimDisputePopup);
    }

    /**
     * Clears the view model's saved form state, then notifies onClosed. Each plain field is nulled
     * alongside its matching flow, so a later show() writes null back into the edit texts, which
     * TextView treats as empty text. The claimant list flow is not nulled; it is restored to the
     * list returned by DisputeData.INSTANCE.getClaimants().
     */
    public static void init$lambda$2(ClaimDisputePopup claimDisputePopup) {
        final DisputeViewModel viewModel = claimDisputePopup.getViewModel();
        // Each state value is reset with a compare-and-set retry loop
        Object current;
        viewModel.name = null;
        // compareAndSet fails if the flow changed between the read and the write, and the loop
        // then reads again; it ends only once null has actually been stored.
        do {
            current = viewModel.nameFlow.getValue();
        } while (!viewModel.nameFlow.compareAndSet(current, null));
        viewModel.email = null;
        do {
            current = viewModel.emailFlow.getValue();
        } while (!viewModel.emailFlow.compareAndSet(current, null));
        viewModel.url = null;
        do {
            current = viewModel.urlFlow.getValue();
        } while (!viewModel.urlFlow.compareAndSet(current, null));
        viewModel.claimantFilter = null;
        do {
            current = viewModel.claimantFilterFlow.getValue();
        } while (!viewModel.claimantFilterFlow.compareAndSet(current, null));
        do {
            current = viewModel.claimantsFlow.getValue();
        } while (!viewModel.claimantsFlow.compareAndSet(current, DisputeData.INSTANCE.getClaimants()));
        // Read into a local once, so the null check and the invocation see the same callback even
        // if setOnClosed runs in between.
        final Function0 onClosed = claimDisputePopup.onClosed;
        if (onClosed != null) {
            onClosed.invoke();
        }
    }

    /**
     * Loads the saved state into the form and positions the popup. selectedClaimantId goes into a
     * plain field, while the title goes through titleFlow with the same compare-and-set loop used
     * by the reset, so it is stored even if another writer changes the flow meanwhile. The edit
     * texts are then filled from the view model's name, email, URL and claimant filter, which
     * persist between shows until init$lambda$2 clears them.
     */
    public final void show(final int selectedClaimantId, final ConstraintLayout constraintLayout, final String valsaRaIdTitle) {
        final DisputeViewModel viewModel = getViewModel();
        viewModel.selectedClaimantId = selectedClaimantId;
        Object current;
        do {
            current = viewModel.titleFlow.getValue();
        } while (!viewModel.titleFlow.compareAndSet(current, valsaRaIdTitle));
        ((TextInputEditText) this.binding.edtName).setText(getViewModel().name);
        ((TextInputEditText) this.binding.edtEmail).setText(getViewModel().email);
        ((TextInputEditText) this.binding.edtUrl).setText(getViewModel().url);
        ((TextInputEditText) this.binding.edtClaimant).setText(getViewModel().claimantFilter);

        final PopupWindow popupWindow = this.popupWindow;
        final View contentView = popupWindow.getContentView();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup takes the size its content
        // measures to.
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
        // A MeasureSpec of 0 is UNSPECIFIED in both directions; the content view is this popup, so
        // getMeasuredWidth and getMeasuredHeight below return its natural size.
        contentView.measure(0, 0);
        // Horizontal offset that centres the popup on the anchor: for a 1000 px wide layout and a
        // 600 px popup, x = 500 - 300 = 200.
        final int x = constraintLayout.getWidth() / 2 - this.getMeasuredWidth() / 2;
        // showAsDropDown places the popup below the anchor's bottom edge, so this offset moves it
        // up by half the anchor plus half the popup. For an 800 px anchor and a 400 px popup, i =
        // -400 - 200 = -600, which puts the popup's top 200 px below the anchor's top and centres
        // it vertically.
        final int i = -constraintLayout.getHeight() / 2 - this.getMeasuredHeight() / 2;
        popupWindow.showAsDropDown(constraintLayout, x, i);
    }

    // First lifecycle owner found while walking up from the anchor view
    private final androidx.lifecycle.LifecycleOwner getLifecycleOwner() {
        // Generates a sequence from root using EmptyTrackFilter.PARENT as the step, maps each
        // element with EmptyTrackFilter.LIFECYCLE_OWNER while dropping nulls, and returns the
        // first result, or null if the sequence yields none.
        return (androidx.lifecycle.LifecycleOwner) kotlin.sequences.SequencesKt.firstOrNull(kotlin.sequences.SequencesKt.mapNotNull(kotlin.sequences.SequencesKt.generateSequence(root, app.recording.EmptyTrackFilter.PARENT), app.recording.EmptyTrackFilter.LIFECYCLE_OWNER));
    }

    /**
     * Static bridge to the private getter for code outside this class; it walks the view tree
     * again on every call instead of caching the result.
     */
    public static final androidx.lifecycle.LifecycleOwner lifecycleOwnerOf(final ClaimDisputePopup claimDisputePopup) {
        return claimDisputePopup.getLifecycleOwner();
    }

    /**
     * The first call runs the lazy initializer; later calls return the same instance.
     */
    private final DisputeViewModel getViewModel() {
        return (DisputeViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Static bridge to the private getViewModel(); calling it also creates the view model if
     * nothing has done so yet.
     */
    public static final DisputeViewModel viewModelOf(final ClaimDisputePopup claimDisputePopup) {
        return claimDisputePopup.getViewModel();
    }

    public final Function0 getOnClosed() {
        return onClosed;
    }

    public final DisputeViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    /**
     * Replaces any previous callback; passing null stops any call when the popup closes.
     */
    public final void setOnClosed(final Function0 onClosed) {
        this.onClosed = onClosed;
    }

    /**
     * Only stores the new factory, replacing the one assembled in the constructor.
     */
    public final void setViewModelFactory(final DisputeViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }
}
