/*
 * Stores string preferences encrypted with AES-GCM inside a private SharedPreferences file. The
 * Builder hashes the password's UTF-8 bytes with SHA-256 and uses the 32-byte digest as an AES-256
 * key. Editor.putString encrypts each value under a fresh random 12-byte IV. It stores Base64 (no
 * wrapping) of the IV followed by the ciphertext and its 128-bit tag. For example, "hello" becomes
 * 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters. getString reverses this, splitting the
 * first 12 bytes off as the IV.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences whose string values are stored encrypted (AES-GCM, the key derived from the
 * given password). Only strings are read and written by its users.
 */
public class EncryptedPrefs {
    private final SharedPreferences prefs;
    private final SecretKeySpec key;

    private EncryptedPrefs(SharedPreferences prefs, SecretKeySpec key) {
        this.prefs = prefs;
        this.key = key;
    }

    public boolean contains(String name) {
        // This only checks that the key exists; a value that this password cannot decrypt still
        // counts as present.
        return prefs.contains(name);
    }

    /** The stored value, or def when there is none or it can't be decrypted with this password. */
    public String getString(String name, String def) {
        String stored = prefs.getString(name, null);
        if (stored == null) {
            return def;
        }
        try {
            byte[] all = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is read from bytes 0 to 11 of the decoded data, so the layout written by
            // encrypt must stay IV-first.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, all, 0, 12));
            // doFinal checks the GCM tag; a different password or altered text makes it throw,
            // which the catch below turns into def.
            return new String(cipher.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return def;
        }
    }

    public Editor edit() {
        return new Editor(prefs.edit());
    }

    private String encrypt(String value) {
        try {
            byte[] iv = new byte[12];
            // GCM needs a new IV for each encryption under the same key; this also means the same
            // value stored twice gives different stored text.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] body = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(body, 0, all, iv.length, body.length);
            return Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (Exception e) {
            // Checked crypto exceptions are rethrown unchecked, so a failed encryption surfaces
            // inside putString.
            throw new IllegalStateException(e);
        }
    }

    public final class Editor {
        private final SharedPreferences.Editor editor;

        private Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor putString(String name, String value) {
            // A null value removes the key instead of storing anything, so a later getString
            // returns its default.
            if (value == null) {
                editor.remove(name);
            } else {
                editor.putString(name, encrypt(value));
            }
            return this;
        }

        public Editor remove(String name) {
            editor.remove(name);
            return this;
        }

        public void apply() {
            // apply writes asynchronously, while commit below writes synchronously and reports
            // success.
            editor.apply();
        }

        public boolean commit() {
            return editor.commit();
        }
    }

    public static class Builder {
        private final Context context;
        private String fileName = "encrypted_prefs";
        private String password = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public EncryptedPrefs build() {
            try {
                // The same password always gives the same key, so values written under one
                // password can only be read back with that password.
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
                return new EncryptedPrefs(context.getSharedPreferences(fileName, Context.MODE_PRIVATE),
                        new SecretKeySpec(digest, "AES"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
