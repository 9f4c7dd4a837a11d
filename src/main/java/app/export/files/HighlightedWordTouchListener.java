/*
 * Highlights the word under a touch in a `TextView` whose words are separated by a fixed
 * delimiter. On `ACTION_DOWN` it finds the touched word in `text`, wraps that word in an HTML font
 * tag with the highlight colour, and sets the result as spannable text. On `ACTION_UP` it resets
 * the view to plain text. Both cases report the event, the word and the offset to the optional
 * listener. The method always returns `false`, so the touch is never consumed.
 */
package app.export.files;

import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import app.projectinfo.MediaEventHandler;
import colors.ColorPalette;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import kotlin.text.StringsKt;

public final class HighlightedWordTouchListener implements View.OnTouchListener {
    public final TextView textView;

    public final String text;

    public final int highlightColor;
    public final String wordDelimiter;

    public final Function3 wordListener;

    public HighlightedWordTouchListener(TextView textView, String text, int textColor, MediaEventHandler wordListener) {
        this.textView = textView;
        this.text = text;
        // Always the same one-character separator; `text` is expected to hold words joined by it.
        this.wordDelimiter = "◂";
        this.highlightColor = textColor;
        this.wordListener = wordListener;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        TextView this_setHighlightedWordsText = textView;
        Intrinsics.checkNotNullParameter(this_setHighlightedWordsText, "$this_setHighlightedWordsText");
        String $text = text;
        Intrinsics.checkNotNullParameter($text, "$text");
        int $highlightColor = highlightColor;
        String $wordDelimiter = wordDelimiter;
        Intrinsics.checkNotNullParameter($wordDelimiter, "$wordDelimiter");
        Function3 $wordListener = wordListener;
        // Moves, cancels and all other actions are passed through untouched.
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        // Character index in the view's layout closest to the touch point.
        int offset = this_setHighlightedWordsText.getOffsetForPosition(event.getX(), event.getY());
        if (offset > $text.length()) {
            return false;
        }

        String wordToHighlight = null;
        // Offsets from 0 through text.length() are scanned for a word.
        if (offset >= 0 && offset <= $text.length()) {
            Iterator iterator = StringsKt.split($text, new String[]{$wordDelimiter}, false, 0).iterator();
            int wordStart = 0;
            while (iterator.hasNext()) {
                String word = (String) iterator.next();
                // `wordEnd` is inclusive. For "ab◂cd", "ab" spans 0..1, then `wordStart` becomes
                // 1+1+1 = 3 and "cd" spans 3..4. Offset 2, on the delimiter, and offset 5, past
                // the end, match no word, so the touch is ignored. An empty word gets `wordEnd` =
                // `wordStart` − 1 and can never match.
                int wordEnd = (wordStart + word.length()) - 1;
                if (wordStart <= offset && offset <= wordEnd) {
                    wordToHighlight = word;
                    break;
                }
                wordStart = wordEnd + $wordDelimiter.length() + 1;
            }
        }

        if (wordToHighlight == null) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Selected new word
            CharSequence text = this_setHighlightedWordsText.getText();
            Intrinsics.checkNotNullExpressionValue(text, "this.text");
            // The search begins `wordToHighlight.length()` characters before the offset, at or
            // before the word's start, and searches the view's current text. For offset 4 in
            // "ab◂cd" it starts at 2 and finds "cd" at 3, giving `endIndexSelected` 4.
            int indexSelected = StringsKt.indexOf(text, wordToHighlight, offset - wordToHighlight.length(), false);
            int endIndexSelected = (wordToHighlight.length() + indexSelected) - 1;

            CharSequence text2 = this_setHighlightedWordsText.getText();
            Intrinsics.checkNotNullExpressionValue(text2, "this.text");
            String textBeforeSelectedWord = text2.subSequence(0, indexSelected).toString();

            // The colour is turned into a hex string for the font tag's color attribute.
            String hexColor = ColorPalette.toHex($highlightColor);

            CharSequence text3 = this_setHighlightedWordsText.getText();
            Intrinsics.checkNotNullExpressionValue(text3, "this.text");
            String textAfterSelectedWord = text3.subSequence(endIndexSelected + 1, text3.length()).toString();

            // Select the new word; unselect already selected word
            StringBuilder filteredText = g6_2.o(textBeforeSelectedWord, "<font color=", hexColor, ">", wordToHighlight);
            // Closes the font tag so only the selected word is coloured; the rest of the text
            // follows unchanged.
            filteredText.append("</font>");
            filteredText.append(textAfterSelectedWord);

            String finalText = filteredText.toString();

            // Flag 0 parses the HTML in legacy mode. `SPANNABLE` keeps the colour span editable on
            // the view.
            this_setHighlightedWordsText.setText(Html.fromHtml(finalText, 0), android.widget.TextView.BufferType.SPANNABLE);
            // The listener is optional; a null listener just skips the report.
            if ($wordListener != null) $wordListener.invoke(event, wordToHighlight, offset);

        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            // Drop the highlight markup and show plain text again
            String filteredToSpannable =  Html.fromHtml(this_setHighlightedWordsText.getText().toString(), 0).toString();
            // `toString` on the spanned text drops the colour span, so the plain words are shown
            // again.
            this_setHighlightedWordsText.setText(filteredToSpannable);

            if ($wordListener != null) $wordListener.invoke(event, wordToHighlight, offset);
        }

        // Returning `false` lets the view's own touch and click handling still receive the event.
        return false;
    }

}
