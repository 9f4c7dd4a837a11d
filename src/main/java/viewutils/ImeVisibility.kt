package viewutils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Tells [listener] whether the soft keyboard (IME) is shown each time [view] receives window
 * insets; the insets are passed on unchanged.
 */
fun observeImeVisibility(view: View, listener: (Boolean) -> Any?) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
        listener(insets.isVisible(WindowInsetsCompat.Type.ime()))
        insets
    }
}
