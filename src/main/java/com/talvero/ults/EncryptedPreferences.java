/*
 * Wraps another SharedPreferences so that stored values are encrypted while keys stay in clear
 * text. Each typed value is turned into its string form, encrypted with PBEWithMD5AndDES under a
 * fixed password and a salt taken from the device's android_id, Base64-encoded and saved as a
 * string. The typed getters read that string back, decrypt it and parse it. EncryptedEditor stages
 * writes in one editor of the wrapped store, and apply or commit passes them through. AdController
 * uses this to keep its last interstitial time.
 */
package com.talvero.ults;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class EncryptedPreferences implements SharedPreferences {
	/**
	 * Password for the derived key; changing it leaves every value stored earlier impossible to
	 * decrypt.
	 */
	private static final char[] passwordChars = { 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R' };
	protected Context context;
	protected SharedPreferences delegate;

	public class EncryptedEditor implements SharedPreferences.Editor {
		/**
		 * Created once per EncryptedEditor, so all puts on one editor land in the same pending
		 * batch.
		 */
		protected SharedPreferences.Editor delegate = EncryptedPreferences.this.delegate.edit();

		@Override // android.content.SharedPreferences.Editor
		public void apply() {
			this.delegate.apply();
		}

		@Override // android.content.SharedPreferences.Editor
		public Editor clear() {
			return clearEditor();
		}

		public EncryptedEditor clearEditor() {
			this.delegate.clear();
			return this;
		}

		@Override // android.content.SharedPreferences.Editor
		public boolean commit() {
			return this.delegate.commit();
		}

		@Override // android.content.SharedPreferences.Editor
		public Editor putBoolean(String key, boolean value) {
			return putBooleanEncrypted(key, value);
		}

		public EncryptedEditor putBooleanEncrypted(String key, boolean value) {
			// The type is not recorded: a boolean is stored as the encrypted text true or false,
			// so reading it with getInt throws NumberFormatException.
			this.delegate.putString(key, EncryptedPreferences.this.encrypt(Boolean.toString(value)));
			return this;
		}

		@Override // android.content.SharedPreferences.Editor
		public Editor putFloat(String key, float value) {
			return putFloatEncrypted(key, value);
		}

		public EncryptedEditor putFloatEncrypted(String key, float value) {
			this.delegate.putString(key, EncryptedPreferences.this.encrypt(Float.toString(value)));
			return this;
		}

		@Override // android.content.SharedPreferences.Editor
		public Editor putInt(String key, int value) {
			return putIntEncrypted(key, value);
		}

		public EncryptedEditor putIntEncrypted(String key, int value) {
			this.delegate.putString(key, EncryptedPreferences.this.encrypt(Integer.toString(value)));
			return this;
		}

		@Override // android.content.SharedPreferences.Editor
		public Editor putLong(String key, long value) {
			return putLongEncrypted(key, value);
		}

		public EncryptedEditor putLongEncrypted(String key, long value) {
			this.delegate.putString(key, EncryptedPreferences.this.encrypt(Long.toString(value)));
			return this;
		}

		@Override // android.content.SharedPreferences.Editor
		public Editor putString(String key, String value) {
			return putStringEncrypted(key, value);
		}

		public EncryptedEditor putStringEncrypted(String key, String value) {
			// A null value encrypts an empty byte array, so getString later returns an empty
			// string, not null.
			this.delegate.putString(key, EncryptedPreferences.this.encrypt(value));
			return this;
		}

		@Override // android.content.SharedPreferences.Editor
		public Editor putStringSet(String key, Set<String> value) {
			return null;
		}

		@Override // android.content.SharedPreferences.Editor
		public Editor remove(String key) {
			return removeEntry(key);
		}

		public EncryptedEditor removeEntry(String key) {
			this.delegate.remove(key);
			return this;
		}
	}

	public EncryptedPreferences(Context context, SharedPreferences delegate) {
		this.delegate = delegate;
		this.context = context;
	}

	protected String decrypt(String value) {
		try {
			// A null value decrypts an empty byte array.
			byte[] bytes = value == null ? new byte[0] : Base64.decode(value, Base64.DEFAULT);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
			SecretKey key = keyFactory.generateSecret(new PBEKeySpec(passwordChars));
			Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
			// The salt is the device's android_id, so values only decrypt under the same id; any
			// cipher error is rethrown as RuntimeException.
			String salt = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
			// 20 is the PBE iteration count, which must match encrypt.
			cipher.init(Cipher.DECRYPT_MODE, key, new PBEParameterSpec(salt.getBytes("utf-8"), 20));
			return new String(cipher.doFinal(bytes), "utf-8");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	protected String encrypt(String value) {
		try {
			// Text is encoded as UTF-8, matching the UTF-8 decoding in decrypt.
			byte[] bytes = value == null ? new byte[0] : value.getBytes("utf-8");
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
			SecretKey key = keyFactory.generateSecret(new PBEKeySpec(passwordChars));
			Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
			String salt = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
			// Base64.NO_WRAP gives a single line with no line breaks.
			cipher.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(salt.getBytes("utf-8"), 20));
			return new String(Base64.encode(cipher.doFinal(bytes), Base64.NO_WRAP), "utf-8");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override // android.content.SharedPreferences
	public boolean contains(String key) {
		// Keys are stored unencrypted, so presence is checked on the wrapped store directly.
		return this.delegate.contains(key);
	}

	@Override // android.content.SharedPreferences
	public EncryptedEditor edit() {
		// Each call returns a new editor with its own pending changes; nothing is written until
		// commit or apply.
		return new EncryptedEditor();
	}

	@Override // android.content.SharedPreferences
	public Map<String, ?> getAll() {
		throw new UnsupportedOperationException();
	}

	@Override // android.content.SharedPreferences
	public boolean getBoolean(String key, boolean defaultValue) {
		// A missing key yields the default without decrypting; a present key is decrypted and
		// parsed, and text that is not true gives false.
		String raw = this.delegate.getString(key, null);
		return raw != null ? Boolean.parseBoolean(decrypt(raw)) : defaultValue;
	}

	@Override // android.content.SharedPreferences
	public float getFloat(String key, float defaultValue) {
		String raw = this.delegate.getString(key, null);
		return raw != null ? Float.parseFloat(decrypt(raw)) : defaultValue;
	}

	@Override // android.content.SharedPreferences
	public int getInt(String key, int defaultValue) {
		String raw = this.delegate.getString(key, null);
		return raw != null ? Integer.parseInt(decrypt(raw)) : defaultValue;
	}

	@Override // android.content.SharedPreferences
	public long getLong(String key, long defaultValue) {
		String raw = this.delegate.getString(key, null);
		// For example, a value saved by putLong(key, 1500) is read back as the decrypted text 1500
		// and parsed to 1500L; AdController relies on the default for its -1 when no time was
		// stored.
		return raw != null ? Long.parseLong(decrypt(raw)) : defaultValue;
	}

	@Override // android.content.SharedPreferences
	public String getString(String key, String defaultValue) {
		String raw = this.delegate.getString(key, null);
		return raw != null ? decrypt(raw) : defaultValue;
	}

	@Override // android.content.SharedPreferences
	public Set<String> getStringSet(String key, Set<String> defaultValue) {
		return null;
	}

	@Override // android.content.SharedPreferences
	public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		// Listeners see the plain keys, since only values are encrypted.
		this.delegate.registerOnSharedPreferenceChangeListener(listener);
	}

	@Override // android.content.SharedPreferences
	public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		this.delegate.unregisterOnSharedPreferenceChangeListener(listener);
	}
}
