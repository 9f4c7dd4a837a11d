package app.fragment.delegate;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The observer a FragmentDialogDelegate puts on each view lifecycle of its fragment (CallbackAdapter kind 5;
 * the decompiled name is PopupWindowDelegate's inlined createLifecycleObserver): when the view is destroyed, the
 * delegate's window is cleaned up and dropped, as when the window itself closes (DispatchLambda kind 10), so a
 * new view gets a new window.
 */
public final class DialogDelegateLifecycleObserver implements DefaultLifecycleObserver {
    public final FragmentDialogDelegate delegate;

    public DialogDelegateLifecycleObserver(FragmentDialogDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (delegate.value != null) {
            delegate.cleanup.invoke();
            delegate.value = null;
        }
    }
}
