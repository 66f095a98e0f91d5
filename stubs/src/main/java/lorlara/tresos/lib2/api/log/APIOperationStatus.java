// Stand-in for the host's API: a status that an operation reports.
package lorlara.tresos.lib2.api.log;

import lorlara.tresos.lib2.util.ResourceHandler;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;

public abstract class APIOperationStatus {

	private final String code;
	private final int severity;
	private final Object[] parameters;
	private final boolean userStatus;
	private final Date timestamp;

	protected APIOperationStatus(String code, int severity, Object[] parameters, boolean userStatus) {
		this(code, severity, parameters, userStatus, new Date());
	}

	protected APIOperationStatus(String code, int severity, Object[] parameters, boolean userStatus, Date timestamp) {
		this.code = code;
		this.severity = severity;
		this.parameters = parameters;
		this.userStatus = userStatus;
		this.timestamp = timestamp;
	}

	public String getCode() {
		return code;
	}

	/**
	 * @return 4 for an error, 2 for a warning, 1 for an info
	 */
	public int getSeverity() {
		return severity;
	}

	public Object[] getParameters() {
		return parameters;
	}

	/**
	 * @return the name under which the bundle of the status texts is registered
	 */
	public abstract String getResourceBundleName();

	/**
	 * @return the text stored under the code, filled in with the parameters
	 */
	public String getMessage() {
		return MessageFormat.format(ResourceHandler.getString(getResourceBundleName(), code, Locale.getDefault()), parameters);
	}

	@Override
	public String toString() {
		String word = severity == 4 ? "ERROR" : severity == 2 ? "WARNING" : "INFO";
		return word + " " + code + ": " + getMessage();
	}
}
