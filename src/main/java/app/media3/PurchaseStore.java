/*
 * Opens a private SharedPreferences file and holds the key name for a purchase flag; nothing here
 * reads or writes that flag.
 */
package app.media3;

import android.content.Context;
import android.content.SharedPreferences;

public final class PurchaseStore {

    public final SharedPreferences preferences;

    public final String purchaseKey;

    public PurchaseStore(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("GalaxyStore", Context.MODE_PRIVATE);
        this.preferences = prefs;
        this.purchaseKey = "isUserPurchased";
    }
}
