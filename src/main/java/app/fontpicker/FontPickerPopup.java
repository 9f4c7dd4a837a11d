/*
 * Builds the font chooser as a FrameLayout inside a focusable PopupWindow that is shown centred
 * over a container view. The constructor inflates the layout and looks up six required child
 * views. It then wires the list adapter and the search, cancel and hint listeners, and builds the
 * view model factory from the shared app component. When a lifecycle owner sits above the
 * container, it also hands an ObserveLifecycleState to l3.R0. A picked font reaches the caller
 * through onFontSelect, which FontPickerCollector calls just before dismiss.
 */
package app.fontpicker;

import android.view.Gravity;
import android.view.ViewGroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.l3;
import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.LumaApp;
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView;

import app.luma.sorting.WindowClosable;
import app.ui.binding.ExpandableBinding;
import app.storyline.StorylineLayoutChangeListener;
import app.datastore.CallbackAdapter;
import app.datastore.DispatchLambda;
import callbacks.ValueCallbacks;
import app.export.ui.UnitAction;
import app.media2.ListFactory;
import app.media3.TitleShapesStore;
import app.media3.TitlesImagesStore;
import app.presets2.DismissListenerAdapter;
import app.di2.AppComponent;
import app.di2.ComponentBase;
import app.title2.TitleAssetsManager;
import app.di2.AppContainer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import listeners.ClickHandler;
import listeners.TouchHandler;
import api.ApiModule;
import app.repository.TitleStylesRepository;
import app.repository.ClaimantRepository;
import app.repository.FileSystemRepository;
import app.repository.FontsRepository;
import app.repository.StorageRepository;
import app.repository.TitlesRepository;
import kotlin.sequences.SequencesKt;
import ui.click.ViewClickListener;
import viewtree.ViewTreeLookup;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LifecycleOwner;

public final class FontPickerPopup extends FrameLayout implements WindowClosable {
    public static final int defaultFlags = 0;

    public float               dimAmount;
    /**
     * The container passed to the constructor; show sizes the window from it, and the
     * lifecycle-owner search starts from it.
     */
    public final View          anchorView;
    public final ExpandableBinding binding;
    public final PopupWindow popupWindow;
    /**
     * Filled on the first getViewModel call from a DispatchLambda bound to this popup, then reused
     * for every later call.
     */
    public final Lazy    viewModel;
    public final char[]                           alphabet;
    public final StorylineLayoutChangeListener
            layoutChangeListener;
    /**
     * Run by dispatchWindowClosed, defaulting to UnitAction.NOOP_15 until setOnWindowClosed
     * replaces it.
     */
    public Function0
            onWindowClosed;
    /**
     * Receives the CustomFont chosen in FontPickerCollector mode 0; defaults to
     * ValueCallbacks.fontSelected until setOnFontSelect replaces it.
     */
    public Function1 onFontSelect;
    /**
     * Set in the constructor; getViewModelFactory throws UninitializedPropertyAccessException if
     * setViewModelFactory later stores null here.
     */
    public FontPickerViewModelFactory  viewModelFactory;
    /**
     * Assigned while the list is wired in the constructor; FontPickerCollector submits new lists
     * and single-row refreshes to it.
     */
    public FontListAdapter adapter;

    @Override
    public final void close() {
        // Clearing the listener first keeps the dismiss listener from running when the window is
        // closed from code.
        popupWindow.setOnDismissListener(null);
        dismiss();
    }

    public final void dismiss() {
        popupWindow.dismiss();
        // Removal pairs with the add in show, so each show and dismiss cycle leaves the content
        // view without this listener.
        popupWindow.getContentView().removeOnLayoutChangeListener(layoutChangeListener);
    }

