package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.internal.r_2;
import com.pelnodor.luma.data.cache.disk.DiskBitmapCache;

import java.io.File;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import com.google.crypto.tink.aead.AeadConfig;
import aead.VersionedKeyManager;
import api.ApiModule;
import app.media3.AnalyticsTracker;
import appcore.AppInstance;
import com.google.crypto.tink.KeysetHandle;
import common.TaskSource;
import consent.ConsentController;
import crash.CrashlyticsComponent;
import crypto.AeadCatalog;
import crypto.TinkVersions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import javax.inject.Provider;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import modules.AnalyticsModule;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.Registry;
import result.ResourceManager;
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme;
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;
import tracking.AnalyticsHolder;
import util.FloatHashUtil;

/**
 * Builds one of several module-provided objects chosen by kind; any kind other than 0, 1 or 2
 * builds the encrypted preferences.
 */
public final class ServiceProvider implements Provider {
    public final Object source;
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
            // Every branch runs inside one try so checked keystore and I/O exceptions are rethrown
            // unchanged rather than wrapped.
            int kind = this.kind;
            Object source = this.source;
            switch (kind) {
                default:
                    AnalyticsModule module = (AnalyticsModule) source;
                    Context context = (Context) factory.get();
                    module.getClass();
                    r_2.m(context, "context");
                    // The spec is checked before any key is created, so a bad spec fails here and
                    // never leaves a wrongly shaped key under its alias.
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
                    // A key that needs user authentication must stay usable for at least one
                    // second after unlocking; per-use authentication is rejected.
                    if (build.isUserAuthenticationRequired() && build.getUserAuthenticationValidityDurationSeconds() < 1) {
                        throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                    } else {
                        String alias = build.getKeystoreAlias();
                        KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
                        keystore.load(null);
                        // The key is generated only on first use, so later launches reuse the
                        // stored key and can still read earlier keysets.
                        if (!keystore.containsAlias(alias)) {
                            KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                            generator.init(build);
                            generator.generateKey();
                        }
                        // The URI is derived from the same alias the key was created under, so the
                        // keysets below are wrapped by that key.
                        String masterKeyUri = "android-keystore://" + build.getKeystoreAlias();
                        final PrefValueEncryptionScheme aeadTemplateGCM = PrefValueEncryptionScheme.AES256_GCM;
                        final PrefKeyEncryptionScheme deterministicAeadTemplateSIV = PrefKeyEncryptionScheme.AES256_SIV;
                        // Reading the field makes sure its class is initialized before registration.
                        int version = TinkVersions.version;
                        // Key managers and the AEAD catalog must be registered before any keyset
                        // is read or a primitive obtained from it.
                        Registry.registerKeyManager(new VersionedKeyManager(9), true);
                        Registry.registerCatalog(new AeadCatalog());
                        AeadConfig.register();

                        // Preference names are encrypted deterministically with AES-SIV, so the
                        // same name always maps to the same stored key and lookups work.
                        AndroidKeysetManager.Builder keyBuilder = new AndroidKeysetManager.Builder();
                        keyBuilder.keyTemplate = deterministicAeadTemplateSIV.getKeyTemplate();
                        // The keyset is kept in its own shared-preferences file under this name;
                        // renaming it makes existing encrypted data unreadable.
                        keyBuilder.withSharedPref(context, "__androidx_security_crypto_encrypted_prefs_key_keyset__");
                        if (!masterKeyUri.startsWith("android-keystore://")) {
                            throw new IllegalArgumentException("key URI must start with android-keystore://");
                        }
                        keyBuilder.masterKeyUri = masterKeyUri;
                        AndroidKeysetManager keyManager;
                        // The master key is read before the keyset, because the stored keyset is
                        // decrypted with it.
                        synchronized (keyBuilder) {
                            if (keyBuilder.masterKeyUri != null) {
                                keyBuilder.masterAead = keyBuilder.readMasterKey();
                            }
                            keyBuilder.keysetManager = keyBuilder.readKeyset();
                            keyManager = new AndroidKeysetManager(keyBuilder);
                        }
                        KeysetHandle keysetHandle;
                        synchronized (keyManager) {
                            keysetHandle = keyManager.keysetManager.getKeysetHandle();
                        }

                        // Values use randomized AES-GCM with a separate keyset from names, so
                        // equal values do not produce equal ciphertext.
                        AndroidKeysetManager.Builder valueBuilder = new AndroidKeysetManager.Builder();
                        valueBuilder.keyTemplate = aeadTemplateGCM.getKeyTemplate();
                        valueBuilder.withSharedPref(context, "__androidx_security_crypto_encrypted_prefs_value_keyset__");
                        if (!masterKeyUri.startsWith("android-keystore://")) {
                            throw new IllegalArgumentException("key URI must start with android-keystore://");
                        }
                        valueBuilder.masterKeyUri = masterKeyUri;
                        AndroidKeysetManager valueManager;
                        synchronized (valueBuilder) {
                            if (valueBuilder.masterKeyUri != null) {
                                valueBuilder.masterAead = valueBuilder.readMasterKey();
                            }
                            valueBuilder.keysetManager = valueBuilder.readKeyset();
                            valueManager = new AndroidKeysetManager(valueBuilder);
                        }
                        KeysetHandle keysetHandle2;
                        synchronized (valueManager) {
                            keysetHandle2 = valueManager.keysetManager.getKeysetHandle();
                        }
                        final DeterministicAead prefKeyEncrypter = (DeterministicAead) keysetHandle.getPrimitive(DeterministicAead.class);
                        Aead prefValueEncrypter = (Aead) keysetHandle2.getPrimitive(Aead.class);
                        // Mode 0 is MODE_PRIVATE; the file name fixes where the encrypted tokens
                        // live.
                        SharedPreferences pref = context.getSharedPreferences("third_party_tokens_prefs", 0);
                        EncryptedSharedPreferences encryptedPreferences = new EncryptedSharedPreferences("third_party_tokens_prefs", build.getKeystoreAlias(), pref, prefValueEncrypter, prefKeyEncrypter);
                        return encryptedPreferences;
                    }
                case 0:
                    ApiModule apiModule = (ApiModule) source;
                    ResourceManager resourceManager = (ResourceManager) factory.get();
                    apiModule.getClass();
                    r_2.m(resourceManager, "resourceManager");
                    // Lazily creates the shared analytics instance.
                    if (AnalyticsHolder.instance == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                AppInstance app = AppInstance.getInstance();
                                app.checkNotDeleted();
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                            }
                        }
                    }
                    FirebaseAnalytics analytics = AnalyticsHolder.instance;
                    r_2.j(analytics);
                    Boolean valueOf = Boolean.TRUE;
                    FirebaseAnalytics measurement = analytics;
                    // Analytics collection is switched on before the tracker is returned.
                    measurement.setAnalyticsCollectionEnabled(valueOf);
                    AppInstance instance = AppInstance.getInstance();
                    instance.checkNotDeleted();
                    CrashlyticsComponent component = (CrashlyticsComponent) instance.components.get(CrashlyticsComponent.class);
                    // Crashlytics must be registered with the app instance; without it this branch
                    // fails instead of returning a tracker.
                    if (component == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    ConsentController consentController = component.core.consent;
                    synchronized (consentController) {
                        // Since the value is always TRUE here, the explicit flag is cleared, the
                        // cached flag set to true and the stored preference written as true.
                        if (valueOf != null) {
                            consentController.explicitEnabled = false;
                        }
                        if (valueOf != null) {
                            consentController.cachedEnabled = valueOf;
                        } else {
                            AppInstance firebaseApp = consentController.app;
                            firebaseApp.checkNotDeleted();
                            consentController.cachedEnabled = consentController.readManifestFlag(firebaseApp.context);
                        }
                        SharedPreferences.Editor editor = consentController.prefs.edit();
                        if (valueOf != null) {
                            editor.putBoolean("firebase_crashlytics_collection_enabled", true);
                        } else {
                            editor.remove("firebase_crashlytics_collection_enabled");
                        }
                        editor.apply();
                        // Waiters on completion are released when auto collection becomes enabled;
                        // if it is disabled while released, a fresh unfinished task is set so
                        // later callers wait again.
                        synchronized (consentController.lock) {
                            if (consentController.isAutoCollectionEnabled()) {
                                if (!consentController.waiting) {
                                    consentController.completion.trySetResult(null);
                                    consentController.waiting = true;
                                }
                            } else if (consentController.waiting) {
                                consentController.completion = new TaskSource();
                                consentController.waiting = false;
                            }
                        }
                    }
                    return new AnalyticsTracker(analytics, component, resourceManager);
                case 1:
                    AudioTrackItemMapper cacheModule = (AudioTrackItemMapper) source;
                    Context context2 = (Context) factory.get();
                    cacheModule.getClass();
                    r_2.m(context2, "context");
                    // Files go under the app cache directory, so the system may delete them when
                    // space is low.
                    String s = FloatHashUtil.join(context2.getCacheDir().getAbsolutePath(), File.separator, "bitmap_disk_cache");
                    File file = new File(s);
                    // 209715200 bytes is 200 MiB (200 × 1024 × 1024), the upper limit of the
                    // bitmap cache.
                    return DiskBitmapCache.Companion.openCache(file, 209715200L);
                case 2:
                    apiModule = (ApiModule) source;
                    OkHttpClient.Builder httpClientBuilder = (OkHttpClient.Builder) factory.get();
                    apiModule.getClass();
                    r_2.m(httpClientBuilder, "clientBuilder");
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    // Retrofit calls go through the OkHttp client built from the injected builder.
                    retrofitBuilder.client(httpClientBuilder.build());
                    return retrofitBuilder;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
