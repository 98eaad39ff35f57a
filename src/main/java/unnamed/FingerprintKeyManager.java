/*
 * Checks for a fingerprint reader and enrolled fingerprints, and creates the sign-in key in the
 * Android key store. Callers share the single instance. createKey does nothing unless the
 * fingerprint preference is on and the key is still absent, so calling it again leaves the key as
 * it is.
 */
package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/** The key that biometric sign-in signs with, kept in the Android key store. */
public final class FingerprintKeyManager {
    private static final String KEY_NAME = "biometric_login_key";
    private static final FingerprintKeyManager INSTANCE = new FingerprintKeyManager();

    public static FingerprintKeyManager getInstance() {
        return INSTANCE;
    }

    /** Whether the device has a fingerprint reader. */
    public boolean isHardwareDetected(Context context) {
        // The system may hand back no FingerprintManager, which counts as no reader.
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        return manager != null && manager.isHardwareDetected();
    }

    /** Whether the user enrolled a fingerprint on the device. */
    public boolean hasEnrolledFingerprints(Context context) {
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        return manager != null && manager.hasEnrolledFingerprints();
    }

    /** Makes the key once, for members who use biometric sign-in. */
    public void createKey(Context context) throws Exception {
        if (!AppPreferences.isUseFingerPrint()) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android key store must be loaded, with no parameters, before its aliases can be
        // queried.
        keyStore.load(null);
        // An existing key is kept, so repeated calls never replace it.
        if (keyStore.containsAlias(KEY_NAME)) {
            return;
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // Makes an AES key for CBC with PKCS7 padding that both encrypts and decrypts. Because
        // user authentication is required, a cipher using it works only after the user has
        // authenticated. Failures of the key store or generator propagate to the caller.
        generator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build());
        generator.generateKey();
    }
}
