/*
 * Opens an OAuth2 authorization page in a Custom Tabs browser. openCustomTab builds the request
 * URI from the params plus a fresh random state value. It fills a VIEW intent with Custom Tabs
 * extras and an Accept-Language header, then picks a browser package. The chosen package is cached
 * in the static PlayerEvent.packageName, so the package lookup runs only while that field is null.
 * The state, request code and target of the latest launch stay in public fields, and each call
 * overwrites them.
 */
package app.common;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.auth.l_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.OAuth2Params;
import com.pelnodor.luma.ui.main.MainActivity;

import tabs.PlayerEvent;

import androidx.core.app.BundleCompat;

import compat.ContextHelper;

import browser.LocaleTags;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CustomTabsLauncher {
   /**
    * Empty until the first launch; after that, the UUID sent as the state query parameter of the
    * most recent request.
    */
   public String state = "";
   public OAuthTarget target = OAuthTarget.Import;
   /**
    * -1 until openCustomTab stores the caller's request code.
    */
   public int requestCode = -1;

   /**
    * The activity is null-checked under the name "context". A null params or target throws before
    * any field changes.
    */
   public final void openCustomTab(MainActivity activity, int requestCode, OAuth2Params params, OAuthTarget target) {
      Intrinsics.checkNotNullParameter(activity, "context");
      Intrinsics.checkNotNullParameter(params, "params");
      Intrinsics.checkNotNullParameter(target, "target");
      // A new random UUID for each call, so each launch carries its own state value.
      String newState = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(newState, "randomUUID().toString()");
      this.state = newState;
      this.requestCode = requestCode;
      this.target = target;
      // Each request parameter is appended after any query the URL already has, and the state goes
      // last. Appending does not replace, so a params entry named "state" would sit beside this
      // one.
      Uri.Builder builder = Uri.parse(params.getRequestUrl()).buildUpon();
      Iterator iterator = params.getRequestParams().entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         builder.appendQueryParameter((String)entry.getKey(), (String)entry.getValue());
      }

      builder.appendQueryParameter("state", this.state);
      Uri uri = builder.build();
      Intent intent = new Intent("android.intent.action.VIEW");
      // The intent was just created with no extras, so this check is false and the session bundle
      // with a null binder is always added.
      boolean hasSession = intent.hasExtra("android.support.customtabs.extra.SESSION");
      String browserPackage = null;
      if(!hasSession) {
         Bundle sessionBundle = new Bundle();
         BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null);
         intent.putExtras(sessionBundle);
      }

      // Stays 1 while the default handler is treated as a specialized one
      int specializedHandlers = 1;
      // Enables instant apps and sets the share state to 0. The empty Bundle merged next adds
      // nothing.
      intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
      intent.putExtras(new Bundle());
      intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
      String language = LocaleTags.currentLanguageTag();
      // The header is set only when a language tag is available and no Accept-Language is present
      // yet. On this fresh intent the header bundle is always a new one.
      if(!TextUtils.isEmpty(language)) {
         Bundle headers;
         if(intent.hasExtra("com.android.browser.headers")) {
            headers = intent.getBundleExtra("com.android.browser.headers");
         } else {
            headers = new Bundle();
         }

         if(!headers.containsKey("Accept-Language")) {
            headers.putString("Accept-Language", language);
            intent.putExtra("com.android.browser.headers", headers);
         }
      }

      l_2 customTabsIntent = new l_2(2, intent, null);
      String requestUrl = params.getRequestUrl();
      // Throws if the params give a null request URL. This raw URL, not the built one with state,
      // is what the browser lookup resolves against.
      Intrinsics.checkNotNullParameter(requestUrl, "uri");
      String cachedPackage = PlayerEvent.packageName;
      // Resolve the Custom Tabs browser once and cache it
      if(cachedPackage == null) {
         PackageManager packageManager = activity.getPackageManager();
         Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(requestUrl));
         // API 33 and later use the ResolveInfoFlags overloads; older levels use the int-flag
         // forms of the same queries.
         int sdk = Build.VERSION.SDK_INT;
         ResolveInfo defaultInfo;
         if(sdk >= 33) {
            defaultInfo = packageManager.resolveActivity(viewIntent, PackageManager.ResolveInfoFlags.of(0L));
         } else {
            defaultInfo = packageManager.resolveActivity(viewIntent, 0);
         }

         String defaultPackage;
         if(defaultInfo != null) {
            defaultPackage = defaultInfo.activityInfo.packageName;
         } else {
            defaultPackage = null;
         }

         List<ResolveInfo> resolved;
         if(sdk >= 33) {
            resolved = packageManager.queryIntentActivities(viewIntent, PackageManager.ResolveInfoFlags.of(0L));
         } else {
            resolved = packageManager.queryIntentActivities(viewIntent, 0);
         }

         Intrinsics.checkNotNullExpressionValue(resolved, "if (Build.VERSION.SDK_IN\u2026ivityIntent, 0)\n        }");
         ArrayList packages = new ArrayList<>();
         // Keeps, in query order, the package of each activity that can view the URL when its
         // package also answers the CustomTabsService action.
         for(ResolveInfo info : resolved) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            if(Build.VERSION.SDK_INT >= 33) {
               if(packageManager.resolveService(serviceIntent, PackageManager.ResolveInfoFlags.of(0L)) != null) {
                  packages.add(info.activityInfo.packageName);
               }
               continue;
            }

            if(packageManager.resolveService(serviceIntent, 0) != null) {
               packages.add(info.activityInfo.packageName);
            }
         }

         // With no Custom Tabs capable package, browserPackage stays null and the null is cached,
         // so the next call searches again.
         if(!packages.isEmpty()) {
            if(!TextUtils.isEmpty(defaultPackage)) {
               // Leaves the block early, keeping specializedHandlers at 1, as soon as one handler
               // has a filter with both data authorities and data paths and an activityInfo.
               // Otherwise, or after a RuntimeException, control falls through and sets it to 0.
               specialized: {
                  try {
                     PackageManager handlerManager = activity.getPackageManager();
                     List<ResolveInfo> handlers;
                     if(Build.VERSION.SDK_INT >= 33) {
                        handlers = handlerManager.queryIntentActivities(viewIntent, PackageManager.ResolveInfoFlags.of(PackageManager.GET_RESOLVED_FILTER));
                     } else {
                        // 64 is the int value of GET_RESOLVED_FILTER, so each ResolveInfo carries
                        // the filter that is checked below.
                        handlers = handlerManager.queryIntentActivities(viewIntent, 64);
                     }

                     Intrinsics.checkNotNullExpressionValue(handlers, "if (Build.VERSION.SDK_IN\u2026          )\n            }");
                     if(handlers.size() != 0) {
                        for(ResolveInfo handler : handlers) {
                           IntentFilter filter = handler.filter;
                           if(filter == null || filter.countDataAuthorities() == 0
                                 || filter.countDataPaths() == 0 || handler.activityInfo == null) {
                              continue;
                           }
                           break specialized;
                        }
                     }
                  } catch (RuntimeException e) {
                     // The failure is only logged; control then falls through and counts as no
                     // specialized handler.
                     Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
                  }

                  specializedHandlers = 0;
               }

               // Example: the default browser "b" supports Custom Tabs and no handler has a
               // path-specific filter, so "b" is used. If some app claims the URL with an
               // authority and a path, or the default lacks Custom Tabs, the first listed package
               // is used.
               if(specializedHandlers == 0 && packages.contains(defaultPackage)) {
                  browserPackage = defaultPackage;
               } else {
                  browserPackage = (String)packages.get(0);
               }
            } else {
               // No default handler resolved, so the first Custom Tabs package is used.
               browserPackage = (String)packages.get(0);
            }
         }

         // Cached for the whole process, so later calls reuse this package even for other request
         // URLs.
         PlayerEvent.packageName = browserPackage;
         cachedPackage = browserPackage;
      }

      // Without a package, the system chooses the handler for the VIEW intent.
      if(cachedPackage != null) {
         ((Intent)customTabsIntent.w).setPackage(cachedPackage);
      }

      ((Intent)customTabsIntent.w).setData(uri);
      // The launch uses the built URI carrying the request params and state, set on the intent
      // just above.
      Intent launchIntent = (Intent)customTabsIntent.w;
      Bundle startOptions = (Bundle)customTabsIntent.x;
      Object lock = ContextHelper.lock;
      ContextCompat.startActivity(activity, launchIntent, startOptions);
   }
}
