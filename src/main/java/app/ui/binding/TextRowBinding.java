/*
 * Binds a LinearLayout row of three text views. The two constructors differ only in the variant
 * they record, and getRoot returns the same layout for both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView firstText, secondText, thirdText;
    public final int variant;

    public TextRowBinding(LinearLayout root, TextView firstText, TextView secondText, TextView thirdText) {
        this.variant = 0;
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    // The int argument is not used; it only selects this overload.
    public TextRowBinding(LinearLayout root, TextView firstText, TextView secondText, TextView thirdText, int variant) {
        this.variant = 1;
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final View getRoot() {
        // Both variants share the one root field, so the switch gives the same result for 0 and 1.
        switch(this.variant) {
            default: case 0: case 1: return this.root;
        }
    }
}
