/*
 * Runs the DLT assistant backend on models from DltAsExample and checks the status codes it
 * returns. It also checks what it adds to the Dlt component: ports, server com specs, events,
 * server call points and port API options. values sets the three DltGeneral parameters, and run
 * keeps only the status codes. dlt, behavior and callPoints read entities back by PDAVOperation's
 * path constants. assertConfigured checks the complete result for session IDs 0x1000 and 0x1001
 * with queue length 2.
 */
package lorlara.tresos.dlt.assistant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lorlara.tresos.lib2.api.log.APIOperationStatus;
import lorlara.tresos.tresosdb.api.model.DataModelAccess;
import lorlara.tresos.tresosdb.api.model.v2.autosartoplevelstructure.IAUTOSAR;
import lorlara.tresos.tresosdb.api.model.v2.commonstructure.constants.INumericalValueSpecification;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.communication.IServerComSpec;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.components.IPPortPrototype;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.components.ISwComponentType;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.IRunnableEntity;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.ISwcInternalBehavior;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.portapioptions.IPortAPIOption;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.portapioptions.IPortDefinedArgumentValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.junit.jupiter.api.Test;

public class PDAVOperationTest {

	/**
	 * Parameter names are appended directly after the trailing slash.
	 */
	private static final String GENERAL = "/AUTOSAR/TOP-LEVEL-PACKAGES/Dlt/ELEMENTS/Dlt/DltGeneral/";

	// The statuses of one session ID in a first run and in a second one
	private static final List<String> CREATED = Arrays.asList("DLTAS_006", "DLTAS_007", "DLTAS_014", "DLTAS_008", "DLTAS_008",
			"DLTAS_013", "DLTAS_009", "DLTAS_009", "DLTAS_009", "DLTAS_009", "DLTAS_010", "DLTAS_015", "DLTAS_016");
	/**
	 * There are 13 codes per session ID, matching CREATED position by position; a second run on
	 * the same model gives these instead.
	 */
	private static final List<String> EXISTING = Arrays.asList("DLTAS_005", "DLTAS_017", "DLTAS_022", "DLTAS_018", "DLTAS_018",
			"DLTAS_021", "DLTAS_019", "DLTAS_019", "DLTAS_019", "DLTAS_019", "DLTAS_020", "DLTAS_023", "DLTAS_024");

	/**
	 * One flag sets both verbose mode and NVRAM storage, so the tests cover only the case where
	 * both are on or both are off.
	 */
	private static Properties values(boolean enabled, int queueLength) {
		Properties values = new Properties();
		values.setProperty(GENERAL + "DltImplementVerboseMode", String.valueOf(enabled));
		values.setProperty(GENERAL + "DltImplementNVRamStorage", String.valueOf(enabled));
		values.setProperty(GENERAL + "DltCSPortsQueueLength", String.valueOf(queueLength));
		return values;
	}

	/**
	 * Each call builds a new backend on the same root, so a second run sees what the first run
	 * added.
	 */
	private static List<String> run(Properties values, IAUTOSAR root) {
		List<String> codes = new ArrayList<String>();
		for (APIOperationStatus status : DltAsExample.createBackend(values, root).doRun()) {
			codes.add(status.getCode());
		}
		return codes;
	}

	private static ISwComponentType dlt(IAUTOSAR root) {
		return (ISwComponentType) DataModelAccess.getEntityByASPath(root, PDAVOperation.SW_COMPONENT_TYPES);
	}

	private static ISwcInternalBehavior behavior(IAUTOSAR root) {
		return (ISwcInternalBehavior) DataModelAccess.getEntityByASPath(root, PDAVOperation.INTERNAL_BEHAVIOR);
	}

	private static Set<String> callPoints(IAUTOSAR root, String runnable) {
		return ((IRunnableEntity) DataModelAccess.getEntityByASPath(root, runnable)).getServerCallPoints().keySet();
	}

	private static Set<String> set(String... names) {
		return new HashSet<String>(Arrays.asList(names));
	}

