package util;

import java.util.ResourceBundle;

/** Gives the strings of the user interface, read from the resource util/strings.properties. */
public class LocaleUtil {
	private static final ResourceBundle strings = ResourceBundle.getBundle("util.strings");

	public static String GetString(final String key) {
		return LocaleUtil.strings.getString(key);
	}
}
