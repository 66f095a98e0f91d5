// Stand-in for the host's API: an AUTOSAR model interface.
package lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.components;

import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.communication.IServerComSpec;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.portinterface.IClientServerInterface;

import java.util.Set;

public interface IPPortPrototype extends IPortPrototype {

	void addProvidedComSpec(IServerComSpec comSpec);

	Set<IServerComSpec> getProvidedComSpecs();

	void setProvidedInterface(IClientServerInterface providedInterface);
}
