/*
 * Push event that carries an ECU configuration context and an AUTOSAR root in the variable store
 * inherited from AbstractPushEvent, keyed by the two constants below; DltAsBackend fills both
 * before dispatching it.
 */
package lorlara.tresos.dlt.assistant;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.guidedconfig.api.pushservice.AbstractPushEvent;
import lorlara.tresos.tresosdb.api.model.v2.autosartoplevelstructure.IAUTOSAR;

/**
 * @see AbstractPushEvent
 */
public class PDAVEvent extends AbstractPushEvent {

	/**
	 * Keys into the inherited variable store; the getters cast whatever is stored under them, so
	 * storing another type under either key makes the matching getter throw ClassCastException.
	 */
	public static final String VAR_ECU_CONF_CONTEXT = "Context";
	public static final String VAR_AUTOSAR_ROOT = "Root";

	/*************************************************************
	 * 
	 *  Autosar Root
	 * 
	 *************************************************************/

	/**
	 * @param root
	 *            The autosar root node
	 */
	public void setAutosarRoot(IAUTOSAR root) {
		this.setVariable(VAR_AUTOSAR_ROOT, root);
	}

	/**
	 * @return The autosar root node. See {@link IAUTOSAR}.
	 */
	public IAUTOSAR getAutosarRoot() {
		return (IAUTOSAR) this.getVariable(VAR_AUTOSAR_ROOT);
	}

	/*************************************************************
	 * 
	 *  ECU Configuration Context
	 * 
	 *************************************************************/

	public void setEcuConfigContext( final DCtxt ecuConfContext) {
		this.setVariable(VAR_ECU_CONF_CONTEXT, ecuConfContext);
	}

	public DCtxt getEcuConfigContext() {
		return (DCtxt) this.getVariable(VAR_ECU_CONF_CONTEXT);
	}
	
	
}
