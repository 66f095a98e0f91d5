// Stand-in for the host's API: the backend of a guided configuration.
package lorlara.tresos.guidedconfig.api.backend;

import lorlara.tresos.lib2.api.log.APIOperationStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractBackend {

	private final Map<String, Object> contexts = new HashMap<String, Object>();

	/**
	 * @return the contexts, which the host fills before its calls
	 */
	public Map<String, Object> getContexts() {
		return contexts;
	}

	/**
	 * @return a status that tells why the backend is not offered, or null
	 */
	public abstract APIOperationStatus doIsAvailable();

	public abstract List<APIOperationStatus> doRun();
}
