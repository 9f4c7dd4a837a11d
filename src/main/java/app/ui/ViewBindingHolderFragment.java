package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a screen's view binding in a plain field: the screens' Java helpers read
 * {@code fragment.binding} directly (and check it for null), and the Kotlin screens read it as a
 * platform type without unwrapping.
 */
public abstract class ViewBindingHolderFragment<B extends ViewBinding> extends Fragment
{
    /** Set in onCreateView and cleared in onDestroyView, so it is null while no view exists. */
    public B binding;
}
