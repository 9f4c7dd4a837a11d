/*
 * Zero-argument callback that, when invoked, hands a SetReversedMediaCoroutine carrying the view
 * model, project URI, media file type, decoded-frames path and continuation to l3.R0 together with
 * the view model's coroutine scope, then returns Unit.
 */
package speed;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.domain.entity.FileType;

import java.net.URI;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReverseStartAction extends Lambda implements Function0 {
    public final SpeedViewModel viewModel;
    public final URI projectUri;
    public final FileType.Media fileType;
    public final String pathToDecodedFrames;
    /**
     * Not resumed here; it is passed on to SetReversedMediaCoroutine unchanged.
     */
    public final Continuation continuation;

    /**
     * super(0) records the arity of this Function0 lambda.
     */
    public ReverseStartAction(SpeedViewModel speedViewModel, URI uri, FileType.Media media, String str, Continuation resumableContinuation) {
        super(0);
        this.viewModel = speedViewModel;
        this.projectUri = uri;
        this.fileType = media;
        this.pathToDecodedFrames = str;
        this.continuation = resumableContinuation;
    }

    @Override
    public final Object invoke() {
        // Reading the static field makes sure SpeedViewModel is initialized.
        int stability = SpeedViewModel.DEFAULT_INDEX;
        SpeedViewModel viewModel = this.viewModel;
        l3.R0(viewModel.coroutineScope, null, null, new SetReversedMediaCoroutine(viewModel, this.projectUri, this.fileType, this.pathToDecodedFrames, this.continuation, null), 3);
        return Unit.INSTANCE;
    }
}
