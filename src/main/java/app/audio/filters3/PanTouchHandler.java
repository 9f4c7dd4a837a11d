/*
 * Two-argument callback that feeds touch events into a PanSliderView's seek bar, with mode
 * deciding how. Modes 0, 1 and 2 pass both arguments as MotionEvents to dispatchTouch: mode 0
 * forwards each non-null event unchanged, while modes 1 and 2 forward the first, send the second
 * as a cancel, and then hand a PanSliderResetCoroutine to l3.R0 when the view has a scope. Any
 * other mode treats the second argument as a Boolean flag.
 */
package app.audio.filters3;

import android.view.MotionEvent;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.widget.filters.PanSliderView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PanTouchHandler extends Lambda implements Function2 {
  public final int mode;

  public final PanSliderView view;

  public PanTouchHandler(PanSliderView panSliderView, int n) {
    super(2);
    this.mode = n;
    this.view = panSliderView;
  }

  public final void dispatchTouch(MotionEvent motionEvent, MotionEvent motionEvent2) {
    int n = this.mode;
    PanSliderView panSliderView = this.view;
    switch (n) {
      case 0: {
        if (motionEvent != null) {
          panSliderView.seekBar.onTouchEvent(motionEvent);
        }
        if (motionEvent2 != null) {
          panSliderView.seekBar.onTouchEvent(motionEvent2);
        }
        return;
      }
      case 1: {
        if (motionEvent != null) {
          panSliderView.seekBar.onTouchEvent(motionEvent);
        }
        if (motionEvent2 != null) {
          // Action 3 is MotionEvent.ACTION_CANCEL; the caller's event object is changed in place
          // before the seek bar sees it.
          motionEvent2.setAction(3);
          panSliderView.seekBar.onTouchEvent(motionEvent2);
        }
        // With no scope the reset step is skipped, but the events have already been forwarded.
        CoroutineScope lifecycleScope = panSliderView.scope;
        if (lifecycleScope == null) return;
        l3.R0(lifecycleScope, null, null, new PanSliderResetCoroutine(panSliderView, null), 3);
        return;
      }
      default: {
        if (motionEvent != null) {
          panSliderView.seekBar.onTouchEvent(motionEvent);
        }
        if (motionEvent2 != null) {
          motionEvent2.setAction(3);
          panSliderView.seekBar.onTouchEvent(motionEvent2);
        }
        CoroutineScope lifecycleScope = panSliderView.scope;
        if (lifecycleScope == null) return;
        l3.R0(lifecycleScope, null, null, new PanSliderResetCoroutine(panSliderView, null), 3);
        return;
      }
    }
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    switch (this.mode) {
      default: {
        MotionEvent motionEvent = (MotionEvent) object;
        // The flag must be a non-null Boolean, and the first event reaches the seek bar only when
        // the flag is false.
        if (!(Boolean) object2 && motionEvent != null) {
          this.view.seekBar.onTouchEvent(motionEvent);
        }
        return Unit.INSTANCE;
      }
      case 2: {
        this.dispatchTouch((MotionEvent)object, (MotionEvent)object2);
        return Unit.INSTANCE;
      }
      case 1: {
        this.dispatchTouch((MotionEvent)object, (MotionEvent)object2);
        return Unit.INSTANCE;
      }
      case 0: {
        this.dispatchTouch((MotionEvent)object, (MotionEvent)object2);
        return Unit.INSTANCE;
      }
    }
  }
}
