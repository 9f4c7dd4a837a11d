/*
 * Zero-argument callback that, for a PanSliderView, hands a pan coroutine to l3.R0 together with
 * the view's scope: mode 0 uses PanSliderDecreaseCoroutine and every other mode uses
 * PanSliderIncreaseCoroutine. invoke always returns Unit.
 */
package app.audio.filters3;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.widget.filters.PanSliderView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PanSliderHandler extends Lambda implements Function0 {
  public final int mode;

  public final PanSliderView view;

  public PanSliderHandler(PanSliderView panSliderView, int n) {
    super(0);
    this.mode = n;
    this.view = panSliderView;
  }

  public final void launchScope() {
    int n = this.mode;
    PanSliderView panSliderView = this.view;
    switch (n) {
      default: {
        CoroutineScope lifecycleScope = panSliderView.scope;
        // A view without a scope makes the call do nothing.
        if (lifecycleScope == null) return;
        // Each call builds a new coroutine object for the view.
        l3.R0(lifecycleScope, null, null, new PanSliderIncreaseCoroutine(panSliderView, null), 3);
        return;
      }
      case 0: {
        CoroutineScope lifecycleScope = panSliderView.scope;
        if (lifecycleScope == null) return;
        l3.R0(lifecycleScope, null, null, new PanSliderDecreaseCoroutine(panSliderView, null), 3);
        return;
      }
    }
  }

  @Override
  public final Object invoke() {
    switch (this.mode) {
      default: {
        this.launchScope();
        return Unit.INSTANCE;
      }
      case 0: {
        this.launchScope();
        return Unit.INSTANCE;
      }
    }
  }
}
