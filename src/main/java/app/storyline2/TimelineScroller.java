/*
 * Drives repeated edge scrolling of the storyline in four directions. Each scroll method first
 * notifies the listener, then starts a step coroutine only when idle is true. It clears idle so
 * that one step runs at a time. Step and exception-handler code sets idle back to true. The
 * scope's context is the IO context, and each context carries its own Job and a
 * ScrollExceptionHandler.
 */
package app.storyline2;

import app.media2.ListFactory;
import app.storyline.StoryLineViewModel;

import com.google.android.gms.internal.measurement.l3;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.screens.storyline.LockableScrollHorizontalScrollView;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;
import com.pelnodor.luma.ui.screens.storyline.touch.StoryLineVerticalScrollView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobKt;

public final class TimelineScroller implements CoroutineScope {

    public final StorylineFragment fragment;

    public final StoryLineVerticalScrollView verticalScroll;

    public final LockableScrollHorizontalScrollView horizontalScroll;

    public final StoryLineViewModel viewModel;

    // Cleared while a scroll step is pending, so only one step runs at a time
    public volatile boolean idle;

    /**
     * Background context returned by getCoroutineContext. It combines the IO dispatcher, its own
     * Job and handler kind 0.
     */
    public final CoroutineContext ioJob;

    /**
     * Main-thread context with a separate Job and handler kind 1, so its failures log the UI
     * message.
     */
    public final CoroutineContext uiJob;

    /**
     * Starts true and is checked by ScrollRightIfBehindCoroutine before each rightward step.
     */
    public boolean enabled;

    /**
     * Must return a Boolean. The step coroutines call it after each step to decide whether to
     * request another.
     */
    public final Function0 shouldContinue;

    /**
     * Must return a Number, read as a position in seconds and compared with the view model's
     * duration.
     */
    public final Function0 currentPosition;

    public final ScrollCallbacks listener;

    /**
     * Pixel distance of every scroll step in all four directions.
     */
    public final int scrollStep;

    public TimelineScroller(StorylineFragment storylineFragment, StoryLineVerticalScrollView verticalScrollView,
            LockableScrollHorizontalScrollView horizontalScrollView, StoryLineViewModel viewModel, Function0 shouldContinue, Function0 currentPosition, ScrollCallbacks listener) {
        fragment = storylineFragment;
        this.verticalScroll = verticalScrollView;
        this.horizontalScroll = horizontalScrollView;
        this.viewModel = viewModel;
        this.enabled = true;
        this.shouldContinue = shouldContinue;
        this.currentPosition = currentPosition;
        this.listener = listener;
        // Each context gets its own Job, so cancelling one does not cancel the other.
        this.ioJob = ListFactory.createContext(Dispatchers.getIO(), JobKt.Job(null))
                .plus(new ScrollExceptionHandler(this, 0));
        this.uiJob = ListFactory.createContext(MainDispatcherLoader.dispatcher, JobKt.Job(null))
                .plus(new ScrollExceptionHandler(this, 1));
        // Starts idle so the first scroll request can launch a step.
        this.idle = true;
        // getDimensionPixelSize gives the resource dimension as a whole number of pixels for the
        // current screen density.
        scrollStep = verticalScrollView.getContext().getResources().getDimensionPixelSize(R.dimen.lasso_scroll_position_by);
    }

    /**
     * Each of the four scroll methods follows the same order: notify the listener, check idle,
     * clear it, then launch. Only the coroutine class handed to l3.R0 differs.
     */
    public final void scrollUp() {
        ScrollCallbacks scrollCallbacks = this.listener;
        if (scrollCallbacks != null) {
            scrollCallbacks.onScrollUp();
        }

        // A step is already pending, so this request is dropped after the listener has been told
        // of it.
        if (!this.idle) {
            return;
        }
        // Cleared before launching, so a second request arriving before the step runs sees the
        // scroller busy.
        this.idle = false;
        // Passes this scroller as the scope, which makes ioJob the context the new coroutine runs
        // in.
        l3.R0(this, null, null, new StorylineScrollCheckCoroutine(this, null), 3);
    }

    public final void scrollDown() {
        ScrollCallbacks scrollCallbacks = this.listener;
        if (scrollCallbacks != null) {
            scrollCallbacks.onScrollDown();
        }

        if (!this.idle) {
            return;
        }
        this.idle = false;
        l3.R0(this, null, null, new StorylineScrollDelayCoroutine(this, null), 3);
    }

    public final void scrollLeft() {
        ScrollCallbacks scrollCallbacks = this.listener;
        if (scrollCallbacks != null) {
            scrollCallbacks.onScrollLeft();
        }

        if (!this.idle) {
            return;
        }
        this.idle = false;
        l3.R0(this, null, null, new StorylineLayoutDelayCoroutine(this, null), 3);
    }

    public final void scrollRight() {
        ScrollCallbacks scrollCallbacks = this.listener;
        if (scrollCallbacks != null) {
            scrollCallbacks.onScrollRight();
        }

        if (!this.idle) {
            return;
        }
        this.idle = false;
        l3.R0(this, null, null, new StorylineDispatchDelayCoroutine(this, null), 3);
    }

    /**
     * Returning ioJob here is what ties launches on this scope to the IO dispatcher and handler
     * kind 0.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        return this.ioJob;
    }
}
