// Stand-in for the host's API: an AUTOSAR model interface.
package lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.servicemapping;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.components.IPortPrototype;

public interface IRoleBasedPortAssignment extends IEntity {

	IPortPrototype getPortPrototype();

	void setPortPrototype(IPortPrototype portPrototype);
}