    /**
     * Shows the chooser over its container (the title settings), at the container's size; a chooser closed from code
     * gets its dismiss callback back, and its content's layout changes are followed while it is shown.
     */
    public final void show() {
        // A container not yet laid out reports 0, so the window falls back to WRAP_CONTENT; a
        // container 720 pixels wide gives a window 720 pixels wide.
        popupWindow.setWidth(anchorView.getWidth() > 0 ? anchorView.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(anchorView.getHeight() > 0 ? anchorView.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reinstalled on every show because close sets it to null.
        popupWindow.setOnDismissListener(new DismissListenerAdapter(this, 5));
        popupWindow.getContentView().addOnLayoutChangeListener(layoutChangeListener);
        // showAtLocation uses the anchor only for its window token; CENTER with zero offsets
        // centres the popup within that window.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    public final Function1 getOnFontSelect() {
        return onFontSelect;
    }

    public final FontPickerViewModelFactory getViewModelFactory() {
        final FontPickerViewModelFactory viewModelFactory = this.viewModelFactory;
        // Null only if setViewModelFactory stored null after construction, since the constructor
        // always assigns a new factory.
        if (viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        return viewModelFactory;
    }

    public Function0 getOnWindowClosed() {
        return onWindowClosed;
    }

    public FontPickerPopup(
        final Context context,
        final ConstraintLayout     container) {
        super(context, null, 0);
        anchorView = container;
        // Inflating against this view with attachToRoot false gives the root layout params from
        // this FrameLayout; addView then attaches it exactly once.
        final View root = LayoutInflater.from(context).inflate(
                R.layout.choose_font_window, this, false);
        addView(root);
        // viewId always holds the ID currently being looked up, so when a lookup fails the
        // exception below names that view.
        int viewId = R.id.btnCancel;

        // Views are checked in the order btnCancel, btn_hint, lay_container, pwt, rv_font,
        // svSearch, and the first missing one stops construction.
        final var cancelButton = (TextView) ViewBindings.findChildViewById(root, viewId);

        if (cancelButton != null) {
            viewId = R.id.btn_hint;

            final var hintButton = (TextView) ViewBindings.findChildViewById(root, viewId);

            if (hintButton != null) {
                viewId = R.id.lay_container;

                final var layContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, viewId);

                if (layContainer != null) {
                    viewId = R.id.pwt;

                    final var titleView = (PopupWindowTitleView) ViewBindings.findChildViewById(root, viewId);

                    if (titleView != null) {
                        viewId = R.id.rv_font;

                        final var fontList = (RecyclerView) ViewBindings.findChildViewById(root, viewId);

                        if (fontList != null) {
                            viewId = R.id.svSearch;

                            final var searchView = (SearchView) ViewBindings.findChildViewById(root, viewId);

                            if (searchView != null) {
                                // The inflated root is cast to FrameLayout, so the layout's root
                                // element must be one or construction throws ClassCastException.
                                binding             = new ExpandableBinding(
                                        (FrameLayout) root,
                                        cancelButton,
                                        hintButton,
                                        layContainer,
                                        titleView,
                                        fontList,
                                        searchView,
                                        0
                                );
                                // This view becomes the window's content, so getContentView in
                                // show and dismiss returns this popup.
                                popupWindow         = new PopupWindow(this);
                                (popupWindow).setSoftInputMode(32);
                                popupWindow.setOutsideTouchable(true);
                                // Focus lets the SearchView inside the popup take keyboard input
                                // while the window is up.
                                popupWindow.setFocusable(true);
                                // Nothing here creates the view model; it is built on the first
                                // getViewModel call.
                                viewModel           = LazyKt.lazy(new DispatchLambda(this, 23));
                                alphabet            = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
                                layoutChangeListener = new StorylineLayoutChangeListener(this, 3);
                                onWindowClosed      = UnitAction.NOOP_15;
                                onFontSelect        = ValueCallbacks.fontSelected;
                                boolean isChromeOs  = LumaApp.isChromeOs;

                                // Build the view model factory from the application component
                                AppComponent component = AppContainer.appComponent();
                                // The holder is cached in ApiModule.componentHolder: the first
                                // construction creates it from the app component, and later popups
                                // reuse that same holder.
                                app.di2.ComponentHolder holder = ApiModule.componentHolder;
                                if (holder == null) {
                                    holder = new app.di2.ComponentHolder(component, 0);
                                    ApiModule.componentHolder = holder;
                                }
                                // Each dependency comes from a provider on the holder's component
                                // and passes through ListFactory.checkNotNull before
                                // TitleAssetsManager receives all eight.
                                TitlesRepository titlesRepo =
                                        (TitlesRepository) ((AppComponent) (ComponentBase) holder.component).titlesRepositoryProvider.get();
                                ListFactory.checkNotNull(titlesRepo);
                                TitleShapesStore shapesStore =
                                        (TitleShapesStore) ((AppComponent) (ComponentBase) holder.component).titleShapesStoreProvider.get();
                                ListFactory.checkNotNull(shapesStore);
                                TitlesImagesStore imagesStore =
                                        (TitlesImagesStore) ((AppComponent) (ComponentBase) holder.component).titlesImagesStoreProvider.get();
                                ListFactory.checkNotNull(imagesStore);
                                TitleStylesRepository claimSubmitter =
                                        (TitleStylesRepository) ((AppComponent) (ComponentBase) holder.component).claimSubmitterProvider.get();
                                ListFactory.checkNotNull(claimSubmitter);
                                ClaimantRepository claimantRepository =
                                        (ClaimantRepository) ((AppComponent) (ComponentBase) holder.component).claimantRepositoryProvider.get();
                                ListFactory.checkNotNull(claimantRepository);
                                FileSystemRepository fileSystemRepo =
                                        (FileSystemRepository) ((AppComponent) (ComponentBase) holder.component).fileSystemRepositoryProvider.get();
                                ListFactory.checkNotNull(fileSystemRepo);
                                FontsRepository fontsRepo =
                                        (FontsRepository) ((AppComponent) (ComponentBase) holder.component).fontsRepositoryProvider.get();
                                ListFactory.checkNotNull(fontsRepo);
                                StorageRepository storageRepo =
                                        (StorageRepository) ((AppComponent) (ComponentBase) holder.component).storageRepositoryProvider.get();
                                ListFactory.checkNotNull(storageRepo);
                                TitleAssetsManager titleAssetsManager =
                                        new TitleAssetsManager(
                                                titlesRepo, shapesStore,
                                                imagesStore,
                                                claimSubmitter,
                                                claimantRepository,
                                                fileSystemRepo,
                                                fontsRepo,
                                                storageRepo
                                        );
                                Context appContext = ((AppComponent) (ComponentBase) holder.component).context;
                                ListFactory.checkNotNull(appContext);
                                // CustomFontLoader gets the component's context, not this view's
                                // context.
                                CustomFontLoader fontsMapper = new CustomFontLoader(appContext);
                                // The factory only stores both objects; a view model exists only
                                // once its create method runs.
                                viewModelFactory = new FontPickerViewModelFactory(titleAssetsManager, fontsMapper);

                                final var callbackAdapter = new CallbackAdapter(this, 19);
                                // Assigning the field inside the call makes the list and
                                // FontPickerCollector work on one adapter instance.
                                fontList.setAdapter(adapter = new FontListAdapter(callbackAdapter, true));
                                fontList.addItemDecoration(new FontListDivider(getContext(), false));
                                getContext();
                                fontList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                                cancelButton.setOnClickListener(new ClickHandler(this, 8));
                                searchView.setOnQueryTextListener(new SearchQueryListener(this));
                                hintButton.setOnTouchListener(new TouchHandler(this, 4));
                                hintButton.setOnClickListener(new ViewClickListener(4, binding, this));
                                // Set here as well as in show, so the window carries this listener
                                // even before its first show.
                                popupWindow.setOnDismissListener(new DismissListenerAdapter(this, 5));


                                // When no ancestor of the container is a lifecycle owner,
                                // ObserveLifecycleState is never handed to l3.R0.
                                final var lifecycleOwner = getLifecycleOwner();
                                if (lifecycleOwner != null) {
                                    l3.R0(
                                            r_2.J(lifecycleOwner), null, null,
                                            new ObserveLifecycleState(this, null), 3);
                                }
                                // All six views were found; only a failed lookup falls through the
                                // nesting to the throw.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout lacking btn_hint ends here, with the message naming that ID's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    /**
     * Static entry that runs onWindowClosed as stored at call time, so a setOnWindowClosed call
     * made after construction takes effect.
     */
    public static void dispatchWindowClosed(FontPickerPopup fontPicker) {
        setUpWindow$lambda$8(fontPicker);
    }

    /**
     * Static bridge that lets other classes reach the private getLifecycleOwner; returns null when
     * no owner is found.
     */
    public static final LifecycleOwner lifecycleOwnerOf(FontPickerPopup fontPicker) {
        return fontPicker.getLifecycleOwner();
    }

    /**
     * Static bridge to the private getViewModel, which creates the view model on its first use.
     */
    public static final FontPickerViewModel viewModelOf(FontPickerPopup fontPicker) {
        return fontPicker.getViewModel();
    }

    /** {@link #viewModelOf} under the name CallbackAdapter (case 19, custom font chosen) calls. */
    public static FontPickerViewModel getViewModel(FontPickerPopup fontPicker) {
        return fontPicker.getViewModel();
    }

    public final void setOnFontSelect(final Function1 function1) {
        onFontSelect = function1;
    }

    public final void setViewModelFactory(final FontPickerViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public void setOnWindowClosed(final Function0 function0) {
        onWindowClosed = function0;
    }

    // Walks up the parents of the anchor view and returns the first lifecycle owner found
    private final LifecycleOwner getLifecycleOwner() {
        final View anchorView = this.anchorView;
        // The sequence starts at the anchor itself and is lazy, so the search stops at the first
        // owner; firstOrNull gives null if the chain ends without one.
        return (LifecycleOwner) SequencesKt.firstOrNull(
                SequencesKt.mapNotNull(
                        SequencesKt.generateSequence(anchorView, ViewTreeLookup.PARENT),
                        ViewTreeLookup.LIFECYCLE_OWNER));
    }

    private final FontPickerViewModel getViewModel() {
        // The first call runs the lazy initializer; every later call returns that same instance.
        return (FontPickerViewModel) viewModel.getValue();
    }

    private static final void setUpWindow$lambda$8(FontPickerPopup this$0) {
        this$0.getOnWindowClosed().invoke();
    }
}
