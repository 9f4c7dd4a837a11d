/*
 * Handles clicks on the help links in the help and settings window. The mode fixed at construction
 * picks the action: close the popup or open one external page. Each link resolves the activity
 * from the window's context and does nothing when none is found.
 */
package app.settings2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import app.utils.LinksKt;

public final class HelpLinkClickListener implements View.OnClickListener {
    /**
     * 0 dismisses the popup, 1 to 3 and the default open fixed addresses, and 4 opens the store
     * listing address for this app.
     */
    public final int mode;
    public final HelpAndSettingsWindow fragment;

    public HelpLinkClickListener(HelpAndSettingsWindow helpAndSettingsWindow, int i) {
        this.mode = i;
        this.fragment = helpAndSettingsWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        HelpAndSettingsWindow helpAndSettingsWindow = this.fragment;
        switch (i) {
            case 0:
                // Mode 0 only dismisses popupWindow and needs no activity, so it works even when
                // findActivity would return null.
                Intrinsics.checkNotNullParameter(helpAndSettingsWindow, "this$0");
                helpAndSettingsWindow.popupWindow.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(helpAndSettingsWindow, "this$0");
                Context context = helpAndSettingsWindow.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // openUrl needs an activity. If the context has none, the click is ignored rather
                // than failing.
                AppCompatActivity findActivity = HelpAndSettingsWindow.findActivity(context);
                if (findActivity != null) {
                    LinksKt.openUrl(findActivity, "https://vendor.example/tutorials");
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(helpAndSettingsWindow, "this$0");
                Context context2 = helpAndSettingsWindow.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                AppCompatActivity findActivity2 = HelpAndSettingsWindow.findActivity(context2);
                if (findActivity2 != null) {
                    LinksKt.openUrl(findActivity2, "https://docs.vendor.example/articles/#!reference-guide-for-android-publication/using-this-guide/");
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(helpAndSettingsWindow, "this$0");
                Context context3 = helpAndSettingsWindow.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                AppCompatActivity findActivity3 = HelpAndSettingsWindow.findActivity(context3);
                if (findActivity3 != null) {
                    LinksKt.openUrl(findActivity3, "https://support.vendor.example/");
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(helpAndSettingsWindow, "this$0");
                Context context4 = helpAndSettingsWindow.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "context");
                Context findActivity4 = HelpAndSettingsWindow.findActivity(context4);
                if (findActivity4 != null) {
                    // The store address is not fixed here. It is built at click time from the
                    // activity's package name, so each build variant links to its own listing.
                    LinksKt.openUrl(findActivity4, "https://play.google.com/store/apps/details?id=" + findActivity4.getPackageName());
                    return;
                }
                return;
            // Every mode other than 0 to 4 opens the feedback form address, so an unknown mode
            // still opens a page.
            default:
                Intrinsics.checkNotNullParameter(helpAndSettingsWindow, "this$0");
                Context context5 = helpAndSettingsWindow.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "context");
                AppCompatActivity findActivity5 = HelpAndSettingsWindow.findActivity(context5);
                if (findActivity5 != null) {
                    LinksKt.openUrl(findActivity5, "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link");
                    return;
                }
                return;
        }
    }
}
