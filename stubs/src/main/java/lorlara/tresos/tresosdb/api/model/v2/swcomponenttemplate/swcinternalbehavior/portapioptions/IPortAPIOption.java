// Stand-in for the host's API: an AUTOSAR model interface.
package lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.portapioptions;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.components.IPortPrototype;

import java.util.Set;

public interface IPortAPIOption extends IEntity {

	IPortPrototype getPort();

	void setPort(IPortPrototype port);

	Set<IPortDefinedArgumentValue> getPortArgValues();

	void addPortArgValue(IPortDefinedArgumentValue portArgValue);

	void setEnableTakeAddress(boolean enableTakeAddress);

	void setIndirectAPI(boolean indirectAPI);
}
