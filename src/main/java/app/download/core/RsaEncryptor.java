/*
 * Encrypts a string with a public key given as Base64 text: the key is decoded into an X.509 spec,
 * turned into a PublicKey by a KeyFactory, and a Cipher in encrypt mode processes the string's
 * bytes one block at a time. Each block is finished on its own and the outputs are concatenated.
 * Any failure is logged and yields null.
 */
package app.download.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {
	public static final String KEY_ALGORITHM = StringHelper.getString("");
	/**
	 * 使用公钥加密字符串，按块加密。
	 *
	 * @param str 要加密的字符串
	 * @param publicKeyText 公钥
	 * @return 密文，出错时为 null
	 */
	public static byte[] encryptRsa(String str, String publicKeyText) {
		byte[] cipher = null;
		ByteArrayOutputStream out = null;
		try {
			// 第一步：解码公钥
			byte[] publicKeyBytes = Base64Decoder.decode(publicKeyText);
			X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(
					publicKeyBytes);
			KeyFactory keyFactory = KeyFactory
					.getInstance(KEY_ALGORITHM);
			PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
			// 第二步：生成密文
			Cipher c = Cipher.getInstance(StringHelper.getString(""));
			c.init(Cipher.ENCRYPT_MODE, publicKey);
			byte[] bytes = str.getBytes(StringHelper.getString(""));
			int blockSize = c.getBlockSize();
			out = new ByteArrayOutputStream();
			int offset = 0;
			// Example: with a block size of 100, a 250-byte input is encrypted as chunks of 100,
			// 100 and 50 bytes; the offset then reaches 300 and the loop ends.
			while (offset < bytes.length) {
				int inputLen = bytes.length - offset;
				if (inputLen >= blockSize) {
					inputLen = blockSize;
				}
				byte[] cache = c.doFinal(bytes, offset, inputLen);
				out.write(cache);
				offset += blockSize;
			}
			cipher = out.toByteArray();
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					LogUtils.logThrowable(e);
				}
			}
		}
		return cipher;
	}
}
