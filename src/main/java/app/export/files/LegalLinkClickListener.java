/*
 * Opens one of two fixed web pages through `LinksKt.openUrl` using the stored context. `linkId` 0
 * opens the terms-of-use page; any other value opens the privacy-policy page.
 */
package app.export.files;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import app.utils.LinksKt;

public final class LegalLinkClickListener implements View.OnClickListener {
    public final int linkId;
    public final Context context;

    /**
     * The `FragmentActivity` is kept as a plain `Context`; only `openUrl` uses it.
     */
    public LegalLinkClickListener(FragmentActivity context, int linkId) {
        this.linkId = linkId;
        this.context = context;
    }

    @Override
    public final void onClick(View it) {
        Context context = this.context;
        switch (linkId) {
            case 0:

                Intrinsics.checkNotNullParameter(context, "$this_getValsaraPaymentDialog");
                LinksKt.openUrl(context, "https://company.example/sb-terms-of-use/");
                return;

            // Any nonzero `linkId` lands here.
            default:
                Intrinsics.checkNotNullParameter(context, "$this_getValsaraPaymentDialog");
                LinksKt.openUrl(context, "https://company.example/us/privacy-policy/");
                return;

        }
    }
}
