/*
 * Defines the DLTAS status messages: a static block registers 25 codes with
 * OperationStatusRegistry, each with a name, a DLTAS_NNN number and a severity, and keeps the
 * returned code in a CODE_ constant. Named static methods then build statuses from those constants
 * with fixed parameters, while the nested factory builds them from any code by looking the
 * severity up in the registry. Message texts come from the resource bundle registered under the
 * name DltAsOperationStatus. Static initializers run in textual order, so the bundle is registered
 * before any code.
 */
package lorlara.tresos.dlt.assistant.generated.operationstatus;

import lorlara.tresos.lib2.api.log.APIOperationStatus;
import lorlara.tresos.lib2.util.IOperationStatusFactory;
import lorlara.tresos.lib2.util.ResourceHandler;
import lorlara.tresos.lib2.util.eclipse.OperationStatusRegistry;

import java.util.Date;

public class DltAsOperationStatus extends APIOperationStatus {
	
	public static final String CODEPREFIX = "DLTAS";
	
	// === Resource Keys === //
	static {
		// Registers the bundle name DltAsOperationStatus against the generated resources path with
		// this class's loader; getResourceBundleName returns the same name, so the two strings
		// must stay equal.
		ResourceHandler.registerResourceBundle("DltAsOperationStatus", "lorlara.tresos.dlt.assistant.generated.resources.DltAsOperationStatus", DltAsOperationStatus.class.getClassLoader());
	}
	
	
	/**
	 * Builds statuses from a code alone: severity is not passed in but fetched from
	 * OperationStatusRegistry by class and code, and userStatus is always false.
	 */
	public static class DltAsOperationStatusFactory 
	implements IOperationStatusFactory<DltAsOperationStatus> {
		
		@Override
		public DltAsOperationStatus newStatus(String code, Object[] params) {
			// For example, CODE_NO_PDAV gets severity 2 here because it was registered with 2 as
			// DLTAS_011.
			return new DltAsOperationStatus(code, OperationStatusRegistry.getSeverity(DltAsOperationStatus.class, code), params, false);
		}
		
		@Override
		public DltAsOperationStatus newStatus(String code, Object[] params,
                                                Date timestamp) {
			// Same as above but keeps the caller's timestamp through the public five-argument
			// constructor.
			return new DltAsOperationStatus(code, OperationStatusRegistry.getSeverity(DltAsOperationStatus.class, code), params, false, timestamp);
		}
		
		/**
		 * Reports the concrete status class this factory creates.
		 */
		public Class<DltAsOperationStatus> getOperationStatusClass() {
			return DltAsOperationStatus.class;
		}
	}
	
