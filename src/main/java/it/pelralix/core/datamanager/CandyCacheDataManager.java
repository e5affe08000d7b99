/*
 * Holds one process-wide map of string values keyed by the one-letter FLASH_* codes. The map is
 * filled from Persistence when the singleton is built, and setValue keeps it in step with
 * Persistence afterwards. The constructor first builds the instance key from the stored user id
 * and the flash value under "a". It then loads each stored value exactly as saved, so encrypted
 * entries stay as hex ciphertext in the map until getValue asks to decrypt them. The static
 * helpers turn a seed string into a 16-byte AES key and carry ciphertext as uppercase hex. The
 * instance methods all use the current key, which initKey can replace.
 */
package it.pelralix.core.datamanager;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.persistence.Persistence;

import java.security.Provider;
import java.util.HashMap;

public class CandyCacheDataManager {
	
	
	/**
	 * Created lazily by getInstance and never reset, so every caller shares one map and one key.
	 */
	public static CandyCacheDataManager instance;
	public static final String FLASH_TOKEN = "c";
	public static final String FLASH_TOKEN_TYPE = "f";
	public static final String FLASH_TOKEN_EXPIRATION = "i";
	public static final String FLASH_INFO_USERNAME = "a";
	public static final String FLASH_INFO_PASSWORD = "d";
	public static final String FLASH_INFO_ID = "g";
	private static String LOG_TAG = "[cache]";

	/**
	 * Holds values as they are stored in Persistence, so an encrypted entry holds hex ciphertext
	 * rather than clear text.
	 */
	HashMap<String, String> cache= new HashMap<String, String>();
	private Context ctx;
	/**
	 * Seed passed to the static encrypt and decrypt. It is set by lockin in the constructor and by
	 * initKey, and stays "" when lockin cannot build it.
	 */
	private String key="";
	

	/**
	 * Loading happens here, so the Persistence reads and the key derivation run once, on the first
	 * getInstance call.
	 */
	private CandyCacheDataManager(Context ctx) {
		this.ctx=ctx;
		loadFlashValues();

	}
	public static CandyCacheDataManager getInstance(Context ctx){
		if(instance==null){
			// An Activity is swapped for its application context so the singleton does not keep an
			// Activity alive. Other contexts are kept as given, and calls after the first ignore
			// ctx entirely.
			if(ctx instanceof Activity){
				ctx=ctx.getApplicationContext();
			}
			
			instance = new CandyCacheDataManager(ctx);
			
		}
		return instance;
	}

	public static String encrypt(String seed, String cleartext)
			throws Exception {
		// The same seed always yields the same key, so decrypt with that seed recovers the text.
		// Both sides use the platform default charset for getBytes.
		byte[] rawKey = getRawKey(seed.getBytes());
		byte[] result = encrypt(rawKey, cleartext.getBytes());
		return toHex(result);
	}

	public static String decrypt(String seed, String encrypted) throws Exception {
		byte[] rawKey = getRawKey(seed.getBytes());
		byte[] enc = toByte(encrypted);
		byte[] result = decrypt(rawKey, enc);
		return new String(result);
	}

	private static byte[] getRawKey(byte[] seed) throws Exception {
		// Asks the derivator for 16 bytes, which SecretKeySpec then uses as a 128-bit AES key.
		byte[] rawKey = InsecureSHA1PRNGKeyDerivator.deriveInsecureKey(seed, 16);
		return rawKey;
	}

