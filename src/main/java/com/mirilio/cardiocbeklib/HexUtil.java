package com.mirilio.cardiocbeklib;

import java.io.UnsupportedEncodingException;

/**
 * Converts hex text to bytes, and bytes to strings holding one character per byte; CardioChekBlack
 * chains the two to turn its hex buffer back into text.
 */
public final class HexUtil {
	/**
	 * Hex digit characters.
	 */
	private static byte[] HEX_CHARS;

	static {
		try {
			HEX_CHARS = "0123456789ABCDEF".getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	/**
	 * @return a string with one character per byte, each character holding
	 *         the unsigned value of that byte.
	 */
	public static String bytesToHexString(byte[] bytes) {

		StringBuilder sb = new StringBuilder();
		for (final byte b : bytes)
			sb.append(byteToHexChar(b));
		return sb.toString();
	}

	public static byte[] hexStringToBytes(String string) {
		// Reads two characters per byte, so an odd trailing character is ignored; "3F" yields the
		// byte 0x3F.
		byte[] retBytes = new byte[string.length() / 2];

		for (int i = 0, j = 0; j < retBytes.length; j++) {
			char c1 = string.charAt(i++);
			char c2 = string.charAt(i++);
			retBytes[j] = (byte) ((hexCharValue(c1) << 4) | hexCharValue(c2));
		}

		return retBytes;
	}

	private static int hexCharValue(char c) {
		// Maps lowercase letters, uppercase letters and digits to their hex value, e.g. 'b' gives
		// 11; the mask keeps every result within 0 to 15.
		return (c >= 'a' ? (c - 'a') + 0xa : (c >= 'A' ? (c - 'A') + 0xa
				: c - '0'))
				& 0xf;
	}

	public static int unsignedByte(byte b) {
		return b & 0xff;
	}

	public static char byteToHexChar(byte b) {
		return (char) unsignedByte(b);
	}
}
