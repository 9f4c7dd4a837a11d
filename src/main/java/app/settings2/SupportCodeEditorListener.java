/*
 * Editor-action handler for the support-code field in a dialog of the help and settings window. On
 * the done action, it checks the typed code, records the result in the shared settings ViewState,
 * and then reads that state back. On success it hides the input view, closes the dialog and the
 * popup, and passes the code to the upload callback; otherwise it shows the input view.
 */
package app.settings2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import app.settings2.store.AppStore;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


public final class SupportCodeEditorListener implements TextView.OnEditorActionListener {
    /**
     * This view is made visible when the code is rejected and invisible once the code is accepted.
     */
    public final View codeInputView;
    public final AlertDialog dialog;
    public final HelpAndSettingsWindow fragment;

    public SupportCodeEditorListener(View view, AlertDialog alertDialog, HelpAndSettingsWindow helpAndSettingsWindow) {
        this.codeInputView = view;
        this.dialog = alertDialog;
        this.fragment = helpAndSettingsWindow;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
        HelpAndSettingsWindow helpAndSettingsWindow = this.fragment;
        Intrinsics.checkNotNullParameter(helpAndSettingsWindow, "this$0");
        // 6 is the IME "done" action
        if (i == 6) {
            String supportCode = textView.getText().toString();
            SettingsViewModel sharedViewModel = HelpAndSettingsWindow.sharedViewModel;
            SettingsViewModel settingsViewModel = AppStore.get();
            Intrinsics.checkNotNullParameter(supportCode, "supportCode");
            // A valid code is "HS" (any case) followed by a number above 5000
            boolean isValid = false;
            // Codes shorter than three characters are rejected without parsing, since at least one
            // digit must follow the prefix.
            if (supportCode.length() >= 3) {
                String prefix = supportCode.substring(0, 2);
                Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                // The prefix is upper-cased with the default locale, so "hs", "Hs" and "HS" all
                // match.
                String upperPrefix = prefix.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperPrefix, "this as java.lang.String).toUpperCase(locale)");
                String digits = supportCode.substring(2);
                Intrinsics.checkNotNullExpressionValue(digits, "this as java.lang.String).substring(startIndex)");
                // toIntOrNull returns null both for non-numeric text and for values beyond the Int
                // range, and both fail the check; "HS5000" fails because the number must exceed
                // 5000, while "hs5001" passes.
                Integer number = StringsKt.toIntOrNull(digits);
                if (Intrinsics.areEqual(upperPrefix, "HS") && number != null && number.intValue() > 5000) {
                    isValid = true;
                }
            }
            if (isValid) {
                // The valid and invalid copy calls differ only in one boolean argument (true here,
                // false below) and in the final number (117 here, 119 below).
                settingsViewModel.setState(ViewState.copy$default((ViewState) settingsViewModel.getState(), false, false, false, null, null, null, 0, null, null, null, null, null, null, false, false, null, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, false, 0, null, null, null, null, false, false, false, null, null, null, null, false, false, null, false, null, false, false, false, null, null, null, null, null, false, null, false, false, false, false, null, true, null, null, false, -1, -1, 117));
            } else {
                settingsViewModel.setState(ViewState.copy$default((ViewState) settingsViewModel.getState(), false, false, false, null, null, null, 0, null, null, null, null, null, null, false, false, null, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, null, null, false, 0, null, null, null, null, false, false, false, null, null, null, null, false, false, null, false, null, false, false, false, null, null, null, null, null, false, null, false, false, false, false, null, false, null, null, false, -1, -1, 119));
            }
            // The outcome is read back from the store's isSupportCodeValid, not from the local
            // isValid.
            if (((ViewState) AppStore.get().getState()).isSupportCodeValid) {
                this.codeInputView.setVisibility(View.INVISIBLE);
                this.dialog.dismiss();
                // The input dialog is dismissed before the upload callback receives the code, and
                // the window popup is closed after the callback.
                helpAndSettingsWindow.onStartUploadProject.invoke(supportCode);
                helpAndSettingsWindow.popupWindow.dismiss();
            } else {
                this.codeInputView.setVisibility(View.VISIBLE);
            }
        }
        // Returning true for every action, done or not, consumes the event, so the default editor
        // handling never runs.
        return true;
    }
}