	/**
	 * Blank finals assigned in the static block below; Java requires each to be set there exactly
	 * once or the class does not compile.
	 */
	public static final String CODE_INVALID_PORT_DEFINED_ARGUMENT_VALUE;	// DLTAS_001
	public static final String CODE_DUPLICATE_PORT;
	public static final String CODE_MAX_NUMBER_SESSION_IDS_EXCEEDED;
	public static final String CODE_ARGUMENT_VALUES_NOT_CONSECUTIVE;
	public static final String CODE_PPORT_ALREADY_EXISTS;
	public static final String CODE_PPORT_CREATED;
	public static final String CODE_RPORT_CREATED;
	public static final String CODE_SSCP_CREATED;
	public static final String CODE_OIEVENT_CREATED;
	public static final String CODE_PORT_API_OPTION_CREATED;
	public static final String CODE_NO_PDAV;
	public static final String CODE_NO_DLT_SWCD;
	public static final String CODE_SSCP_CREATED_VCN;
	public static final String CODE_RPORT_CREATED_VCN;
	public static final String CODE_PORT_API_OPTION_CREATED_PSCN;
	public static final String CODE_PORT_API_OPTION_CREATED_VCN;
	public static final String CODE_RPORT_ALREADY_EXISTS;
	public static final String CODE_SSCP_ALREADY_EXISTS;
	public static final String CODE_OIEVENT_ALREADY_EXISTS;
	public static final String CODE_PORT_API_OPTION_ALREADY_EXISTS;
	public static final String CODE_SSCP_VCN_ALREADY_EXISTS;
	public static final String CODE_RPORT_VCN_ALREADY_EXISTS;
	public static final String CODE_PORT_API_OPTION_PSCN_ALREADY_EXISTS;
	public static final String CODE_PORT_API_OPTION_VCN_ALREADY_EXISTS;
	public static final String CODE_DLTAS_NOT_AVAILABLE_ON_AUTOSAR_43;
	
	
	// severities: 4 = error, 2 = warning, 1 = info
	static {
		// Each call passes the owning class, the name, the DLTAS number and the severity; numbers
		// run from DLTAS_001 to DLTAS_025 without gaps in field order. The severities here must
		// equal the literals in the matching named methods below, which pass their own number
		// instead of asking the registry; for example NO_PDAV is registered with 2 and NO_PDAV()
		// also passes 2.
		CODE_INVALID_PORT_DEFINED_ARGUMENT_VALUE = OperationStatusRegistry.register(DltAsOperationStatus.class, "INVALID_PORT_DEFINED_ARGUMENT_VALUE", "DLTAS_001", 4);
		CODE_DUPLICATE_PORT = OperationStatusRegistry.register(DltAsOperationStatus.class, "DUPLICATE_PORT", "DLTAS_002", 4);
		CODE_MAX_NUMBER_SESSION_IDS_EXCEEDED = OperationStatusRegistry.register(DltAsOperationStatus.class, "MAX_NUMBER_SESSION_IDS_EXCEEDED", "DLTAS_003", 4);
		CODE_ARGUMENT_VALUES_NOT_CONSECUTIVE = OperationStatusRegistry.register(DltAsOperationStatus.class, "ARGUMENT_VALUES_NOT_CONSECUTIVE", "DLTAS_004", 4);
		CODE_PPORT_ALREADY_EXISTS = OperationStatusRegistry.register(DltAsOperationStatus.class, "PPORT_ALREADY_EXISTS", "DLTAS_005", 2);
		CODE_PPORT_CREATED = OperationStatusRegistry.register(DltAsOperationStatus.class, "PPORT_CREATED", "DLTAS_006", 1);
		CODE_RPORT_CREATED = OperationStatusRegistry.register(DltAsOperationStatus.class, "RPORT_CREATED", "DLTAS_007", 1);
		CODE_SSCP_CREATED = OperationStatusRegistry.register(DltAsOperationStatus.class, "SSCP_CREATED", "DLTAS_008", 1);
		CODE_OIEVENT_CREATED = OperationStatusRegistry.register(DltAsOperationStatus.class, "OIEVENT_CREATED", "DLTAS_009", 1);
		CODE_PORT_API_OPTION_CREATED = OperationStatusRegistry.register(DltAsOperationStatus.class, "PORT_API_OPTION_CREATED", "DLTAS_010", 1);
		CODE_NO_PDAV = OperationStatusRegistry.register(DltAsOperationStatus.class, "NO_PDAV", "DLTAS_011", 2);
		CODE_NO_DLT_SWCD = OperationStatusRegistry.register(DltAsOperationStatus.class, "NO_DLT_SWCD", "DLTAS_012", 4);
		CODE_SSCP_CREATED_VCN = OperationStatusRegistry.register(DltAsOperationStatus.class, "SSCP_CREATED_VCN", "DLTAS_013", 1);
		CODE_RPORT_CREATED_VCN = OperationStatusRegistry.register(DltAsOperationStatus.class, "RPORT_CREATED_VCN", "DLTAS_014", 1);
		CODE_PORT_API_OPTION_CREATED_PSCN = OperationStatusRegistry.register(DltAsOperationStatus.class, "PORT_API_OPTION_CREATED_PSCN", "DLTAS_015", 1);
		CODE_PORT_API_OPTION_CREATED_VCN = OperationStatusRegistry.register(DltAsOperationStatus.class, "PORT_API_OPTION_CREATED_VCN", "DLTAS_016", 1);
		CODE_RPORT_ALREADY_EXISTS = OperationStatusRegistry.register(DltAsOperationStatus.class, "RPORT_ALREADY_EXISTS", "DLTAS_017", 2);
		CODE_SSCP_ALREADY_EXISTS = OperationStatusRegistry.register(DltAsOperationStatus.class, "SSCP_ALREADY_EXISTS", "DLTAS_018", 2);
		CODE_OIEVENT_ALREADY_EXISTS = OperationStatusRegistry.register(DltAsOperationStatus.class, "OIEVENT_ALREADY_EXISTS", "DLTAS_019", 2);
		CODE_PORT_API_OPTION_ALREADY_EXISTS = OperationStatusRegistry.register(DltAsOperationStatus.class, "PORT_API_OPTION_ALREADY_EXISTS", "DLTAS_020", 2);
		CODE_SSCP_VCN_ALREADY_EXISTS = OperationStatusRegistry.register(DltAsOperationStatus.class, "SSCP_VCN_ALREADY_EXISTS", "DLTAS_021", 2);
		CODE_RPORT_VCN_ALREADY_EXISTS = OperationStatusRegistry.register(DltAsOperationStatus.class, "RPORT_VCN_ALREADY_EXISTS", "DLTAS_022", 2);
		CODE_PORT_API_OPTION_PSCN_ALREADY_EXISTS = OperationStatusRegistry.register(DltAsOperationStatus.class, "PORT_API_OPTION_PSCN_ALREADY_EXISTS", "DLTAS_023", 2);
		CODE_PORT_API_OPTION_VCN_ALREADY_EXISTS = OperationStatusRegistry.register(DltAsOperationStatus.class, "PORT_API_OPTION_VCN_ALREADY_EXISTS", "DLTAS_024", 2);
		// Error-level code returned through DltAsBackend.doIsAvailable when the service API
		// parameter reads AUTOSAR_431.
		CODE_DLTAS_NOT_AVAILABLE_ON_AUTOSAR_43 = OperationStatusRegistry.register(DltAsOperationStatus.class, "DLTAS_NOT_AVAILABLE_ON_AUTOSAR_43", "DLTAS_025", 4);
		
	}
	
