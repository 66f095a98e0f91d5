// Stand-in for the host's API: a module's ECU configuration values and the AUTOSAR model root.
package lorlara.tresos.datamodel2.api.model;

import lorlara.tresos.tresosdb.api.model.IEntity;

import java.util.Properties;

public class DCtxt {

	/**
	 * The configuration values, keyed by parameter path.
	 */
	public final Values var;

	private final Properties values;
	private final IEntity root;

	public DCtxt(Properties values, IEntity root) {
		this.values = values;
		this.root = root;
		this.var = new Values();
	}

	/**
	 * @return whether the parameter is set
	 */
	public boolean isExisting(String path) {
		return values.containsKey(path);
	}

	public IEntity getRoot() {
		return root;
	}

	public class Values {

		/**
		 * @return the parameter's text, or null
		 */
		public String getValue(String path) {
			return values.getProperty(path);
		}

		public boolean getBool(String path) {
			return Boolean.parseBoolean(getValue(path));
		}

		public int getInt(String path) {
			return Integer.decode(getValue(path).trim());
		}
	}
}
