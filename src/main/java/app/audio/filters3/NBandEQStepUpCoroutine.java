/*
 * Steps an NBandEQTypeSliderView's filter type one position up. The body raises the seek bar
 * progress by one, maps it to a FilterType with typeForIndex, refreshes the type text, and passes
 * the type to the onTypeChanged listener when one is set. The body never suspends, and invoke
 * builds a fresh instance through create and runs it at once with Unit.
 */
package app.audio.filters3;

import android.widget.ProgressBar;

import kotlin.Unit;
import com.pelnodor.luma.widget.filters.NBandEQTypeSliderView;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NBandEQStepUpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final NBandEQTypeSliderView view;


  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows when the value handed in is a failed Result.
    ResultKt.throwOnFailure(object);
    NBandEQTypeSliderView nBandEQTypeSliderView = this.view;
    int n = nBandEQTypeSliderView.seekBar.getProgress() + 1;
    ProgressBar progressBar = nBandEQTypeSliderView.seekBar;
    // Progress is capped at the seek bar's maximum, so at the top the same value is set again and
    // the listener is still notified with the unchanged type.
    int progress = Math.min(n, progressBar.getMax());
    progressBar.setProgress(progress);
    FilterType filterType = NBandEQTypeSliderView.typeForIndex(progress);
    NBandEQTypeSliderView.updateTypeText(nBandEQTypeSliderView, filterType);
    Function1 function1 = nBandEQTypeSliderView.getOnTypeChanged();
    if (function1 != null) {
      function1.invoke(filterType);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object object, Continuation continuation) {
    return new NBandEQStepUpCoroutine(view, continuation);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    NBandEQStepUpCoroutine coroutine = (NBandEQStepUpCoroutine) create(object, (Continuation) object2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  public NBandEQStepUpCoroutine(NBandEQTypeSliderView view, Continuation continuation) {
    super(2, continuation);
    this.view = view;
  }
}
