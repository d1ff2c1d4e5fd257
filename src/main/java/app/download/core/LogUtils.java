/*
 * logThrowable prints a stack trace into an in-memory writer and swallows any failure. formatPair
 * fills a decoded format with two values, turning null into an empty string.
 */
package app.download.core;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtils {

	static {
		StringHelper.getString("");
	}

	public static void logThrowable(Throwable e) {
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			sw.toString();
		} catch (Throwable ignored) {
		}
	}

	public static String formatPair(String s1, String s2) {
		if (s1 == null) {
			s1 = "";
		}
		if (s2 == null) {
			s2 = "";
		}

		return String.format(StringHelper.getString(""), s1, s2);
	}
}