	/**
	 * Protected, so code outside this package and its subclasses builds statuses through the named
	 * methods or the nested factory, which all pass userStatus false.
	 */
	protected DltAsOperationStatus(String code, int severity, Object[] parameters, boolean userStatus) {
		super(code, severity, parameters, userStatus);
	}
	
	/**
	 * Public variant that also takes a timestamp; the nested factory uses it for its timestamped
	 * newStatus.
	 */
	public DltAsOperationStatus(String code, int severity, Object[] parameters, boolean userStatus, Date timestamp) {
		super(code, severity, parameters, userStatus, timestamp);
	}
	
	
	/**
	 * Must match the name registered in the first static block so messages resolve against that
	 * bundle.
	 */
	@Override
	public String getResourceBundleName () {
		return "DltAsOperationStatus";
	}
	
	/**
	 * Each named method wraps its arguments, in order, in the parameters array and uses the
	 * severity literal that matches the registration; for example
	 * INVALID_PORT_DEFINED_ARGUMENT_VALUE("P1") yields code
	 * CODE_INVALID_PORT_DEFINED_ARGUMENT_VALUE, severity 4 and parameters {"P1"}.
	 */
	public static final DltAsOperationStatus INVALID_PORT_DEFINED_ARGUMENT_VALUE (String portShortname) {
		return new DltAsOperationStatus(CODE_INVALID_PORT_DEFINED_ARGUMENT_VALUE, 4, new Object[] { portShortname }, false);
	}

	public static final DltAsOperationStatus DUPLICATE_PORT (String value) {
		return new DltAsOperationStatus(CODE_DUPLICATE_PORT, 4, new Object[] { value }, false);
	}

	/**
	 * The count arrives as a String, so callers convert it before the call; the method does no
	 * formatting.
	 */
	public static final DltAsOperationStatus MAX_NUMBER_SESSION_IDS_EXCEEDED (String sizeOfList) {
		return new DltAsOperationStatus(CODE_MAX_NUMBER_SESSION_IDS_EXCEEDED, 4, new Object[] { sizeOfList }, false);
	}

	/**
	 * Methods without arguments pass an empty parameters array rather than null.
	 */
	public static final DltAsOperationStatus ARGUMENT_VALUES_NOT_CONSECUTIVE () {
		return new DltAsOperationStatus(CODE_ARGUMENT_VALUES_NOT_CONSECUTIVE, 4, new Object[] {  }, false);
	}

	/**
	 * Every ALREADY_EXISTS variant is registered as a warning (2), every CREATED variant as info
	 * (1).
	 */
	public static final DltAsOperationStatus PPORT_ALREADY_EXISTS (String name) {
		return new DltAsOperationStatus(CODE_PPORT_ALREADY_EXISTS, 2, new Object[] { name }, false);
	}

	public static final DltAsOperationStatus PPORT_CREATED (String name) {
		return new DltAsOperationStatus(CODE_PPORT_CREATED, 1, new Object[] { name }, false);
	}

