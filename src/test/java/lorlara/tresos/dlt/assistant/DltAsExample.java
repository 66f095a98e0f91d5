/*
 * Serves as both a command-line driver and the fixture the tests share: the tests build models and
 * backends through createModel and createBackend. main reads the values and session IDs and runs
 * the backend only when doIsAvailable returns null; otherwise it prints that status and stops.
 * createModel makes every entity through one TresosDBFactory, giving each an AUTOSAR path or a
 * name. printDltComponent and the tests later look the Dlt entities up from the root by the same
 * PDAVOperation path constants.
 */
package lorlara.tresos.dlt.assistant;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.dlt.assistant.generated.nls.DltNLS;
import lorlara.tresos.guidedconfig.api.context.ECUConfigContext;
import lorlara.tresos.lib2.api.log.APIOperationStatus;
import lorlara.tresos.tresosdb.api.model.DataModelAccess;
import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.types.Numerical;
import lorlara.tresos.tresosdb.api.model.v2.autosartoplevelstructure.IAUTOSAR;
import lorlara.tresos.tresosdb.api.model.v2.commonstructure.constants.INumericalValueSpecification;
import lorlara.tresos.tresosdb.api.model.v2.commonstructure.implementationdatatypes.IImplementationDataType;
import lorlara.tresos.tresosdb.api.model.v2.commonstructure.serviceneeds.IDltUserNeeds;
import lorlara.tresos.tresosdb.api.model.v2.factory.TresosDBFactory;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.components.IPortPrototype;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.components.IRPortPrototype;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.components.ISwComponentType;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.portinterface.IClientServerInterface;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.portinterface.IClientServerOperation;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.IRunnableEntity;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.ISwcInternalBehavior;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.portapioptions.IPortAPIOption;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.portapioptions.IPortDefinedArgumentValue;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.servicemapping.IRoleBasedPortAssignment;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.servicemapping.ISwcServiceDependency;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * Does the host's part for the DLT assistant: builds an AUTOSAR model with the Dlt module's
 * component description and one application component for each session ID, offers and runs the
 * assistant on it, and lists what the Dlt component then holds.
 * 
 * Arguments: a .properties file of ECU configuration values, then the session IDs (0x1000 or 4096).
 */
public class DltAsExample {

	/**
	 * args[0] must name a readable properties file. With only that argument, the model has no
	 * application components.
	 */
	public static void main(String[] args) throws IOException {
		Properties values = new Properties();
		try (Reader in = Files.newBufferedReader(Paths.get(args[0]))) {
			values.load(in);
		}
		// The array has one slot for each argument after the file name, so an empty list of
		// session IDs gives an empty array.
		int[] sessionIds = new int[args.length - 1];
		for (int i = 1; i < args.length; i++) {
			// Integer.decode reads "0x1000" and "4096" alike as 4096. An argument it cannot parse
			// ends the program with a NumberFormatException.
			sessionIds[i - 1] = Integer.decode(args[i]);
		}
		// main always builds the description, so the look-ups in printDltComponent find the Dlt
		// component and behavior.
		IAUTOSAR root = createModel(true, sessionIds);
		DltAsBackend backend = createBackend(values, root);

		System.out.println("=== " + DltNLS.TITLE_AUTOCONFIGURE() + " ===");
		APIOperationStatus unavailable = backend.doIsAvailable();
		if (unavailable != null) {
			System.out.println(unavailable);
			return;
		}
		// The statuses are printed in the order doRun returns them, each through its toString.
		for (APIOperationStatus status : backend.doRun()) {
			System.out.println(status);
		}
		// This runs after the backend, so the listing shows the ports, events, options and call
		// points the run left in the model.
		printDltComponent(root);
	}

	/**
	 * Builds a model: its root, the Dlt module's component description where asked, and for each
	 * session ID an application component that needs the DLT service with that ID.
	 */
	public static IAUTOSAR createModel(boolean withDltDescription, int... sessionIds) {
		// Each call uses a new factory, so models built by separate calls, as in separate tests,
		// share no entities.
		TresosDBFactory factory = new TresosDBFactory();
		IAUTOSAR root = factory.create(IAUTOSAR.class, "AUTOSAR");
		// Without the description none of the Dlt paths exist, which the test
		// nothingIsCreatedWithoutTheDltDescription relies on.
		if (withDltDescription) {
			createDltDescription(factory);
		}
		for (int i = 0; i < sessionIds.length; i++) {
			// Paths are numbered by position, not by session ID. For example, IDs 0x1001 and
			// 0x1000 give App0 with 0x1001 and App1 with 0x1000.
			createApplication(factory, "/Application/SwComponentTypes/App" + i, sessionIds[i]);
		}
		return root;
	}

	/**
	 * @return the assistant, with an ECUConfigContext over the values and the model
	 */
	public static DltAsBackend createBackend(Properties values, IAUTOSAR root) {
		// Each call gives a new backend whose only input is the context placed in its map.
		DltAsBackend backend = new DltAsBackend();
		// The values and the model root travel together in one DCtxt. This must be in place before
		// doIsAvailable or doRun is called.
		backend.getContexts().put("ECUConfigContext", new ECUConfigContext(new DCtxt(values, root)));
		return backend;
	}

