/*
 * On API 33 and later, restores the app's per-app locales from a stored tag string the first time
 * the AppCompat locales metadata service component is found not enabled, then enables that
 * component so the restore does not repeat. The current app locales are read through the locale
 * system service of the first live context held in ImportSourceContinuation.activeDelegates. Only
 * when that list is empty are the stored tags applied. On every SDK level, run ends by setting
 * ImportSourceContinuation.localesStored to true, so callers can treat that flag as "this pass
 * finished".
 */
package app.media.handler;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import locales.AppLocaleList;
import locales.LocaleListWrapper;
import locales.VersionChecks;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class AppLocalesUpdater implements Runnable {

    public final Context context;

    public AppLocalesUpdater(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        int i = Build.VERSION.SDK_INT;
        if (i >= 33) {
            final Context context = this.context;
            final ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED, so the work below runs only
            // while the component is still in its default or disabled state.
            if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                AppLocaleList appLocales;
                found: {
                    // The labelled block yields appLocales from one of two sources; break found
                    // skips the EMPTY fallback once a real list has been read.
                    if (VersionChecks.isAtLeast33()) {
                        final Iterator iterator = ImportSourceContinuation.activeDelegates.iterator();
                        while (true) {
                            final Object systemService;
                            if (iterator.hasNext()) {
                                // Entries are weak references: cleared ones and delegates without
                                // a context are skipped, and the first usable context supplies the
                                // locale service.
                                final ImportSourceContinuation delegate = (ImportSourceContinuation) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                final Context delegateContext = ((ContextDelegate) delegate).context;
                                if (delegateContext == null) {
                                    continue;
                                }
                                systemService = delegateContext.getSystemService("locale");
                            } else {
                                // An exhausted iterator leaves systemService null, which breaks
                                // out and falls to AppLocaleList.EMPTY.
                                systemService = null;
                            }
                            if (systemService != null) {
                                final LocaleList localeList = ImportSourceComparator.getApplicationLocales(systemService);
                                appLocales = new AppLocaleList(new LocaleListWrapper(localeList));
                                break found;
                            }
                            break;
                        }
                        appLocales = AppLocaleList.EMPTY;
                    } else {
                        // On this path the locales come from the static requestedLocales field,
                        // with null treated as an empty list.
                        appLocales = ImportSourceContinuation.requestedLocales;
                        if (appLocales == null) {
                            appLocales = AppLocaleList.EMPTY;
                        }
                    }
                }
                // Stored tags are only applied when no app locales are currently set, so a list
                // the system already holds is never overwritten.
                if (((LocaleListWrapper) appLocales.impl).localeList.isEmpty()) {
                    final String storedTags = com.bumptech.glide.c_2.Q(context);
                    final Object systemService2 = context.getSystemService("locale");
                    // Without a locale service the tags are not applied, but the component is
                    // still enabled below.
                    if (systemService2 != null) {
                        ImportSourceComparator.setApplicationLocales(systemService2, GalleryMediaFactory.fromTags(storedTags));
                    }
                }
                // Flags value 1 is PackageManager.DONT_KILL_APP, so enabling the component does
                // not restart the process.
                context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
            }
        }
        // Set outside the SDK check, so devices below API 33 also mark the step as done.
        ImportSourceContinuation.localesStored = true;
    }
}
