/*
 * Sends one gallery request for the item held in handler, chosen by kind: 0 is a transition, 1 a
 * file, 2 media, 3 a valsara page, and anything else a title. runRequest casts handler to the
 * matching item type and reads its id, uri or src together with the view model's current key. It
 * wraps these in a coroutine object tied to the view model and passes that to R0 with the view
 * model's coroutine scope and a dispatcher context. It then calls onRequestSent on the view model
 * in the same call. invoke is the Function0 entry point and forwards to runRequest.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import kotlin.Unit;
import media.MathUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.gallery.selection.FileItem;
import app.gallery.selection.MediaItem;
import app.gallery.selection.StoryblocksItem;
import app.gallery.selection.TitleItem;
import app.gallery.selection.TransitionItem;
import app.ui.ViewModelFragment;

public final class GalleryRequestLambda extends Lambda implements Function0 {
    public final int kind;
    public final GalleryFragment fragment;
    /**
     * Holds the selected item despite its declared type. runRequest casts it to TransitionItem,
     * FileItem, MediaItem, StoryblocksItem or TitleItem according to kind, and a mismatch throws
     * ClassCastException.
     */
    public final MathUtils handler;

    public GalleryRequestLambda(GalleryFragment galleryFragment, MathUtils mathUtils, int kind) {
        // An arity of zero matches Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.fragment = galleryFragment;
        this.handler = mathUtils;
    }

    public final void runRequest() {
        switch (kind) {
            case 0: {
                GalleryViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
                int transitionId = ((TransitionItem) handler).transitionId;
                // The key passed on is the one current when the request is made; each branch reads
                // it again at that moment.
                String currentKey = ((GalleryViewModel) fragment.getViewModel()).getCurrentKey();
                GalleryViewModel galleryViewModel = (GalleryViewModel) viewModel;
                galleryViewModel.getClass();
                // Every branch calls R0 with the same shape of arguments: scope, context, null,
                // the coroutine object and 2. Only the coroutine object and, for titles, the
                // context differ.
                com.google.android.gms.internal.measurement.l3.R0(galleryViewModel.coroutineScope, galleryViewModel.getDispatcher(), null, new TransitionCoroutine(galleryViewModel, transitionId, currentKey, null), 2);
                ((GalleryViewModel) ((ViewModelFragment) fragment).getViewModel()).onRequestSent();
                return;
            }
            case 1: {
                GalleryViewModel galleryViewModel2 = (GalleryViewModel) fragment.getViewModel();
                String fileUri = ((FileItem) handler).fileUri;
                String currentKey = ((GalleryViewModel) fragment.getViewModel()).getCurrentKey();
                galleryViewModel2.getClass();
                // A null uri throws here before any coroutine is built. The media branch checks
                // src the same way, while the branches that take int ids need no check.
                Intrinsics.checkNotNullParameter(fileUri, "uri");
                com.google.android.gms.internal.measurement.l3.R0(galleryViewModel2.coroutineScope, galleryViewModel2.getDispatcher(), null, new StoreEntryCoroutine(galleryViewModel2, fileUri, currentKey, null), 2);
                ((GalleryViewModel) fragment.getViewModel()).onRequestSent();
                return;
            }
            case 2: {
                GalleryViewModel viewModel2 = (GalleryViewModel) fragment.getViewModel();
                String mediaSrc = ((MediaItem) handler).mediaSrc;
                String currentKey = ((GalleryViewModel) fragment.getViewModel()).getCurrentKey();
                viewModel2.getClass();
                Intrinsics.checkNotNullParameter(mediaSrc, "src");
                CoroutineDispatcher dispatcher = viewModel2.getDispatcher();
                SaveMetadataCoroutine saveMetadataCoroutine = new SaveMetadataCoroutine(viewModel2, mediaSrc, currentKey, null);
                // In every branch, onRequestSent is called right after R0 returns, on the same
                // thread and before runRequest returns.
                com.google.android.gms.internal.measurement.l3.R0(viewModel2.coroutineScope, dispatcher, null, saveMetadataCoroutine, 2);
                ((GalleryViewModel) fragment.getViewModel()).onRequestSent();
                return;
            }
            case 3: {
                GalleryViewModel viewModel3 = (GalleryViewModel) fragment.getViewModel();
                int valsaraId = ((StoryblocksItem) handler).valsaraId;
                String currentKey = ((GalleryViewModel) fragment.getViewModel()).getCurrentKey();
                viewModel3.getClass();
                CoroutineDispatcher dispatcher2 = viewModel3.getDispatcher();
                SetSelectedPageCoroutine setSelectedPageCoroutine = new SetSelectedPageCoroutine(viewModel3, valsaraId, currentKey, null);
                com.google.android.gms.internal.measurement.l3.R0(viewModel3.coroutineScope, dispatcher2, null, setSelectedPageCoroutine, 2);
                ((GalleryViewModel) fragment.getViewModel()).onRequestSent();
                return;
            }
            // Default covers every kind other than 0 to 3, so an unexpected kind is treated as a
            // title request.
            default: {
                GalleryViewModel viewModel4 = (GalleryViewModel) fragment.getViewModel();
                int titleId = ((TitleItem) handler).titleId;
                String currentKey2 = ((GalleryViewModel) fragment.getViewModel()).getCurrentKey();
                viewModel4.getClass();
                // Only this branch adds Dispatchers.IO to the view model's dispatcher context; the
                // other branches launch on the dispatcher alone.
                CoroutineContext context = Dispatchers.getIO().plus(viewModel4.getDispatcher());
                UpdateNotesCoroutine updateNotesCoroutine = new UpdateNotesCoroutine(viewModel4, titleId, currentKey2, null);
                com.google.android.gms.internal.measurement.l3.R0(viewModel4.coroutineScope, context, null, updateNotesCoroutine, 2);
                ((GalleryViewModel) fragment.getViewModel()).onRequestSent();
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        // All five cases call runRequest, which switches on kind itself, and return Unit as
        // Function0 requires.
        switch (kind) {
            case 0:
                runRequest();
                return Unit.INSTANCE;
            case 1:
                runRequest();
                return Unit.INSTANCE;
            case 2:
                runRequest();
                return Unit.INSTANCE;
            case 3:
                runRequest();
                return Unit.INSTANCE;
            default:
                runRequest();
                return Unit.INSTANCE;
        }
    }
}
