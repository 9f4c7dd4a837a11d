/*
 * Provides a test-only JCA provider named "AndroidKeyStore" that registers two services, a
 * KeyStore and an AES KeyGenerator. Both services work on one map of alias to AES key owned by the
 * provider instance. The generator must first be set up with a KeyGenParameterSpec and then
 * generate a key, which it stores under the spec's alias. A KeyStore obtained from the same
 * provider then finds that key, lists it and can delete it. install replaces any earlier instance,
 * so each install starts with an empty map.
 */
package com.pelnodor.luma.security;

import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Test-only JCA provider named "AndroidKeyStore" (Robolectric has none): an in-memory key store of AES secret keys
 * and the AES key generator that puts a new key under the alias of the KeyGenParameterSpec it is given, as the
 * platform's keystore does for security-crypto's master key and Tink's keyset wrapping. Keys stay in memory
 * for the life of the installed provider.
 */
public final class TestAndroidKeyStore extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /**
     * Shared by every generator and key store this instance creates, which is how a generated key
     * becomes visible to a later KeyStore lookup. ConcurrentHashMap rejects null keys and values,
     * so a null alias fails here.
     */
    private final Map<String, SecretKey> keys = new ConcurrentHashMap<>();

    private TestAndroidKeyStore() {
        super(NAME, "1.0", "test-only in-memory AndroidKeyStore");
        // Overriding newInstance hands each instance the shared map, which construction from the
        // class name alone could not pass in.
        putService(new Service(this, "KeyStore", NAME, KeyStoreImpl.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new KeyStoreImpl(keys);
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", KeyGeneratorImpl.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new KeyGeneratorImpl(keys);
            }
        });
    }

    /** Installs a fresh provider (any earlier one, from another test's class loader, is replaced). */
    public static void install() {
        // Security.addProvider does nothing when a provider of the same name is already installed,
        // so the old one must be removed first.
        Security.removeProvider(NAME);
        Security.addProvider(new TestAndroidKeyStore());
    }

    public static void uninstall() {
        Security.removeProvider(NAME);
    }

    static final class KeyGeneratorImpl extends KeyGeneratorSpi {
        private final Map<String, SecretKey> keys;
        private String alias;
        /**
         * Used when the spec gives no positive size: 256 bits, which gives a 32-byte key.
         */
        private int keySize = 256;
        private SecureRandom random = new SecureRandom();

        KeyGeneratorImpl(Map<String, SecretKey> keys) {
            this.keys = keys;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            // Both size-only and random-only initialisation are refused, so the alias always comes
            // from a spec.
            throw new UnsupportedOperationException("AndroidKeyStore keys need a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof android.security.keystore.KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec expected");
            }
            android.security.keystore.KeyGenParameterSpec spec = (android.security.keystore.KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            // A spec that sets no size leaves the default. A spec of 128 gives 128 / 8 = 16 random
            // bytes in engineGenerateKey.
            if (spec.getKeySize() > 0) {
                keySize = spec.getKeySize();
            }
            // A null random keeps the generator's own SecureRandom.
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("AndroidKeyStore keys need a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[keySize / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // A second key generated under the same alias replaces the first. Generating before
            // engineInit leaves the alias null, which the map rejects.
            keys.put(alias, key);
            return key;
        }
    }

    static final class KeyStoreImpl extends KeyStoreSpi {
        private final Map<String, SecretKey> keys;

        KeyStoreImpl(Map<String, SecretKey> keys) {
            this.keys = keys;
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return keys.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // The date is the time of the query, not the time the key was stored.
            return keys.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Password and chain are ignored. A key that is not a SecretKey fails the cast.
            keys.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            keys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // Iterates the live key set of the shared map, so keys added during the iteration may
            // or may not appear.
            return Collections.enumeration(keys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(java.io.OutputStream stream, char[] password) {
        }

        /**
         * Loading has nothing to read, so KeyStore.load with a null stream succeeds and leaves the
         * shared map as it is.
         */
        @Override
        public void engineLoad(java.io.InputStream stream, char[] password) {
        }
    }
}
