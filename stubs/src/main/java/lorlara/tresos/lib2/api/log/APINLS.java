// Stand-in for the host's API: the base of the message classes.
package lorlara.tresos.lib2.api.log;

import lorlara.tresos.lib2.util.ResourceHandler;

import java.text.MessageFormat;
import java.util.Locale;

public class APINLS {

	/**
	 * @return the text of the key in the default locale, filled in with the arguments
	 */
	public static String getLocalizedMessage(String bundle, ClassLoader loader, String key, Object[] args) {
		return MessageFormat.format(ResourceHandler.getString(bundle, key, Locale.getDefault()), args);
	}

	/**
	 * @return the untranslated text of the key, filled in with the arguments
	 */
	public static String getMessage(String bundle, ClassLoader loader, String key, Object[] args) {
		return MessageFormat.format(ResourceHandler.getString(bundle, key, Locale.ROOT), args);
	}
}
