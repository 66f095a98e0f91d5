/*
 * Checks that the DLT assistant backend is not offered when DltServiceAPI is AUTOSAR_431 and is
 * offered when it is AUTOSAR_422. Each case builds a fresh model, with the Dlt description and no
 * application components, and a fresh backend.
 */
package lorlara.tresos.dlt.assistant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import lorlara.tresos.lib2.api.log.APIOperationStatus;

import java.util.Properties;

import org.junit.jupiter.api.Test;

public class DltAsBackendTest {

	/**
	 * This is the parameter path under which the ECU configuration values hold the service API
	 * setting.
	 */
	private static final String SERVICE_API = "/AUTOSAR/TOP-LEVEL-PACKAGES/Dlt/ELEMENTS/Dlt/DltMultipleConfigurationContainer/DltServiceAPI/DltServiceAPI";

	@Test
	public void isAvailableUnlessServiceApiIsAutosar431() {
		Properties values = new Properties();
		values.setProperty(SERVICE_API, "AUTOSAR_431");
		APIOperationStatus status = DltAsExample.createBackend(values, DltAsExample.createModel(true)).doIsAvailable();
		assertEquals("DLTAS_025", status.getCode());
		assertEquals(4, status.getSeverity());

		// The same Properties object is reused, so overwriting the key switches the setting before
		// the second backend is created.
		values.setProperty(SERVICE_API, "AUTOSAR_422");
		assertNull(DltAsExample.createBackend(values, DltAsExample.createModel(true)).doIsAvailable());
	}
}
