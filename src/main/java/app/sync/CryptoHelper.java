package app.sync;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored sync state with AES-GCM under a key derived from the secret and the
 * caller's key text; the result is Base64 of the IV and the cipher text. Null when it fails.
 */
final class CryptoHelper {
  private static final int IV_LENGTH = 12;

  private CryptoHelper() {
  }

  static String encrypt(String text, String secret, String keyText) {
    try {
      byte[] iv = new byte[IV_LENGTH];
      new SecureRandom().nextBytes(iv);
      byte[] sealed = cipher(Cipher.ENCRYPT_MODE, secret, keyText, iv)
          .doFinal(text.getBytes(StandardCharsets.UTF_8));
      byte[] out = new byte[IV_LENGTH + sealed.length];
      System.arraycopy(iv, 0, out, 0, IV_LENGTH);
      System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
      return Base64.encodeToString(out, Base64.NO_WRAP);
    } catch (GeneralSecurityException e) {
      return null;
    }
  }

  static String decrypt(String text, String secret, String keyText) {
    try {
      byte[] in = Base64.decode(text, Base64.NO_WRAP);
      byte[] iv = new byte[IV_LENGTH];
      System.arraycopy(in, 0, iv, 0, IV_LENGTH);
      byte[] plain = cipher(Cipher.DECRYPT_MODE, secret, keyText, iv)
          .doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
      return new String(plain, StandardCharsets.UTF_8);
    } catch (GeneralSecurityException | IllegalArgumentException | IndexOutOfBoundsException e) {
      return null;
    }
  }

  /**
   * Names a secret's store after the digest of the secret's digest: stores for different secrets stay apart, and the
   * name carries neither the secret nor the key that {@link #cipher} derives from it (the digest itself when the key
   * text is empty).
   */
  static String nameFor(String secret) {
    try {
      MessageDigest sha = MessageDigest.getInstance("SHA-256");
      return Base64.encodeToString(sha.digest(sha.digest(secret.getBytes(StandardCharsets.UTF_8))),
          Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Cipher cipher(int mode, String secret, String keyText, byte[] iv)
      throws GeneralSecurityException {
    byte[] key = MessageDigest.getInstance("SHA-256")
        .digest((secret + keyText).getBytes(StandardCharsets.UTF_8));
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
    return cipher;
  }
}
