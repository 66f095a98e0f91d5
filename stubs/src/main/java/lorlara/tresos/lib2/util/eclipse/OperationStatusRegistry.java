// Stand-in for the host's API: the severities of the status codes, per status class.
package lorlara.tresos.lib2.util.eclipse;

import java.util.HashMap;
import java.util.Map;

public class OperationStatusRegistry {

	private static final Map<Class<?>, Map<String, Integer>> severities = new HashMap<Class<?>, Map<String, Integer>>();

	/**
	 * Keeps the severity of the code for the status class.
	 * 
	 * @return the code
	 */
	public static synchronized String register(Class<?> statusClass, String name, String code, int severity) {
		severities.computeIfAbsent(statusClass, key -> new HashMap<String, Integer>()).put(code, severity);
		return code;
	}

	public static synchronized int getSeverity(Class<?> statusClass, String code) {
		return severities.get(statusClass).get(code);
	}
}
