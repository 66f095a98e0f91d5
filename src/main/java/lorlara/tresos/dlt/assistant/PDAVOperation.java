/*
 * On each push event of the right kind, this code collects the numeric port-defined argument
 * values of every internal behavior whose service dependency carries DLT user needs, checks them,
 * and then extends one fixed Dlt software component in the model for each value. For each value it
 * adds a provided port with server com specs, one or two required ports, synchronous server call
 * points on fixed runnables, operation invoked events, and port API options. doInvoke stores the
 * event, the verbose flag and the looked-up model elements in fields, and the private helpers read
 * those fields, so they only work after doInvoke has set them. Elements that already exist under
 * the same short name are reused or skipped rather than added twice, and every create or reuse is
 * reported as a status message on the event.
 */
package lorlara.tresos.dlt.assistant;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.dlt.assistant.generated.operationstatus.DltAsOperationStatus;
import lorlara.tresos.guidedconfig.api.pushservice.AbstractConfigurablePushOperation;
import lorlara.tresos.guidedconfig.api.pushservice.AbstractPushEvent;
import lorlara.tresos.tresosdb.api.model.DataModelAccess;
import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.types.Numerical;
import lorlara.tresos.tresosdb.api.model.v2.autosartoplevelstructure.IAUTOSAR;
import lorlara.tresos.tresosdb.api.model.v2.commonstructure.constants.INumericalValueSpecification;
import lorlara.tresos.tresosdb.api.model.v2.commonstructure.implementationdatatypes.IImplementationDataType;
import lorlara.tresos.tresosdb.api.model.v2.commonstructure.serviceneeds.IDltUserNeeds;
import lorlara.tresos.tresosdb.api.model.v2.commonstructure.serviceneeds.IServiceNeeds;
import lorlara.tresos.tresosdb.api.model.v2.factory.TresosDBFactory;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.communication.IServerComSpec;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.components.IPPortPrototype;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.components.IPortPrototype;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.components.IRPortPrototype;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.components.ISwComponentType;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.portinterface.IClientServerInterface;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.portinterface.IClientServerOperation;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.IRunnableEntity;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.ISwcInternalBehavior;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.portapioptions.IPortAPIOption;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.portapioptions.IPortDefinedArgumentValue;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.rteevents.IOperationInvokedEvent;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.servercall.ISynchronousServerCallPoint;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.servicemapping.IRoleBasedPortAssignment;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.servicemapping.ISwcServiceDependency;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * This class handles the DLT-Assistant event.
 */
public class PDAVOperation extends AbstractConfigurablePushOperation {

