package signin;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.bytebot.LicenseStorageProvider;

public final class LicenseStorage implements LicenseStorageProvider {
   public final SharedPreferences prefs;

   public LicenseStorage(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Mode 0 is Context.MODE_PRIVATE.
      SharedPreferences sharedPreferences = context.getSharedPreferences("GalaxyStore", 0);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026e\", Context.MODE_PRIVATE)");
      this.prefs = sharedPreferences;
   }

   public final void resetFlags() {
      SharedPreferences preferences = this.prefs;
      SharedPreferences.Editor editor = preferences.edit();
      editor.putBoolean("kHL", false);
      editor.putInt("kNoFA", 0);
      // apply updates memory at once and writes to disk in the background, and both values go in
      // one edit.
      editor.apply();
   }

   @Override
   public final SharedPreferences getPreferences() {
      return this.prefs;
   }

   // "kHL": a licence was confirmed by the server.
   @Override
   public final boolean isHaveLicence() {
      return this.prefs.getBoolean("kHL", false);
   }

   // "kAN": the account the licence was confirmed for.
   @Override
   public final String getAccountId() {
      return this.prefs.getString("kAN", null);
   }

   // "kNoFA": starts let through on the stored licence without reaching the server.
   @Override
   public final int getNoFactAppearance() {
      return this.prefs.getInt("kNoFA", 0);
   }

   // "kLT": when the server last confirmed the licence.
   @Override
   public final long getLastDateTimeLicence() {
      return this.prefs.getLong("kLT", 0L);
   }

   @Override
   public final void clear() {
      this.prefs.edit().clear().apply();
   }
}
