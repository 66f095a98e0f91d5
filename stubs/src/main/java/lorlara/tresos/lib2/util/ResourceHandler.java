// Stand-in for the host's API: the registry of message resource bundles.
package lorlara.tresos.lib2.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

public class ResourceHandler {

	private static final Map<String, String> baseNames = new HashMap<String, String>();
	private static final Map<String, ClassLoader> loaders = new HashMap<String, ClassLoader>();

	public static synchronized void registerResourceBundle(String name, String baseName, ClassLoader loader) {
		baseNames.put(name, baseName);
		loaders.put(name, loader);
	}

	/**
	 * @return the text stored under the key in the bundle registered under the name
	 */
	public static synchronized String getString(String name, String key, Locale locale) {
		return ResourceBundle.getBundle(baseNames.get(name), locale, loaders.get(name)).getString(key);
	}
}