	public static final DltAsOperationStatus RPORT_CREATED (String name) {
		return new DltAsOperationStatus(CODE_RPORT_CREATED, 1, new Object[] { name }, false);
	}

	public static final DltAsOperationStatus SSCP_CREATED (String name) {
		return new DltAsOperationStatus(CODE_SSCP_CREATED, 1, new Object[] { name }, false);
	}

	public static final DltAsOperationStatus OIEVENT_CREATED (String name) {
		return new DltAsOperationStatus(CODE_OIEVENT_CREATED, 1, new Object[] { name }, false);
	}

	public static final DltAsOperationStatus PORT_API_OPTION_CREATED () {
		return new DltAsOperationStatus(CODE_PORT_API_OPTION_CREATED, 1, new Object[] {  }, false);
	}

	/**
	 * NO_PDAV is a warning (2) while NO_DLT_SWCD below is an error (4).
	 */
	public static final DltAsOperationStatus NO_PDAV () {
		return new DltAsOperationStatus(CODE_NO_PDAV, 2, new Object[] {  }, false);
	}

	public static final DltAsOperationStatus NO_DLT_SWCD () {
		return new DltAsOperationStatus(CODE_NO_DLT_SWCD, 4, new Object[] {  }, false);
	}

	public static final DltAsOperationStatus SSCP_CREATED_VCN (String name) {
		return new DltAsOperationStatus(CODE_SSCP_CREATED_VCN, 1, new Object[] { name }, false);
	}

	public static final DltAsOperationStatus RPORT_CREATED_VCN (String name) {
		return new DltAsOperationStatus(CODE_RPORT_CREATED_VCN, 1, new Object[] { name }, false);
	}

	public static final DltAsOperationStatus PORT_API_OPTION_CREATED_PSCN () {
		return new DltAsOperationStatus(CODE_PORT_API_OPTION_CREATED_PSCN, 1, new Object[] {  }, false);
	}

	public static final DltAsOperationStatus PORT_API_OPTION_CREATED_VCN () {
		return new DltAsOperationStatus(CODE_PORT_API_OPTION_CREATED_VCN, 1, new Object[] {  }, false);
	}

	public static final DltAsOperationStatus RPORT_ALREADY_EXISTS (String name) {
		return new DltAsOperationStatus(CODE_RPORT_ALREADY_EXISTS, 2, new Object[] { name }, false);
	}

	public static final DltAsOperationStatus SSCP_ALREADY_EXISTS (String name) {
		return new DltAsOperationStatus(CODE_SSCP_ALREADY_EXISTS, 2, new Object[] { name }, false);
	}

	public static final DltAsOperationStatus OIEVENT_ALREADY_EXISTS (String name) {
		return new DltAsOperationStatus(CODE_OIEVENT_ALREADY_EXISTS, 2, new Object[] { name }, false);
	}

	public static final DltAsOperationStatus PORT_API_OPTION_ALREADY_EXISTS () {
		return new DltAsOperationStatus(CODE_PORT_API_OPTION_ALREADY_EXISTS, 2, new Object[] {  }, false);
	}

	public static final DltAsOperationStatus SSCP_VCN_ALREADY_EXISTS (String name) {
		return new DltAsOperationStatus(CODE_SSCP_VCN_ALREADY_EXISTS, 2, new Object[] { name }, false);
	}

	public static final DltAsOperationStatus RPORT_VCN_ALREADY_EXISTS (String name) {
		return new DltAsOperationStatus(CODE_RPORT_VCN_ALREADY_EXISTS, 2, new Object[] { name }, false);
	}

	public static final DltAsOperationStatus PORT_API_OPTION_PSCN_ALREADY_EXISTS () {
		return new DltAsOperationStatus(CODE_PORT_API_OPTION_PSCN_ALREADY_EXISTS, 2, new Object[] {  }, false);
	}

	public static final DltAsOperationStatus PORT_API_OPTION_VCN_ALREADY_EXISTS () {
		return new DltAsOperationStatus(CODE_PORT_API_OPTION_VCN_ALREADY_EXISTS, 2, new Object[] {  }, false);
	}

	/**
	 * Built by DltAsBackend.doIsAvailable; carries no parameters and the error severity 4.
	 */
	public static final DltAsOperationStatus DLTAS_NOT_AVAILABLE_ON_AUTOSAR_43 () {
		return new DltAsOperationStatus(CODE_DLTAS_NOT_AVAILABLE_ON_AUTOSAR_43, 4, new Object[] {  }, false);
	}

}