	/**
	 * Each session ID gets three ports with a three-digit suffix taken from the ID, not from the
	 * application's position: 0x1000 gives "000" and 0x1001 gives "001".
	 */
	private static void assertConfigured(IAUTOSAR root) {
		assertEquals(set("Dlt_service_gen_000", "PSCN000", "VCN000", "Dlt_service_gen_001", "PSCN001", "VCN001"),
				dlt(root).getPorts().keySet());
		for (String pPort : new String[] { "Dlt_service_gen_000", "Dlt_service_gen_001" }) {
			Set<IServerComSpec> comSpecs = ((IPPortPrototype) dlt(root).getPorts().get(pPort)).getProvidedComSpecs();
			// Each provided port carries four server com specs, and each takes its queue length of
			// 2 from DltCSPortsQueueLength.
			assertEquals(4, comSpecs.size());
			for (IServerComSpec comSpec : comSpecs) {
				assertEquals(2, comSpec.getQueueLength());
			}
		}
		Set<String> events = new HashSet<String>();
		// There are four event name prefixes for each ID suffix, so eight events in total and no
		// others.
		for (String suffix : new String[] { "000", "001" }) {
			for (String prefix : new String[] { PDAVOperation.EV_REGISTER_CONTEXT, PDAVOperation.EV_SEND_LOG_MESSAGE,
					PDAVOperation.EV_SEND_TRACE_MESSAGE, PDAVOperation.EV_STORE_PERSISTENT }) {
				events.add(prefix + suffix);
			}
		}
		assertEquals(events, behavior(root).getEvents().keySet());
		// Each of the three service runnables gets exactly one call point per session ID.
		assertEquals(set("CS_DLTService_000_Dlt_SetTraceStatus", "CS_DLTService_001_Dlt_SetTraceStatus"),
				callPoints(root, PDAVOperation.RE_SET_TRACE_STATUS));
		assertEquals(set("CS_DLTService_000_Dlt_SetLogLevel", "CS_DLTService_001_Dlt_SetLogLevel"),
				callPoints(root, PDAVOperation.RE_SET_LOG_LEVEL));
		assertEquals(set("CS_DLTService_000_Dlt_SetVerboseMode", "CS_DLTService_001_Dlt_SetVerboseMode"),
				callPoints(root, PDAVOperation.RE_SET_VERBOSE_MODE));

		Set<String> optionPorts = new HashSet<String>();
		for (IPortAPIOption option : behavior(root).getPortAPIOptions()) {
			String port = option.getPort().getShortName();
			optionPorts.add(port);
			List<Integer> sessionIds = new ArrayList<Integer>();
			for (IPortDefinedArgumentValue argument : option.getPortArgValues()) {
				sessionIds.add(((INumericalValueSpecification) argument.getValue()).getValue().intValue());
			}
			// Only the Dlt_service_gen ports carry the session ID. The PSCN and VCN ports have
			// options with no arguments.
			List<Integer> expected = port.equals("Dlt_service_gen_000") ? Arrays.asList(0x1000)
					: port.equals("Dlt_service_gen_001") ? Arrays.asList(0x1001) : Arrays.<Integer>asList();
			assertEquals(expected, sessionIds, port);
		}
		// Every port of the Dlt component must have exactly one port API option, and options must
		// exist for no other ports.
		assertEquals(dlt(root).getPorts().keySet(), optionPorts);
	}

	@Test
	public void runCreatesTheServiceOfEachSessionId() {
		// The IDs are given in reverse order, yet the result matches assertConfigured, so the
		// suffixes follow the ID values.
		IAUTOSAR root = DltAsExample.createModel(true, 0x1001, 0x1000);
		List<String> expected = new ArrayList<String>(CREATED);
		expected.addAll(CREATED);
		// One CREATED block per session ID gives 26 codes.
		assertEquals(expected, run(values(true, 2), root));
		assertConfigured(root);
	}

	@Test
	public void secondRunAddsNothing() {
		IAUTOSAR root = DltAsExample.createModel(true, 0x1000, 0x1001);
		// The first run's codes are discarded; only the model it leaves matters here.
		run(values(true, 2), root);
		List<String> expected = new ArrayList<String>(EXISTING);
		expected.addAll(EXISTING);
		// The second run reports EXISTING for both IDs, and assertConfigured still sees the same
		// sets, so nothing was duplicated.
		assertEquals(expected, run(values(true, 2), root));
		assertConfigured(root);
	}

	@Test
	public void withoutVerboseModeAndNvramStorage() {
		IAUTOSAR root = DltAsExample.createModel(true, 0x1000);
		// With both flags off and queue length 0, the run makes no VCN port, no com specs, no
		// store-persistent event and no verbose-mode call points. Only two options remain, for
		// Dlt_service_gen_000 and PSCN000.
		run(values(false, 0), root);
		assertEquals(set("Dlt_service_gen_000", "PSCN000"), dlt(root).getPorts().keySet());
		assertTrue(((IPPortPrototype) dlt(root).getPorts().get("Dlt_service_gen_000")).getProvidedComSpecs().isEmpty());
		assertEquals(set(PDAVOperation.EV_REGISTER_CONTEXT + "000", PDAVOperation.EV_SEND_LOG_MESSAGE + "000",
				PDAVOperation.EV_SEND_TRACE_MESSAGE + "000"), behavior(root).getEvents().keySet());
		assertTrue(callPoints(root, PDAVOperation.RE_SET_VERBOSE_MODE).isEmpty());
		assertEquals(2, behavior(root).getPortAPIOptions().size());
	}

	@Test
	public void sessionIdsAreChecked() {
		// The IDs are 0x0fff, a duplicate 0x1000 and 0x1002. Only 0x1000 and 0x1002 get ports,
		// suffixed "000" and "002".
		IAUTOSAR root = DltAsExample.createModel(true, 0x0fff, 0x1000, 0x1000, 0x1002);
		List<String> codes = run(values(true, 1), root);
		// Only the first three codes, the results of the checks, are compared.
		assertEquals(Arrays.asList("DLTAS_001", "DLTAS_002", "DLTAS_004"), codes.subList(0, 3));
		assertEquals(set("Dlt_service_gen_000", "PSCN000", "VCN000", "Dlt_service_gen_002", "PSCN002", "VCN002"),
				dlt(root).getPorts().keySet());

		root = DltAsExample.createModel(true);
		// A model with no application components gives the single code DLTAS_011 and no ports.
		assertEquals(Arrays.asList("DLTAS_011"), run(values(true, 1), root));
		assertTrue(dlt(root).getPorts().isEmpty());
	}

	@Test
	public void nothingIsCreatedWithoutTheDltDescription() {
		IAUTOSAR root = DltAsExample.createModel(false, 0x1000);
		// Without the Dlt description, the run reports only DLTAS_012.
		assertEquals(Arrays.asList("DLTAS_012"), run(values(true, 1), root));
	}
}
