// Stand-in for the host's API: an event pushed through the PushService.
package lorlara.tresos.guidedconfig.api.pushservice;

import lorlara.tresos.lib2.api.log.APIOperationStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractPushEvent {

	private final Map<String, Object> variables = new HashMap<String, Object>();
	private final List<APIOperationStatus> messages = new ArrayList<APIOperationStatus>();

	public void setVariable(String key, Object value) {
		variables.put(key, value);
	}

	public Object getVariable(String key) {
		return variables.get(key);
	}

	public void addMessage(APIOperationStatus message) {
		messages.add(message);
	}

	public List<APIOperationStatus> getMessages() {
		return messages;
	}
}
