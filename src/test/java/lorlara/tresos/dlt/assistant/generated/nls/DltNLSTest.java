/*
 * Checks by reflection that every public ID_ constant of DltNLS names a key with two static
 * accessors, the plain one and the NONLS_ one. Both must return the bundle's text for that key,
 * and exactly four such keys must exist.
 */
package lorlara.tresos.dlt.assistant.generated.nls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

public class DltNLSTest {

	@Test
	public void everyAccessorGivesTheBundleText() throws Exception {
		ResourceBundle bundle = ResourceBundle.getBundle("lorlara.tresos.dlt.assistant.generated.resources.DltNLS");
		int keys = 0;
		for (Field field : DltNLS.class.getFields()) {
			if (field.getName().startsWith("ID_")) {
				String key = (String) field.get(null);
				assertEquals(bundle.getString(key), DltNLS.class.getMethod(key).invoke(null), key);
				assertEquals(bundle.getString(key), DltNLS.class.getMethod("NONLS_" + key).invoke(null), key);
				keys++;
			}
		}
		assertEquals(4, keys);
	}
}
