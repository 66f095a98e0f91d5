// Stand-in for the host's API: hands pushed events to the operations that plug-ins register.
package lorlara.tresos.guidedconfig.api.pushservice;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public class PushService {

	private static final String EXTENSION_POINT = "lorlara.tresos.guidedconfig.api.pushservice";

	private static PushService instance;

	// Registered operations, keyed by the name of their event class
	private final Map<String, List<AbstractConfigurablePushOperation>> operations = new HashMap<String, List<AbstractConfigurablePushOperation>>();

	/**
	 * @return the push service, whose operations are read from every plugin.xml on the class path
	 *         and created on the first call
	 */
	public static synchronized PushService getInstance() {
		if (instance == null) {
			instance = new PushService();
			instance.readPlugins();
		}
		return instance;
	}

	/**
	 * Calls every operation registered for the event's class, in the calling thread, before it
	 * returns. The flag is not used by this stand-in.
	 */
	public void callSync(AbstractPushEvent event, boolean showProgress) {
		for (AbstractConfigurablePushOperation operation : operations.getOrDefault(event.getClass().getName(),
				Collections.<AbstractConfigurablePushOperation>emptyList())) {
			operation.doInvoke(event);
		}
	}

	private void readPlugins() {
		try {
			ClassLoader loader = PushService.class.getClassLoader();
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Enumeration<URL> plugins = loader.getResources("plugin.xml");
			while (plugins.hasMoreElements()) {
				NodeList extensions;
				try (InputStream in = plugins.nextElement().openStream()) {
					extensions = builder.parse(in).getElementsByTagName("extension");
				}
				for (int i = 0; i < extensions.getLength(); i++) {
					Element extension = (Element) extensions.item(i);
					if (!EXTENSION_POINT.equals(extension.getAttribute("point"))) {
						continue;
					}
					NodeList entries = extension.getElementsByTagName("operation");
					for (int j = 0; j < entries.getLength(); j++) {
						Element entry = (Element) entries.item(j);
						Object operation = loader.loadClass(entry.getAttribute("class")).getDeclaredConstructor().newInstance();
						operations.computeIfAbsent(entry.getAttribute("event"), key -> new ArrayList<AbstractConfigurablePushOperation>())
								.add((AbstractConfigurablePushOperation) operation);
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the push service operations", e);
		}
	}
}
