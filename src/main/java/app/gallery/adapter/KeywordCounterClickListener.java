/*
 * Click listener for a KeywordCounterView that calls its onClearCountClicked callback only while
 * the count is above zero. Both kind values, 0 and any other, run identical steps, so the kind
 * chosen at construction does not change what a click does.
 */
package app.gallery.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.gallery.custom.KeywordCounterView;

public final class KeywordCounterClickListener implements View.OnClickListener {

    public final int kind; // 0..1
    public final KeywordCounterView counterView;

    public KeywordCounterClickListener(KeywordCounterView keywordCounterView, int i) {
        this.kind = i;
        this.counterView = keywordCounterView;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.kind;
        KeywordCounterView keywordCounterView = this.counterView;
        switch (i) {
            case 0: {
                // touches KeywordCounterView's static state
                int initialCount = KeywordCounterView.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(keywordCounterView, "this$0");
                // A count of 0 or below makes the click do nothing; for example, with getCount()
                // at 0, the callback is not invoked.
                if (keywordCounterView.getCount() > 0) {
                    keywordCounterView.getOnClearCountClicked().invoke();
                }
                return;
            }
            default: {
                // touches KeywordCounterView's static state
                int initialCount = KeywordCounterView.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(keywordCounterView, "this$0");
                if (keywordCounterView.getCount() > 0) {
                    keywordCounterView.getOnClearCountClicked().invoke();
                }
                return;
            }
        }
    }
}
