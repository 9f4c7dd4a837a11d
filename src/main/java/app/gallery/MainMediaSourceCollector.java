/*
 * Flow collector bound to a GalleryViewModel: each value the flow emits leads to a call of the
 * view model's collectMediaSource with the Media main source, and emit reports back whether that
 * call suspended or finished.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

public final class MainMediaSourceCollector implements FlowCollector {
    public final GalleryViewModel viewModel;

    public MainMediaSourceCollector(GalleryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        Object collectMediaSource = GalleryViewModel.collectMediaSource(this.viewModel, MainMediaSource.Media.INSTANCE, continuation);
        // The suspended marker is returned as is so that emit itself suspends; any other result
        // from collectMediaSource is replaced by Unit, the value a completed emit must return.
        return collectMediaSource == CoroutineSingletons.COROUTINE_SUSPENDED ? collectMediaSource : Unit.INSTANCE;
    }
}