	// AUTOSAR paths
	public static final String SW_COMPONENT_TYPES = "/AUTOSAR_Dlt/SwComponentTypes/Dlt";
	/**
	 * The paths below are resolved against the model root with DataModelAccess.getEntityByASPath.
	 * The RE_ paths point to runnables inside the internal behavior at INTERNAL_BEHAVIOR, and the
	 * IF_ paths point to operations of the three port interfaces.
	 */
	public static final String INTERNAL_BEHAVIOR = "/AUTOSAR_Dlt/SwComponentTypes/Dlt/DltIntBeh";
	public static final String RE_REGISTER_CONTEXT = "/AUTOSAR_Dlt/SwComponentTypes/Dlt/DltIntBeh/RE_RegisterContext";
	public static final String RE_SEND_LOG_MESSAGE = "/AUTOSAR_Dlt/SwComponentTypes/Dlt/DltIntBeh/RE_SendLogMessage";
	public static final String RE_SEND_TRACE_MESSAGE = "/AUTOSAR_Dlt/SwComponentTypes/Dlt/DltIntBeh/RE_SendTraceMessage";
	public static final String RE_STORE_PERSISTENT = "/AUTOSAR_Dlt/SwComponentTypes/Dlt/DltIntBeh/RE_StorePersistent";
	public static final String RE_SET_TRACE_STATUS = "/AUTOSAR_Dlt/SwComponentTypes/Dlt/DltIntBeh/RE_SetTraceStatus_Notify";
	public static final String RE_SET_VERBOSE_MODE = "/AUTOSAR_Dlt/SwComponentTypes/Dlt/DltIntBeh/RE_SetVerboseMode_Notify";
	public static final String RE_SET_LOG_LEVEL = "/AUTOSAR_Dlt/SwComponentTypes/Dlt/DltIntBeh/RE_SetLogLevel_Notify";
	public static final String PORT_INTERFACE = "/AUTOSAR_Dlt/PortInterfaces";
	public static final String LOG_TRACE_INTERFACE = "/AUTOSAR_Dlt/PortInterfaces/LogTraceSessionControl";
	public static final String VERBOSE_MODE_INTERFACE = "/AUTOSAR_Dlt/PortInterfaces/VerboseModeControl";
	public static final String DLT_SERVICE_INTERFACE = "/AUTOSAR_Dlt/PortInterfaces/DLTService";
	public static final String IF_REGISTER_CONTEXT = "/AUTOSAR_Dlt/PortInterfaces/DLTService/RegisterContext";
	public static final String IF_SEND_LOG_MESSAGE = "/AUTOSAR_Dlt/PortInterfaces/DLTService/SendLogMessage";
	public static final String IF_SEND_TRACE_MESSAGE = "/AUTOSAR_Dlt/PortInterfaces/DLTService/SendTraceMessage";
	public static final String IF_STORE_PERSISTENT = "/AUTOSAR_Dlt/PortInterfaces/DLTService/StorePersistent";
	public static final String IF_SET_TRACE_STATUS = "/AUTOSAR_Dlt/PortInterfaces/LogTraceSessionControl/SetTraceStatus";
	public static final String IF_SET_LOG_LEVEL = "/AUTOSAR_Dlt/PortInterfaces/LogTraceSessionControl/SetLogLevel";
	public static final String IF_SET_VERBOSE_MODE = "/AUTOSAR_Dlt/PortInterfaces/VerboseModeControl/SetVerboseMode";
	public static final String SESSION_ID_TYPE = "/AUTOSAR_Dlt/ImplementationDataTypes/Dlt_SessionIDType";	
	/**
	 * These are short-name prefixes. The per-value suffix built in createPortDefinedArgumentValues
	 * is appended to each one, so value 0x1005 gives Dlt_service_gen_005 and
	 * EV_RegisterContext_gen_005.
	 */
	public static final String P_PORT_NAME = "Dlt_service_gen_";
	public static final String EV_REGISTER_CONTEXT = "EV_RegisterContext_gen_";
	public static final String EV_SEND_LOG_MESSAGE = "EV_SendLogMessage_gen_";
	public static final String EV_SEND_TRACE_MESSAGE = "EV_SendTraceMessage_gen_";
	public static final String EV_STORE_PERSISTENT = "EV_StorePersistent_gen_";

	// Value type of the port defined argument values
	private IImplementationDataType aoSessId;
	// Required interfaces
	private IClientServerInterface reqIfcLogTrace;
	/**
	 * This interface is required only when verbose mode is enabled, and the required VCN ports are
	 * typed by it.
	 */
	private IClientServerInterface reqIfcVerbMode;
	/**
	 * This is the Dlt internal behavior. It receives the port API options and operation invoked
	 * events, and portApiOptionsExists searches only this behavior.
	 */
	private ISwcInternalBehavior intBehav;
	/**
	 * This is the Dlt component that receives the generated ports. Its port map is also used to
	 * detect ports that already exist by short name.
	 */
	private ISwComponentType swComp;
	/**
	 * The current event collects every status message. It is set before addAndCheckPdavValues
	 * runs, because that method already reports messages through it.
	 */
	private PDAVEvent dltPdavEvent;
	/**
	 * This flag is read from the configuration on every invocation. It decides whether the VCN
	 * ports, their call points and their API options are created, and whether reqIfcVerbMode is
	 * required.
	 */
	private boolean verboseEnabled;