	private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
		javax.crypto.spec.SecretKeySpec skeySpec = new javax.crypto.spec.SecretKeySpec(raw, "AES");
		// The same transformation string is used in decrypt, so ciphertext made here can be read
		// back there.
		javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES");
		cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, skeySpec);
		byte[] encrypted = cipher.doFinal(clear);
		return encrypted;
	}

	private static byte[] decrypt(byte[] raw, byte[] encrypted)
			throws Exception {
		javax.crypto.spec.SecretKeySpec skeySpec = new javax.crypto.spec.SecretKeySpec(raw, "AES");
		javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES");
		cipher.init(javax.crypto.Cipher.DECRYPT_MODE, skeySpec);
		// A failure here propagates as an exception; getValue catches it and returns the stored
		// value unchanged.
		byte[] decrypted = cipher.doFinal(encrypted);
		return decrypted;
	}

	public static String toHex(String txt) {
		return toHex(txt.getBytes());
	}

	public static String fromHex(String hex) {
		return new String(toByte(hex));
	}

	public static byte[] toByte(String hexString) {
		// Reads two characters per byte, so an odd trailing character is ignored and a non-hex
		// pair throws NumberFormatException. Example: "FF" parses to 255, which byteValue turns
		// into -1.
		int len = hexString.length() / 2;
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++)
			result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
		return result;
	}

	public static String toHex(byte[] buf) {
		// A null array gives "" rather than throwing.
		if (buf == null)
			return "";
		StringBuffer result = new StringBuffer(2 * buf.length);
		for (int i = 0; i < buf.length; i++) {
			appendHex(result, buf[i]);
		}
		return result.toString();
	}

	private static final String HEX = "0123456789ABCDEF";
	private static void appendHex(StringBuffer sb, byte b) {
		// Masking after the shift removes sign extension. Byte -1 (0xFF) shifts to -1 and masks to
		// 15, so it prints "FF"; 0x3A prints "3A".
		sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
	}
	/**
	 * Provider that maps the SecureRandom name SHA1PRNG to the implementation class named below,
	 * marked as implemented in software.
	 */
	public static final class CryptoProvider extends Provider {
		/**
		 * Creates a Provider and puts parameters
		 */
		public CryptoProvider() {
			super("Crypto", 1.0, "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
			put("SecureRandom.SHA1PRNG", "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
			put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
		};
	}
	
	

/**
 * Turns a one-letter code into its constant's name for log lines; setValue logs this name, not the
 * value. Any other code logs as "UNKNOWN KEY " followed by the code.
 */
private String getClearKey(String key){
	if(key.equals("c")){
		return "FLASH_TOKEN";
	}
	else if(key.equals("f")){
		return "FLASH_TOKEN_TYPE";
	}
	else if(key.equals("i")){
		return "FLASH_TOKEN_EXPIRATION";
	}
	else if(key.equals("a")){
		return "FLASH_INFO_USERNAME";
	}
	else if(key.equals("d")){
		return "FLASH_INFO_PASSWORD";
	}
	else if(key.equals("g")){
		return "FLASH_INFO_ID";
	}
	return "UNKNOWN KEY "+key;
}
	/**
	 * Empties only the in-memory map and leaves the Persistence copies. The singleton survives, so
	 * a later getInstance does not reload them.
	 */
	public void clearFlash() {
		Utility.logMessage(LOG_TAG, "clearFlash() "+cache.size(),this.ctx);
		cache.clear();
		Utility.logMessage(LOG_TAG, "clearFlash()@completed "+cache.size(),this.ctx);
	}

	
	private void loadFlashValues() {
	   	String userId = Persistence.getExtraInfo(CandyDataManager.USER_DATA_UID, this.ctx);
	   	String userMail = Persistence.getFlashInfo("a", this.ctx);
		// The key is built from the same two stored inputs on each launch, so entries encrypted
		// under it in an earlier run can be decrypted again.
		this.key = lockin(userId, userMail);
		ifNotEmptyAddToCache(FLASH_INFO_ID, userId, this.cache);
		ifNotEmptyAddToCache(FLASH_INFO_USERNAME, userMail, this.cache);
		ifNotEmptyAddToCache(FLASH_INFO_PASSWORD, Persistence.getFlashInfo("d", this.ctx), this.cache);
		
		initDefaultInfo();
		
		//non sempre è presente il flash token
		ifNotEmptyAddToCache(FLASH_TOKEN, Persistence.getFlashInfo("c", this.ctx), this.cache);
		ifNotEmptyAddToCache(FLASH_TOKEN_TYPE, Persistence.getFlashInfo("f", this.ctx), this.cache);
		ifNotEmptyAddToCache(FLASH_TOKEN_EXPIRATION, Persistence.getFlashInfo("i", this.ctx), this.cache);
	}
	public void initDefaultInfo() {
		

	}
	private String lockin(String userId, String userMail) {
		String ret = ""; 
		// Both parts are required; otherwise the key stays "".
		if((userId!=null && userMail!=null)){
			try{
				Utility.logMessage("[user]", "current user ("+userId+")", this.ctx);
				// Base64.DEFAULT ends with a newline, but only the first 16 characters are kept.
				// The joined bytes must be at least 10 long: 10 bytes encode to 16 characters,
				// while 9 bytes give 12 plus the newline. In that case substring throws, the catch
				// prints it, and the key stays "".
				ret = Base64.encodeToString((userId+userMail).getBytes(), Base64.DEFAULT).substring(0, 16);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
	
	private void ifNotEmptyAddToCache(String key, String value,	HashMap<String, String> cache) {
		// Only null is filtered out; an empty string is still stored.
		if(key!=null && value!=null){
			cache.put(key, value);
		}
		
	}

	public String getValue(String key, boolean encrypted) {
		if(encrypted){
			String value = cache.get(key);
			// A missing key gives null in both modes.
			if(value==null){
				return null;
			}
			try {
				return decrypt(this.key, value);
			} catch (Exception e) {
				e.printStackTrace();
				// On a decrypt failure the stored text comes back unchanged, so a value saved
				// unencrypted can still be read with encrypted set to true.
				return value;
			}
		}
		return cache.get(key);
	}
	
	public void setValue(String key, String value, boolean encrypted) {
		Utility.logMessage(LOG_TAG, "setting "+getClearKey(key),this.ctx);
		if(encrypted){
			try {
				// The map receives the same hex ciphertext that is persisted, so it must be read
				// back with getValue(key, true). If encryption throws, neither the map nor
				// Persistence changes.
				String encryptedValue = encrypt(this.key, value);
				Persistence.setFlashInfo(key,encryptedValue, ctx);
				Utility.logMessage(LOG_TAG, "cache.put("+key+")", this.ctx);
				cache.put(key, encryptedValue);
				} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else{
			Persistence.setFlashInfo(key,value, ctx);
			Utility.logMessage(LOG_TAG, "cache.put("+key+")", this.ctx);
			cache.put(key, value);
		}
	}
	public String decrypt(String input) throws Exception {
		return decrypt(this.key,input);
	}
	public String encrypt(String input) throws Exception {
		return encrypt(this.key,input);
	}
	public void initKey(String email, String id) {
		this.key = this.lockin(id, email);
	}
	
}
