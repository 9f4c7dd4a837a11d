/*
 * Coroutine body that starts observing all saved title styles for the presenter. It takes the
 * repository from the interactor, builds a flow from the dao's selectAll, and wraps it in
 * TitleQueryBuilder and IndexedFlow. It then launches collection into TitleStylesCollector in the
 * presenter's own scope. The body returns Unit right after launching and does not wait for any
 * emission.
 */
package app.title;

import com.google.android.gms.internal.measurement.l3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.media3.TitleStyleRepository;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.flow.IndexedFlow;
import kotlin.jvm.functions.Function2;
import internal.ViewFinder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import sync.TitleQueryBuilder;
import kotlin.ResultKt;

public final class TitleFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TitleEditorViewModel presenter;

    public TitleFlowCollector(TitleEditorViewModel titlePresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = titlePresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance bound to the same presenter, so every run gets its own
        // continuation state.
        return new TitleFlowCollector(presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is only cast to CoroutineScope and is otherwise unused; the body runs
        // at once with Unit as its input.
        return ((TitleFlowCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before any repository work starts.
        ResultKt.throwOnFailure(obj);
        TitleEditorViewModel titlePresenter = this.presenter;
        // Observe all titles off the main thread and collect them in the presenter scope
        TitleStyleRepository repository = (TitleStyleRepository) titlePresenter.titlesInteractor.getStylesRepo();
        Flow observeAll = repository.dao.selectAll();
        Flow flow = l3.S(new TitleQueryBuilder(3, observeAll, repository), Dispatchers.getIO());
        IndexedFlow indexedFlow = new IndexedFlow(flow, 9);
        // The collector holds the presenter, so each emitted item goes back into that presenter.
        TitleStylesCollector titleStylesCollector = new TitleStylesCollector(titlePresenter);
        // The presenter's coroutineScope is passed here, not this coroutine's scope.
        ViewFinder.launchCollect(indexedFlow, titlePresenter.coroutineScope, titleStylesCollector);
        return Unit.INSTANCE;
    }
}
