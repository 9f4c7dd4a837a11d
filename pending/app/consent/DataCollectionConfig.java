/*
 * Decides once, in the constructor, whether data collection is enabled, and exposes the answer as
 * an immutable field. A value stored in a preferences file named after the persistence key wins.
 * Failing that, a manifest meta-data entry with the same key is used. Failing both, the flag stays
 * true.
 */
package app.consent;

import compat.CropListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import common.ResourceHolder;

public final class DataCollectionConfig {
   public final boolean dataCollectionEnabled;

   public DataCollectionConfig(Context context, String persistenceKey) {
      // the value is read but not used
      Object lock = ResourceHolder.lock;
      Context storageContext = CropListener.toStorageContext(context);
      // Mode 0 is MODE_PRIVATE. Because the key is appended to the file name, each persistence key
      // gets its own file, and one key never sees another's stored flag.
      SharedPreferences prefs = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
      boolean enabled = true;
      if(prefs.contains("firebase_data_collection_default_enabled")) {
         enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
      } else {
         try {
            PackageManager packageManager = storageContext.getPackageManager();
            if(packageManager != null) {
               // Flag 128 is PackageManager.GET_META_DATA; without it, metaData is not filled in
               // and the manifest value would be skipped.
               ApplicationInfo appInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
               if(appInfo != null) {
                  BaseBundle metaData = appInfo.metaData;
                  if(metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                     enabled = appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                  }
               }
            }
         } catch (PackageManager.NameNotFoundException e) {
            // keep the default when the package cannot be found
         }
      }

      this.dataCollectionEnabled = enabled;
   }
}
