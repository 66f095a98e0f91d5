// Stand-in for the host's API: an AUTOSAR model interface.
package lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.portapioptions.IPortAPIOption;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.rteevents.IOperationInvokedEvent;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.servicemapping.ISwcServiceDependency;

import java.util.Map;
import java.util.Set;

public interface ISwcInternalBehavior extends IEntity {

	Set<IPortAPIOption> getPortAPIOptions();

	void addPortAPIOption(IPortAPIOption portAPIOption);

	Map<String, ISwcServiceDependency> getServiceDependencys();

	void addServiceDependency(ISwcServiceDependency serviceDependency);

	Map<String, IOperationInvokedEvent> getEvents();

	void addEvent(IOperationInvokedEvent event);
}
