/*
 * Zero-argument callback bound to an NBandEQTypeSliderView whose mode picks the action: 0 calls
 * launchIoSync, 1 calls launchIoRefresh, and any other mode returns the CoroutineScope built by
 * getTypeFlow. Modes 0 and 1 return Unit, so callers get a scope only from modes 2 and above.
 */
package app.audio.filters3;

import kotlin.Unit;
import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.widget.filters.NBandEQTypeSliderView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NBandEQTypeHandler extends Lambda implements Function0 {
  public final int mode;

  public final NBandEQTypeSliderView view;

  public NBandEQTypeHandler(NBandEQTypeSliderView nBandEQTypeSliderView, int n) {
    super(0);
    this.mode = n;
    this.view = nBandEQTypeSliderView;
  }

  /**
   * Mode 2 combines the view's scope with Dispatchers.IO, and other modes combine it with
   * Dispatchers.Main; each call returns a new scope.
   */
  public final CoroutineScope getTypeFlow() {
    int n = this.mode;
    NBandEQTypeSliderView nBandEQTypeSliderView = this.view;
    switch (n) {
      case 2: {
        return l3.c(Dispatchers.getIO().plus(nBandEQTypeSliderView.scope));
      }
      default: {
        CoroutineContext coroutineContext = Dispatchers.getDefault();
        return l3.c(kotlinx.coroutines.Dispatchers.getMain().plus(nBandEQTypeSliderView.scope));
      }
    }
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    NBandEQTypeSliderView nBandEQTypeSliderView = this.view;
    int n = this.mode;
    switch (n) {
      case 0: {
        // The inner switch repeats the mode test; here n is 0, so launchIoSync runs.
        switch (n) {
          case 0:
            NBandEQTypeSliderView.launchIoSync(nBandEQTypeSliderView);
            break;
          default:
            NBandEQTypeSliderView.launchIoRefresh(nBandEQTypeSliderView);
            break;
        }
        return unit;
      }
      case 1: {
        // n is 1 here, so the inner default path calls launchIoRefresh.
        switch (n) {
          case 0:
            NBandEQTypeSliderView.launchIoSync(nBandEQTypeSliderView);
            break;
          default:
            NBandEQTypeSliderView.launchIoRefresh(nBandEQTypeSliderView);
            break;
        }
        return unit;
      }
      case 2: {
        // The caller receives the scope object itself rather than Unit.
        return this.getTypeFlow();
      }
      default: {
        return this.getTypeFlow();
      }
    }
  }
}