	/**
	 * Creates the Dlt module's skeleton at PDAVOperation's path constants: the component type and
	 * its internal behavior, seven runnables, the port interface path, three client-server
	 * interfaces, seven operations and the session ID data type.
	 */
	private static void createDltDescription(TresosDBFactory factory) {
		factory.create(ISwComponentType.class, PDAVOperation.SW_COMPONENT_TYPES);
		factory.create(ISwcInternalBehavior.class, PDAVOperation.INTERNAL_BEHAVIOR);
		// No ports, events or call points are added here, so any that appear on these entities
		// after a run were added by the run.
		for (String runnable : new String[] { PDAVOperation.RE_REGISTER_CONTEXT, PDAVOperation.RE_SEND_LOG_MESSAGE,
				PDAVOperation.RE_SEND_TRACE_MESSAGE, PDAVOperation.RE_STORE_PERSISTENT, PDAVOperation.RE_SET_TRACE_STATUS,
				PDAVOperation.RE_SET_VERBOSE_MODE, PDAVOperation.RE_SET_LOG_LEVEL }) {
			factory.create(IRunnableEntity.class, runnable);
		}
		// The port interface path is made as a plain IEntity, with no more specific model type.
		factory.create(IEntity.class, PDAVOperation.PORT_INTERFACE);
		for (String csInterface : new String[] { PDAVOperation.LOG_TRACE_INTERFACE, PDAVOperation.VERBOSE_MODE_INTERFACE,
				PDAVOperation.DLT_SERVICE_INTERFACE }) {
			factory.create(IClientServerInterface.class, csInterface);
		}
		for (String operation : new String[] { PDAVOperation.IF_REGISTER_CONTEXT, PDAVOperation.IF_SEND_LOG_MESSAGE,
				PDAVOperation.IF_SEND_TRACE_MESSAGE, PDAVOperation.IF_STORE_PERSISTENT, PDAVOperation.IF_SET_TRACE_STATUS,
				PDAVOperation.IF_SET_LOG_LEVEL, PDAVOperation.IF_SET_VERBOSE_MODE }) {
			factory.create(IClientServerOperation.class, operation);
		}
		factory.create(IImplementationDataType.class, PDAVOperation.SESSION_ID_TYPE);
	}

	/**
	 * Builds one application component at the path. It has an R-port, an internal behavior with a
	 * DLT service dependency on that port, and a port API option that carries the session ID as a
	 * port-defined argument.
	 */
	private static void createApplication(TresosDBFactory factory, String path, int sessionId) {
		ISwComponentType component = factory.create(ISwComponentType.class, path);
		// Every application names its port "DltService". The option and the assignment below refer
		// to this same object, not to the name.
		IRPortPrototype port = factory.createRPortPrototype("DltService");
		component.addPort(port);
		// The behavior's path is the component's path plus "/IntBeh", so each application's
		// behavior has its own path.
		ISwcInternalBehavior behavior = factory.create(ISwcInternalBehavior.class, path + "/IntBeh");

		// The dependency and needs names are the same in every application. They are told apart
		// only by the behavior that holds them.
		ISwcServiceDependency dependency = factory.create(ISwcServiceDependency.class, "DltDependency");
		dependency.setServiceNeeds(factory.create(IDltUserNeeds.class, "DltUserNeeds"));
		// The assignment is made with a null name.
		IRoleBasedPortAssignment assignment = factory.create(IRoleBasedPortAssignment.class, null);
		assignment.setPortPrototype(port);
		dependency.addAssignedPort(assignment);
		behavior.addServiceDependency(dependency);

		// The int is widened to a double inside Numerical. For example, 0x1000 is stored as 4096.0
		// and read back as 4096 through intValue.
		INumericalValueSpecification value = factory.createNumericalValueSpecification();
		value.setValue(Numerical.valueOf(sessionId));
		IPortDefinedArgumentValue argument = factory.createPortDefinedArgumentValue();
		argument.setValue(value);
		IPortAPIOption option = factory.createPortAPIOption();
		option.setPort(port);
		option.addPortArgValue(argument);
		behavior.addPortAPIOption(option);
	}

	/**
	 * Both look-ups use the paths that createDltDescription created. Each option's arguments are
	 * printed in hex, so an ID of 4096 prints as " 0x1000".
	 */
	private static void printDltComponent(IAUTOSAR root) {
		ISwComponentType component = (ISwComponentType) DataModelAccess.getEntityByASPath(root, PDAVOperation.SW_COMPONENT_TYPES);
		ISwcInternalBehavior behavior = (ISwcInternalBehavior) DataModelAccess.getEntityByASPath(root, PDAVOperation.INTERNAL_BEHAVIOR);
		System.out.println("Ports of " + component.getShortName() + ":");
		for (IPortPrototype port : component.getPorts().values()) {
			System.out.println("\t" + port);
		}
		System.out.println("Events of " + behavior.getShortName() + ":");
		for (IEntity event : behavior.getEvents().values()) {
			System.out.println("\t" + event);
		}
		System.out.println("Port API options of " + behavior.getShortName() + ":");
		for (IPortAPIOption option : behavior.getPortAPIOptions()) {
			StringBuilder line = new StringBuilder("\t" + option.getPort().getShortName());
			for (IPortDefinedArgumentValue argument : option.getPortArgValues()) {
				// The cast holds because every port argument in these models is a numerical value
				// specification.
				Numerical value = ((INumericalValueSpecification) argument.getValue()).getValue();
				line.append(" 0x").append(Integer.toHexString(value.intValue()));
			}
			System.out.println(line);
		}
		System.out.println("Server call points:");
		// Goes through every runnable entity in the model, so call points are listed wherever they
		// were added. getEntitiesByType returns a raw Set, which is why each element is cast.
		for (Object runnable : DataModelAccess.getEntitiesByType(root, IRunnableEntity.class)) {
			for (IEntity callPoint : ((IRunnableEntity) runnable).getServerCallPoints().values()) {
				System.out.println("\t" + ((IRunnableEntity) runnable).getShortName() + ": " + callPoint.getShortName());
			}
		}
	}
}
