/*
 * A javax.inject Provider that builds one of four services from a module object and a second
 * provider, chosen by kind. Kind 0 turns on Firebase Analytics and Crashlytics and wraps them with
 * a ResourceManager in an AnalyticsTracker. Kind 1 opens a disk bitmap cache under the app cache
 * directory, and kind 2 returns a Retrofit builder over an OkHttpClient. Any other kind makes
 * encrypted SharedPreferences keyed by an Android Keystore AES key. factory.get() must yield the
 * type the chosen branch casts it to, or get() fails with a ClassCastException.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.data.cache.disk.DiskBitmapCache;

import java.io.File;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import api.ApiModule;
import app.media3.AnalyticsTracker;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import javax.inject.Provider;
import analytics.AnalyticsModule;
import app.cache.AudioTrackItemMapper;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import result.ResourceManager;
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme;
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;
import util.FloatHashUtil;

public final class ServiceProvider implements Provider {
    public final Object source;
    /**
     * Supplies the branch's input: a Context, ResourceManager or OkHttpClient.Builder depending on
     * kind.
     */
    public final Provider factory;
    public final int kind;

    public ServiceProvider(Object source, Provider factory, int kind) {
        this.kind = kind;
        this.source = source;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        try {
            int kind = this.kind;
            Object source = this.source;
            switch (kind) {
                // The default label sits first in the switch but still only matches kinds other
                // than 0, 1 and 2.
                default:
                    AnalyticsModule module = (AnalyticsModule) source;
                    // The dependency is fetched before the module null check done by getClass().
                    Context context = (Context) factory.get();
                    module.getClass();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The checks below require a 256-bit key, GCM block mode, NoPadding and
                    // encrypt-plus-decrypt purposes; any mismatch ends get() with an
                    // IllegalArgumentException.
                    KeyGenParameterSpec build = MasterKeys.AES256_GCM_SPEC;
                    if (build.getKeySize() != 256) {
                        throw new IllegalArgumentException(("invalid key size, want 256 bits got " + build.getKeySize() + " bits"));
                    } else if (!Arrays.equals(build.getBlockModes(), new String[]{"GCM"})) {
                        throw new IllegalArgumentException(("invalid block mode, want GCM got " + Arrays.toString(build.getBlockModes())));
                    } else if (build.getPurposes() != 3) {
                        throw new IllegalArgumentException(("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + build.getPurposes()));
                    } else if (!Arrays.equals(build.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                        throw new IllegalArgumentException(("invalid padding mode, want NoPadding got " + Arrays.toString(build.getEncryptionPaddings())));
                    }
                    // A key that needs user authentication is accepted only with a validity window
                    // of at least one second.
                    if (build.isUserAuthenticationRequired() && build.getUserAuthenticationValidityDurationSeconds() < 1) {
                        throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                    } else {
                        String alias = build.getKeystoreAlias();
                        KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
                        // load(null) must run before the AndroidKeyStore can be queried; it reads
                        // no file.
                        keystore.load(null);
                        // The key is generated only on first use, so later calls reuse the same
                        // alias and can still decrypt stored values.
                        if (!keystore.containsAlias(alias)) {
                            KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                            generator.init(build);
                            generator.generateKey();
                        }
                        final PrefValueEncryptionScheme aeadTemplateGCM = PrefValueEncryptionScheme.AES256_GCM;
                        // Preference names are encrypted deterministically with AES-SIV so a name
                        // can be looked up again; values use randomized AES-GCM.
                        final PrefKeyEncryptionScheme deterministicAeadTemplateSIV = PrefKeyEncryptionScheme.AES256_SIV;
                        // The file name fixes where the encrypted tokens live.
                        SharedPreferences encryptedPreferences = EncryptedSharedPreferences.create("third_party_tokens_prefs", build.getKeystoreAlias(), context, deterministicAeadTemplateSIV, aeadTemplateGCM);
                        return encryptedPreferences;
                    }
                case 0:
                    ApiModule apiModule = (ApiModule) source;
                    ResourceManager resourceManager = (ResourceManager) factory.get();
                    apiModule.getClass();
                    Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
                    // Lazily creates the shared analytics instance.
                    if (AnalyticsKt.getANALYTICS() == null) {
                        // The second null check inside the lock keeps two threads that both saw
                        // null from creating two instances.
                        synchronized (AnalyticsKt.getLOCK()) {
                            if (AnalyticsKt.getANALYTICS() == null) {
                                FirebaseApp app = FirebaseApp.getInstance();
                                AnalyticsKt.setANALYTICS(FirebaseAnalytics.getInstance(app.getApplicationContext()));
                            }
                        }
                    }
                    FirebaseAnalytics analytics = AnalyticsKt.getANALYTICS();
                    Intrinsics.checkNotNull(analytics);
                    Boolean valueOf = Boolean.TRUE;
                    FirebaseAnalytics measurement = analytics;
                    // Collection is enabled on each get() call, not only when the instance is
                    // first created.
                    measurement.setAnalyticsCollectionEnabled(valueOf);
                    FirebaseCrashlytics component = FirebaseCrashlytics.getInstance();
                    // A null Crashlytics component ends get() here, after analytics collection has
                    // already been enabled.
                    if (component == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    // Collection is switched on for crash reports too.
                    component.setCrashlyticsCollectionEnabled(valueOf);
                    return new AnalyticsTracker(analytics, component, resourceManager);
                case 1:
                    AudioTrackItemMapper cacheModule = (AudioTrackItemMapper) source;
                    Context context2 = (Context) factory.get();
                    cacheModule.getClass();
                    Intrinsics.checkNotNullParameter(context2, "context");
                    // Because it sits under getCacheDir(), the system may remove the bitmaps when
                    // storage runs low.
                    String s = FloatHashUtil.join(context2.getCacheDir().getAbsolutePath(), File.separator, "bitmap_disk_cache");
                    File file = new File(s);
                    // The size limit of 209715200 bytes is 200 × 1024 × 1024, i.e. 200 MiB.
                    return DiskBitmapCache.Companion.openCache(file, 209715200L);
                case 2:
                    apiModule = (ApiModule) source;
                    // The injected builder is built here, so each get() yields a new OkHttpClient.
                    OkHttpClient.Builder httpClientBuilder = (OkHttpClient.Builder) factory.get();
                    apiModule.getClass();
                    Intrinsics.checkNotNullParameter(httpClientBuilder, "clientBuilder");
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    retrofitBuilder.client(httpClientBuilder.build());
                    // Returned as a builder rather than a Retrofit instance, carrying only the
                    // client.
                    return retrofitBuilder;
            }
        } catch (Throwable thrown) {
            // Keystore and crypto exceptions, checked ones included, surface from get() as thrown,
            // as do the IllegalArgumentExceptions above.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Throws the original object; the cast to T is erased, so no ClassCastException can arise
        // here.
        throw (T) thrown;
    }
}
