/*
 * Builds a status for every CODE_ constant of DltAsOperationStatus through its factory. Each
 * status must have the severity listed for its number, and its message must contain the parameter
 * exactly when the code is in WITH_PARAMETER. No "{" may be left in the text, and exactly 25 codes
 * must exist.
 */
package lorlara.tresos.dlt.assistant.generated.operationstatus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import lorlara.tresos.lib2.api.log.APIOperationStatus;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class DltAsOperationStatusTest {

	// Severity of DLTAS_001 to DLTAS_025, in order
	private static final String SEVERITIES = "4444211111241111222222224";
	// The codes whose static method passes a parameter
	private static final List<Integer> WITH_PARAMETER = Arrays.asList(1, 2, 3, 5, 6, 7, 8, 9, 13, 14, 17, 18, 19, 21, 22);

	@Test
	public void everyCodeHasItsSeverityAndText() throws Exception {
		DltAsOperationStatus.DltAsOperationStatusFactory factory = new DltAsOperationStatus.DltAsOperationStatusFactory();
		int codes = 0;
		for (Field field : DltAsOperationStatus.class.getFields()) {
			if (!field.getName().startsWith("CODE_")) {
				continue;
			}
			String code = (String) field.get(null);
			// The number comes from the code after its prefix: "DLTAS_007" gives 7.
			int number = Integer.parseInt(code.substring("DLTAS_".length()));
			// Every code gets the same single parameter, so the text of a code without a
			// placeholder must not contain it.
			APIOperationStatus status = factory.newStatus(code, new Object[] { "Param_X" });
			// Character n-1 of SEVERITIES holds the digit for DLTAS_n. DLTAS_025 reads index 24,
			// the digit 4, which becomes the int 4 by subtracting '0'.
			assertEquals(SEVERITIES.charAt(number - 1) - '0', status.getSeverity(), code);
			String message = status.getMessage();
			assertEquals(WITH_PARAMETER.contains(number), message.contains("Param_X"), code + ": " + message);
			assertFalse(message.contains("{"), code + ": " + message);
			codes++;
		}
		assertEquals(25, codes);
	}
}
