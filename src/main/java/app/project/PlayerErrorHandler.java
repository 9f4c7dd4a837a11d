/*
 * Callback that receives a PlayerException and does not resume the waiting coroutine directly.
 * Instead it starts a PlayerErrorDelivery in the view model's scope, handing it the continuation
 * and the error.
 */
package app.project;

import kotlin.Unit;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayerErrorHandler extends Lambda implements Function1 {
    public final Continuation continuation;
    public final ProjectViewModel viewModel;

    public PlayerErrorHandler(ProjectViewModel viewModel, SafeContinuation continuation) {
        super(1);
        this.viewModel = viewModel;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object p1) {
        PlayerException error = (PlayerException) p1;
        // A null error is rejected here, so the delivery job only ever receives a non-null
        // exception.
        Intrinsics.checkNotNullParameter(error, "error");
        l3.R0(this.viewModel.scope, null, null, new PlayerErrorDelivery(this.continuation, error, null), 3);
        return Unit.INSTANCE;
    }
}
