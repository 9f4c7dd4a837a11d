/*
 * Function1 that, when a string is submitted, prepares a gallery view model job for one kind of
 * selected item, chosen by mode. submit casts state to that mode's item type and reads the id, uri
 * or source string it needs, along with the view model's current key. It builds the matching job
 * object and passes it, with the view model's scope and dispatcher holder, to l3.R0, then calls
 * onJobLaunched. invoke only forwards to submit, so every mode returns Unit.
 */
package app.gallery;

import app.gallery.selection.FileItem;
import app.gallery.selection.MediaItem;
import app.gallery.selection.StoryblocksItem;
import app.gallery.selection.TitleItem;
import app.gallery.selection.TransitionItem;
import media.MathUtils;
import app.ui.ViewModelFragment;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class TextSubmitAction extends Lambda implements Function1 {
    public final int mode;
    public final GalleryFragment fragment;
    /**
     * Declared as MathUtils but cast per mode to TitleItem, TransitionItem, FileItem, MediaItem
     * or, by default, the item type that carries valsaraId; a mismatch throws ClassCastException.
     */
    public final MathUtils state;

    public TextSubmitAction(GalleryFragment fragment, MathUtils state, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
        this.state = state;
    }

    /**
     * In every branch the string argument must be non-null, or checkNotNullParameter throws before
     * any job is built.
     */
    public final void submit(String str) {
        int i = this.mode;
        MathUtils mathUtils = this.state;
        ViewModelFragment viewModelFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "it");
                GalleryViewModel galleryViewModel = (GalleryViewModel) viewModelFragment.getViewModel();
                // Mode 0 passes the TitleItem's titleId to a LoadPageJob.
                int i2 = ((TitleItem) mathUtils).titleId;
                String currentKey = ((GalleryViewModel) viewModelFragment.getViewModel()).getCurrentKey();
                // requireNonNull throws if getViewModel returned null, before the dispatcher
                // holder is read.
                Objects.requireNonNull(galleryViewModel);
                CoroutineExceptionHandler cd = galleryViewModel.getDispatcherHolder();
                LoadPageJob job = new LoadPageJob(galleryViewModel, i2, currentKey, null);
                // The scope, the handler and the job go to l3.R0 together with null and 2, the
                // same in every branch.
                l3.R0(galleryViewModel.coroutineScope, cd, null, job, 2);
                ((GalleryViewModel) viewModelFragment.getViewModel()).onJobLaunched();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(str, "it");
                GalleryViewModel galleryViewModel2 = (GalleryViewModel) viewModelFragment.getViewModel();
                // In mode 1, a TransitionItem with transitionId 5 yields
                // CacheMediaTransitionJob(viewModel, 5, currentKey, null).
                int i3 = ((TransitionItem) mathUtils).transitionId;
                String currentKey2 = ((GalleryViewModel) viewModelFragment.getViewModel()).getCurrentKey();
                Objects.requireNonNull(galleryViewModel2);
                CoroutineExceptionHandler cd2 = galleryViewModel2.getDispatcherHolder();
                CacheMediaTransitionJob job2 = new CacheMediaTransitionJob(galleryViewModel2, i3, currentKey2, null);
                l3.R0(galleryViewModel2.coroutineScope, cd2, null, job2, 2);
                ((GalleryViewModel) viewModelFragment.getViewModel()).onJobLaunched();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(str, "it");
                GalleryViewModel galleryViewModel3 = (GalleryViewModel) viewModelFragment.getViewModel();
                String str2 = ((FileItem) mathUtils).fileUri;
                String currentKey3 = ((GalleryViewModel) viewModelFragment.getViewModel()).getCurrentKey();
                Objects.requireNonNull(galleryViewModel3);
                // The file and media branches also reject a null uri or src before building their
                // jobs.
                Intrinsics.checkNotNullParameter(str2, "uri");
                CoroutineExceptionHandler cd3 = galleryViewModel3.getDispatcherHolder();
                StoreStringsRefresher job3 = new StoreStringsRefresher(galleryViewModel3, str2, currentKey3, null);
                l3.R0(galleryViewModel3.coroutineScope, cd3, null, job3, 2);
                ((GalleryViewModel) viewModelFragment.getViewModel()).onJobLaunched();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(str, "it");
                GalleryViewModel galleryViewModel4 = (GalleryViewModel) viewModelFragment.getViewModel();
                String str3 = ((MediaItem) mathUtils).mediaSrc;
                String currentKey4 = ((GalleryViewModel) viewModelFragment.getViewModel()).getCurrentKey();
                Objects.requireNonNull(galleryViewModel4);
                Intrinsics.checkNotNullParameter(str3, "src");
                CoroutineExceptionHandler cd4 = galleryViewModel4.getDispatcherHolder();
                // Mode 3 feeds the MediaItem's mediaSrc into a ValsaraStoreUpdater.
                ValsaraStoreUpdater job4 = new ValsaraStoreUpdater(galleryViewModel4, str3, currentKey4, null);
                l3.R0(galleryViewModel4.coroutineScope, cd4, null, job4, 2);
                ((GalleryViewModel) viewModelFragment.getViewModel()).onJobLaunched();
                return;
            // Mode 4, and any value outside 0 to 3, lands here.
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                GalleryViewModel galleryViewModel5 = (GalleryViewModel) viewModelFragment.getViewModel();
                int i4 = ((StoryblocksItem) mathUtils).valsaraId;
                String currentKey5 = ((GalleryViewModel) viewModelFragment.getViewModel()).getCurrentKey();
                Objects.requireNonNull(galleryViewModel5);
                CoroutineExceptionHandler cd5 = galleryViewModel5.getDispatcherHolder();
                LoadPageSource job5 = new LoadPageSource(galleryViewModel5, i4, currentKey5, null);
                l3.R0(galleryViewModel5.coroutineScope, cd5, null, job5, 2);
                ((GalleryViewModel) viewModelFragment.getViewModel()).onJobLaunched();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Every branch does the same thing, so the mode only matters inside submit.
        switch (this.mode) {
            case 0:
                submit((String) obj);
                return unit;
            case 1:
                submit((String) obj);
                return unit;
            case 2:
                submit((String) obj);
                return unit;
            case 3:
                submit((String) obj);
                return unit;
            default:
                submit((String) obj);
                return unit;
        }
    }
}