	@Override
	public void doInvoke(final AbstractPushEvent event) {

		// Any other event type is ignored, and no field is changed.
		if (!(event instanceof PDAVEvent)) {
			return;
		}
		
		dltPdavEvent = (PDAVEvent) event;
		
		/* get context from event */
		final DCtxt ctxt = dltPdavEvent.getEcuConfigContext();
		/* get AUTOSAR model entity from event */
		final IAUTOSAR autosarRoot = dltPdavEvent.getAutosarRoot();
		// get dlt verbose variables
		verboseEnabled = ctxt.var.getBool("/AUTOSAR/TOP-LEVEL-PACKAGES/Dlt/ELEMENTS/Dlt/DltGeneral/DltImplementVerboseMode");
		
		// get the proper factory
		final TresosDBFactory tdbFactory = (TresosDBFactory) autosarRoot.dbGetFactory();
		
		// evaluation of service dependencies
		@SuppressWarnings("unchecked")
		final Set<IEntity> behavEntities = DataModelAccess.getEntitiesByType(autosarRoot, ISwcInternalBehavior.class);
		// get all of pdav values
		List<Integer> pdavValues = addAndCheckPdavValues(behavEntities);
		
		/* set grouped variable */
		intBehav = (ISwcInternalBehavior) DataModelAccess.getEntityByASPath(autosarRoot, INTERNAL_BEHAVIOR);
		swComp = (ISwComponentType) DataModelAccess.getEntityByASPath(autosarRoot, SW_COMPONENT_TYPES);
		aoSessId = (IImplementationDataType) DataModelAccess.getEntityByASPath(autosarRoot, SESSION_ID_TYPE);
		reqIfcLogTrace = (IClientServerInterface) DataModelAccess.getEntityByASPath(autosarRoot, LOG_TRACE_INTERFACE);
		reqIfcVerbMode = (IClientServerInterface) DataModelAccess.getEntityByASPath(autosarRoot, VERBOSE_MODE_INTERFACE);
		
		// If a required Dlt element is missing, only a status message is added and nothing is
		// created. The verbose-mode interface counts as required only when verbose mode is on.
		if (intBehav == null || swComp == null || aoSessId == null || reqIfcLogTrace == null
				|| (verboseEnabled && reqIfcVerbMode == null)) {
			dltPdavEvent.addMessage(DltAsOperationStatus.NO_DLT_SWCD());
		} else {
			// With no collected values nothing is created. addAndCheckPdavValues has already
			// reported NO_PDAV in that case.
			if (pdavValues.size() > 0) {
				createPortDefinedArgumentValues(ctxt, autosarRoot, tdbFactory, pdavValues);
			}
		}
	}

