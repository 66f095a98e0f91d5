/*
 * Guided-configuration backend that refuses to run when the Dlt module's service API parameter
 * reads AUTOSAR_431, and otherwise packs the ECU configuration context and AUTOSAR model root into
 * a PDAVEvent, dispatches it synchronously through PushService and returns the messages gathered
 * on the event.
 */
package lorlara.tresos.dlt.assistant;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.dlt.assistant.generated.operationstatus.DltAsOperationStatus;
import lorlara.tresos.guidedconfig.api.backend.AbstractBackend;
import lorlara.tresos.guidedconfig.api.context.ECUConfigContext;
import lorlara.tresos.guidedconfig.api.pushservice.PushService;
import lorlara.tresos.lib2.api.log.APIOperationStatus;
import lorlara.tresos.tresosdb.api.model.DataModelAccess;
import lorlara.tresos.tresosdb.api.model.v2.autosartoplevelstructure.IAUTOSAR;

import java.util.List;

/**
 * Backend class of DltAs Local Guided Configuration.
 */
public class DltAsBackend extends AbstractBackend {
	
	

	@Override
	public APIOperationStatus doIsAvailable() {
		ECUConfigContext ecuConfigContext = (ECUConfigContext) this.getContexts().get("ECUConfigContext");
		DCtxt context = ecuConfigContext.getDCtxt();
		// Reads the one parameter at
		// /AUTOSAR/TOP-LEVEL-PACKAGES/Dlt/ELEMENTS/Dlt/DltMultipleConfigurationContainer/DltServiceAPI/DltServiceAPI;
		// the pieces join into that single path.
		String value = context.var
				.getValue("/AUTOSAR/TOP-LEVEL-PACKAGES/Dlt" + "/ELEMENTS" + "/Dlt" + "/DltMultipleConfigurationContainer"
						+ "/DltServiceAPI" + "/DltServiceAPI");
		if(value.equals("AUTOSAR_431")) {
			return DltAsOperationStatus.DLTAS_NOT_AVAILABLE_ON_AUTOSAR_43();
		}
		// Any value other than AUTOSAR_431 yields null rather than a status.
		return null;
	}

	@Override
	public List<APIOperationStatus> doRun() {
		PDAVEvent pushEvent = new PDAVEvent();
		ECUConfigContext ecuConfigContext = (ECUConfigContext) this.getContexts().get("ECUConfigContext");
		DCtxt context = ecuConfigContext.getDCtxt();
		pushEvent.setEcuConfigContext(context);
		IAUTOSAR autosarRoot = (IAUTOSAR) DataModelAccess.getRootFromAutosarModel(IAUTOSAR.class, context);
		pushEvent.setAutosarRoot(autosarRoot);
		// Both variables are set first so the event carries them when dispatched; getMessages is
		// read only after callSync returns.
		PushService.getInstance().callSync(pushEvent, false);
		return pushEvent.getMessages();
	}

}
