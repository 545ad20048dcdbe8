/*
 * Stand-in for the PassGuard secure password field SDK (no registry serves it): an EditText that masks its text and
 * gives it encrypted under the key set with setCipherKey. getOutput1() is 3DES (DESede/ECB/PKCS5Padding, key = the
 * UTF-8 bytes of the cipher key, first 24) of the UTF-8 text, as upper-case hex; the same text and key give the same
 * cipher. It has no keyboard of its own and makes no licence decision.
 */
package cn.passguard;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class PassGuardEdit extends EditText {

	private String cipherKey;

	public PassGuardEdit(Context context) {
		this(context, null);
	}

	public PassGuardEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	/** The SDK's licence; the stand-in neither stores nor checks it. */
	public static void setLicense(String license) {
	}

	/** The SDK's RSA key for its own encryption mode; unused here. */
	public void setPublicKey(String publicKey) {
	}

	public void setEncrypt(boolean encrypt) {
	}

	public void setMatchRegex(String regex) {
	}

	public void setButtonPress(boolean press) {
	}

	public void setMaxLength(int length) {
		setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
	}

	public void initPassGuardKeyBoard() {
	}

	/** The stand-in uses the system keyboard and shows none of its own. */
	public boolean isKeyBoardShowing() {
		return false;
	}

	public void setCipherKey(String key) {
		cipherKey = key;
	}

	/** The text encrypted under the cipher key; "" when no key is set. */
	public String getOutput1() {
		if (cipherKey == null || cipherKey.isEmpty()) {
			return "";
		}
		try {
			Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE,
					SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(cipherKey.getBytes("UTF-8"))));
			StringBuilder hex = new StringBuilder();
			for (byte b : cipher.doFinal(getText().toString().getBytes("UTF-8"))) {
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/** The length of the text. */
	public int getOutput3() {
		return getText().length();
	}
}