	/**
	 * Create required port define argument values.
	 * 
	 * @param ctxt
	 *            the tresosdb context
	 * @param autosarRoot
	 *            the autosar root
	 * @param tdbFactory
	 *            the tresosdb factory
	 * @param pdavValues
	 *            the port define argument values list
	 */
	private void createPortDefinedArgumentValues(DCtxt ctxt, IAUTOSAR autosarRoot,
			TresosDBFactory tdbFactory, List<Integer> pdavValues) {
		
		// Client/server operations
		IClientServerOperation csOpRegCtxt = (IClientServerOperation) DataModelAccess.getEntityByASPath(autosarRoot, IF_REGISTER_CONTEXT);
		// These operation and runnable lookups are not checked for null here. Only the elements
		// tested in doInvoke are known to exist at this point.
		IClientServerOperation csOpLogMsg = (IClientServerOperation) DataModelAccess.getEntityByASPath(autosarRoot, IF_SEND_LOG_MESSAGE);
		IClientServerOperation csOpTrcMsg = (IClientServerOperation) DataModelAccess.getEntityByASPath(autosarRoot, IF_SEND_TRACE_MESSAGE);
		IClientServerOperation csOpSetTrc= (IClientServerOperation) DataModelAccess.getEntityByASPath(autosarRoot, IF_SET_TRACE_STATUS);
		IClientServerOperation csOpSetLog = (IClientServerOperation) DataModelAccess.getEntityByASPath(autosarRoot, IF_SET_LOG_LEVEL);
		IClientServerOperation csOpSetVerb = (IClientServerOperation) DataModelAccess.getEntityByASPath(autosarRoot, IF_SET_VERBOSE_MODE);
		IClientServerOperation csOpStrPrs = (IClientServerOperation) DataModelAccess.getEntityByASPath(autosarRoot, IF_STORE_PERSISTENT);
		//interface
		IClientServerInterface csIf = (IClientServerInterface) DataModelAccess.getEntityByASPath(autosarRoot, DLT_SERVICE_INTERFACE);

		//RE
		IRunnableEntity reRegCtxt = (IRunnableEntity) DataModelAccess.getEntityByASPath(autosarRoot, RE_REGISTER_CONTEXT);
		IRunnableEntity reLogMsg = (IRunnableEntity) DataModelAccess.getEntityByASPath(autosarRoot, RE_SEND_LOG_MESSAGE);
		IRunnableEntity reTrcMsg = (IRunnableEntity) DataModelAccess.getEntityByASPath(autosarRoot, RE_SEND_TRACE_MESSAGE);
		IRunnableEntity reSetTrc = (IRunnableEntity) DataModelAccess.getEntityByASPath(autosarRoot, RE_SET_TRACE_STATUS);
		IRunnableEntity reSetLog = (IRunnableEntity) DataModelAccess.getEntityByASPath(autosarRoot, RE_SET_LOG_LEVEL);
		// This is looked up only when verbose mode is on. Otherwise it stays null, and it is only
		// used under the same condition for the SetVerboseMode server call point.
		final IRunnableEntity reSetVerb = verboseEnabled ? (IRunnableEntity) DataModelAccess.getEntityByASPath(autosarRoot,
				RE_SET_VERBOSE_MODE) : null;
		final IRunnableEntity reStrPrs = (IRunnableEntity) DataModelAccess.getEntityByASPath(autosarRoot,
				RE_STORE_PERSISTENT);
		// RPorts
		IRPortPrototype rVerbModePort = null;

		// This flag controls both the StorePersistent server com spec and the StorePersistent
		// operation invoked event, so the two always appear together.
		boolean nvmEnabled = ctxt.var.getBool("/AUTOSAR/TOP-LEVEL-PACKAGES/Dlt/ELEMENTS/Dlt/DltGeneral/DltImplementNVRamStorage");
		// The queue length defaults to 1 when the configuration parameter is absent. A configured
		// value of 0 skips every server com spec on the provided ports.
		long queueLength = 1;
		if (ctxt.isExisting("/AUTOSAR/TOP-LEVEL-PACKAGES/Dlt/ELEMENTS/Dlt/DltGeneral/DltCSPortsQueueLength"))
			queueLength = ctxt.var.getInt("/AUTOSAR/TOP-LEVEL-PACKAGES/Dlt/ELEMENTS/Dlt/DltGeneral/DltCSPortsQueueLength");
		
		// The list arrives sorted ascending from addAndCheckPdavValues, so ports and events are
		// created in ascending value order.
		for (Integer pdavVal : pdavValues) {
					
			// The suffix is the value minus 0x1000 in hex, padded to at least three digits. For
			// example, 0x1000 gives 000, 0x102A gives 02a, and 0x2000 gives 1000.
			String pdavValue = String.format("%03x", pdavVal - 0x1000);
			
			// provide ports and assign their service and operations 
			IPPortPrototype pPort = tdbFactory.createPPortPrototype(P_PORT_NAME
						+ pdavValue);
			if (queueLength != 0) {
				createServerComSpecAndAddToPort(tdbFactory, csOpRegCtxt, pPort, queueLength);
				createServerComSpecAndAddToPort(tdbFactory, csOpLogMsg, pPort, queueLength);
				createServerComSpecAndAddToPort(tdbFactory, csOpTrcMsg, pPort, queueLength);
				// The StorePersistent com spec is added only with NVRAM storage, matching the
				// StorePersistent operation invoked event.
				if (nvmEnabled) {
					createServerComSpecAndAddToPort(tdbFactory, csOpStrPrs, pPort, queueLength);
				}
			}
			pPort.setProvidedInterface(csIf);
			
			// When a port with this name already exists, the freshly built port and its com specs
			// are not added. The existing port object is used instead for the events and API
			// options below.
			if (swComp.getPorts().containsKey(pPort.getShortName())) {
				dltPdavEvent.addMessage(DltAsOperationStatus.PPORT_ALREADY_EXISTS(pPort.getShortName()));
				pPort = (IPPortPrototype) swComp.getPorts().get(pPort.getShortName());
			} else {
				swComp.addPort(pPort);
				dltPdavEvent.addMessage(DltAsOperationStatus.PPORT_CREATED(pPort.getShortName()));
			}
			// The required trace port always uses the log/trace interface. It is reused by short
			// name in the same way as the provided port.
			IRPortPrototype rTrcPort = tdbFactory.createRPortPrototype("PSCN" + pdavValue);
			rTrcPort.setRequiredInterface(reqIfcLogTrace);
			if (swComp.getPorts().containsKey(rTrcPort.getShortName())) {
				rTrcPort = (IRPortPrototype) swComp.getPorts().get(rTrcPort.getShortName());
				dltPdavEvent.addMessage(DltAsOperationStatus.RPORT_ALREADY_EXISTS(rTrcPort.getShortName()));
			} else {
				swComp.addPort(rTrcPort);
				dltPdavEvent.addMessage(DltAsOperationStatus.RPORT_CREATED(rTrcPort.getShortName()));
			}
			if (verboseEnabled) {
				// The port is rebuilt on every iteration. Since verboseEnabled does not change
				// during a run, the variable is either null for the whole loop or refers to this
				// iteration's VCN port.
				rVerbModePort = tdbFactory.createRPortPrototype("VCN" + pdavValue);
				rVerbModePort.setRequiredInterface(reqIfcVerbMode);
				if (swComp.getPorts().containsKey(rVerbModePort.getShortName())) {
					rVerbModePort = (IRPortPrototype) swComp.getPorts().get(rVerbModePort.getShortName());
					dltPdavEvent.addMessage(DltAsOperationStatus.RPORT_VCN_ALREADY_EXISTS(rVerbModePort.getShortName()));
				} else {
					swComp.addPort(rVerbModePort);
					dltPdavEvent.addMessage(DltAsOperationStatus.RPORT_CREATED_VCN(rVerbModePort.getShortName()));
				}
			}
			
			// Synchronous Server Calls
			createSyncServerCallPt(pdavValue, tdbFactory, "_Dlt_SetTraceStatus",
					rTrcPort, csOpSetTrc, reSetTrc, false);
			// Both log/trace call points use the same PSCN required port, one for the
			// SetTraceStatus operation and one for the SetLogLevel operation.
			createSyncServerCallPt(pdavValue, tdbFactory, "_Dlt_SetLogLevel",
					rTrcPort, csOpSetLog, reSetLog, false);
			if (verboseEnabled) {
				createSyncServerCallPt(pdavValue, tdbFactory,
						"_Dlt_SetVerboseMode", rVerbModePort, csOpSetVerb,
						reSetVerb, true);
			}
			
			// operation invoked event
			createOperationInvokedEvent(pdavValue, tdbFactory, EV_REGISTER_CONTEXT, reRegCtxt, pPort, csOpRegCtxt);
			// Each event ties a Dlt runnable to one operation on this value's provided port, which
			// is either the newly added port or the existing one.
			createOperationInvokedEvent(pdavValue, tdbFactory, EV_SEND_LOG_MESSAGE, reLogMsg, pPort, csOpLogMsg);
			createOperationInvokedEvent(pdavValue, tdbFactory, EV_SEND_TRACE_MESSAGE, reTrcMsg, pPort, csOpTrcMsg);
			// This must stay in step with the StorePersistent com spec, so that the operation has a
			// com spec on the port.
			if (nvmEnabled) {
				createOperationInvokedEvent(pdavValue, tdbFactory, EV_STORE_PERSISTENT, reStrPrs, pPort, csOpStrPrs);
			}
			
			// port api options for pports
			createPort_PortApiOption(tdbFactory, pdavVal, pPort);
			
			// port api options for rports
			createRPort_PortApiOption(tdbFactory, pdavVal, rTrcPort);
			// This stays null unless verbose mode is enabled, since it is only assigned when the VCN
			// R-port is created.
			if (null != rVerbModePort) {
				createRPort_PortApiOption(tdbFactory, pdavVal, rVerbModePort);
			}
		}
	}
	
	/**
	 * Checks whether the internal behavior already has a PortAPIOption for the given port.
	 */
	private boolean portApiOptionsExists(IPortPrototype port) {
		// Ports are compared by object identity. An option is found only when it references the
		// same port object, which holds because doInvoke passes the port instance stored in
		// swComp.
		Set<? extends IPortAPIOption> apiOptions = intBehav.getPortAPIOptions();
		IPortPrototype apiPort;
		// With an empty option set the loop does not run, and the method returns false.
		for (IPortAPIOption apiOption : apiOptions) {
			
			apiPort = apiOption.getPort();
			if (apiPort == port) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Create a PortAPIOption for the provided port and assign the port defined
	 * argument value to it
	 */
	private void createPort_PortApiOption(TresosDBFactory tdbFactory,
			Integer pdavVal, IPPortPrototype pPort) {
		// assign pdavs to ports of PortAPIOptions
		IPortAPIOption portAO = tdbFactory.createPortAPIOption();
		// The option and its argument value are built before the existence check, but they are
		// attached to intBehav only when the port has no option yet.
		IPortDefinedArgumentValue pdav = tdbFactory
				.createPortDefinedArgumentValue();
		// get right entity for PDAVs
		INumericalValueSpecification valSpec = tdbFactory
				.createNumericalValueSpecification();
		// assign session ID as valuespecification
		valSpec.setValue(Numerical.valueOf(pdavVal.doubleValue()));
		// assign value and type to PDAV
		pdav.setValue(valSpec);
		pdav.setValueType(aoSessId);
		// assign PDAV and pPort to PortAPIOption
		portAO.addPortArgValue(pdav);
		// The same option flags are used here and for the required ports in
		// createRPort_PortApiOption.
		portAO.setEnableTakeAddress(true);
		portAO.setIndirectAPI(false);
		portAO.setPort(pPort);

		if (portApiOptionsExists(pPort) == false) {
			intBehav.addPortAPIOption(portAO);
			dltPdavEvent.addMessage(DltAsOperationStatus.PORT_API_OPTION_CREATED());
		} else {
			dltPdavEvent.addMessage(DltAsOperationStatus.PORT_API_OPTION_ALREADY_EXISTS());
		}
	}

	/**
	 * Required ports get a port API option without argument values. Only the option flags and the
	 * port reference are set.
	 */
	private void createRPort_PortApiOption(TresosDBFactory tdbFactory,
			Integer pdavVal, IRPortPrototype rPort) {
		// set port api options for required ports
		IPortAPIOption portAO = tdbFactory.createPortAPIOption();
		portAO.setEnableTakeAddress(true);
		portAO.setIndirectAPI(false);
		portAO.setPort(rPort);
		if (portApiOptionsExists(rPort) == false) {
			intBehav.addPortAPIOption(portAO);
			// The message variant depends only on the short name. Any port whose name does not
			// contain PSCN is reported as a VCN port.
			if (rPort.getShortName().contains("PSCN")) {
				dltPdavEvent.addMessage(DltAsOperationStatus.PORT_API_OPTION_CREATED_PSCN());
			} else
				dltPdavEvent.addMessage(DltAsOperationStatus.PORT_API_OPTION_CREATED_VCN());
		} else {
			if (rPort.getShortName().contains("PSCN")) {
				dltPdavEvent.addMessage(DltAsOperationStatus.PORT_API_OPTION_PSCN_ALREADY_EXISTS());
			} else {
				dltPdavEvent.addMessage(DltAsOperationStatus.PORT_API_OPTION_VCN_ALREADY_EXISTS());
			}

		}
	}
	
	/**
	 * This walks every internal behavior in the model and collects each numeric argument value
	 * attached to a port that is assigned to a service dependency with DLT user needs. It returns
	 * the accepted values sorted ascending.
	 */
	private List<Integer> addAndCheckPdavValues(Set<IEntity> behavEntities) {

		List<Integer> pdavValues = new ArrayList<Integer>();
		
		for (IEntity behavEntity : behavEntities) {
			ISwcInternalBehavior swcIntBehav = (ISwcInternalBehavior) behavEntity;
			
			Map<String, ? extends ISwcServiceDependency> svcDeps = swcIntBehav.getServiceDependencys();
			Set<? extends IRoleBasedPortAssignment> assignedPorts;
			IPortPrototype port, apiPort;
			ISwcServiceDependency svcDep;
			IServiceNeeds svcNeeds;
			INumericalValueSpecification num;
			Set<? extends IPortAPIOption> apiOptions;
			int numValue;
			Set<? extends IPortDefinedArgumentValue> portArgValues;

			for (String key : svcDeps.keySet()) {

				svcDep = svcDeps.get(key);
				svcNeeds = svcDep.getServiceNeeds();
				// The class type must be exactly IDltUserNeeds, and dependencies with any other
				// service needs are skipped.
				if (svcNeeds.getClassType() == IDltUserNeeds.class) {

					assignedPorts = svcDep.getAssignedPorts();
					for (IRoleBasedPortAssignment assignedPort : assignedPorts) {
						port = assignedPort.getPortPrototype();

						// An assigned port counts only if this same behavior has a port API option
						// pointing at that exact port object.
						apiOptions = swcIntBehav.getPortAPIOptions();
						for (IPortAPIOption apiOption : apiOptions) {
							apiPort = apiOption.getPort();
							if (apiPort == port) {

								portArgValues = apiOption.getPortArgValues();
								for (IPortDefinedArgumentValue portArgValue : portArgValues) {

									// Each argument value is cast to a numerical value
									// specification. Any other specification type makes the cast
									// throw.
									num = (INumericalValueSpecification) portArgValue.getValue();
									numValue = num.getValue().intValue();

									// Values below 0x1000 are rejected and reported with the port
									// name. A value already collected is reported once per repeat,
									// using its decimal text, so 0x1001 appears as 4097.
									if (numValue < 0x1000) {
										dltPdavEvent.addMessage(DltAsOperationStatus.INVALID_PORT_DEFINED_ARGUMENT_VALUE(port.getShortName()));
									} else if (pdavValues.contains(numValue)) {
										dltPdavEvent.addMessage(DltAsOperationStatus.DUPLICATE_PORT(String.valueOf(numValue)));
									} else {
										pdavValues.add(numValue);
										if (pdavValues.size() == Integer.MAX_VALUE) {
											dltPdavEvent.addMessage(DltAsOperationStatus.MAX_NUMBER_SESSION_IDS_EXCEEDED(String.valueOf(pdavValues.size())));
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		// The list is sorted so that the consecutiveness check can compare only its first and last
		// elements, and so that the caller processes values in order.
		Collections.sort(pdavValues);
		
		if (pdavValues.size() == 0) {
			dltPdavEvent.addMessage(DltAsOperationStatus.NO_PDAV());
		} else {
			// values not consecutive
			if (pdavValues.get(pdavValues.size() - 1) - pdavValues.get(0) != pdavValues.size() - 1) {
				dltPdavEvent.addMessage(DltAsOperationStatus.ARGUMENT_VALUES_NOT_CONSECUTIVE());
			}
		}
		return pdavValues;
	}

	/**
	 * This attaches one server com spec for the given operation and queue length to the provided
	 * port. It is called only when the queue length is nonzero.
	 */
	private void createServerComSpecAndAddToPort(TresosDBFactory tdbFactory, IClientServerOperation csOperation, IPPortPrototype pPort, long queueLength) {
		final IServerComSpec comSpec = tdbFactory.createServerComSpec();
		comSpec.setOperation(csOperation);
		comSpec.setQueueLength(queueLength);
		pPort.addProvidedComSpec(comSpec);
	}

	private void createOperationInvokedEvent(String pdavValue, TresosDBFactory tdbFactory, String prefix, IRunnableEntity re, IPPortPrototype pPort, IClientServerOperation csOperation) {
		// The event name is the prefix plus the hex suffix. The event is fully built before the
		// check, but it is added only if intBehav has no event with that short name.
		final IOperationInvokedEvent opInvEv = tdbFactory.createOperationInvokedEvent( prefix + pdavValue);
		opInvEv.setStartOnEvent(re);
		opInvEv.setContextPPort(pPort);
		opInvEv.setTargetProvidedOperation(csOperation);
		if (intBehav.getEvents().containsKey(opInvEv.getShortName()) == false) {
			intBehav.addEvent(opInvEv);
			dltPdavEvent.addMessage(DltAsOperationStatus.OIEVENT_CREATED(opInvEv.getShortName()));
		} else {
			dltPdavEvent.addMessage(DltAsOperationStatus.OIEVENT_ALREADY_EXISTS(opInvEv.getShortName()));
		}
	}
	
	private void createSyncServerCallPt(String pdavValue, TresosDBFactory tdbFactory, String postFix, IRPortPrototype rPort, IClientServerOperation csOperation, IRunnableEntity entity, boolean verboseService) {
		// The call point name joins the suffix and the postfix, for example
		// CS_DLTService_005_Dlt_SetLogLevel. Duplicates are checked against the call points of the
		// given runnable only.
		final ISynchronousServerCallPoint sCPoint = tdbFactory.createSynchronousServerCallPoint("CS_DLTService_" + pdavValue +
						postFix);
		sCPoint.setContextRPort(rPort);
		sCPoint.setTargetRequiredOperation(csOperation);
		if (entity.getServerCallPoints().containsKey( sCPoint.getShortName()) == false) {
			entity.addServerCallPoint(sCPoint);
			// verboseService only selects which status message variant is reported. It does not
			// affect how the call point is built.
			if (verboseService) {
				dltPdavEvent.addMessage(DltAsOperationStatus.SSCP_CREATED_VCN(sCPoint.getShortName()));
			} else {
				dltPdavEvent.addMessage(DltAsOperationStatus.SSCP_CREATED(sCPoint.getShortName()));
			}
		} else {
			if (verboseService) {
				dltPdavEvent.addMessage(DltAsOperationStatus.SSCP_VCN_ALREADY_EXISTS(sCPoint.getShortName()));
			} else {
				dltPdavEvent.addMessage(DltAsOperationStatus.SSCP_ALREADY_EXISTS(sCPoint.getShortName()));
			}
		}
	}
}
