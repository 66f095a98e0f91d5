// Stand-in for the host's API: an AUTOSAR model interface.
package lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.components;

import lorlara.tresos.tresosdb.api.model.IEntity;

import java.util.Map;

public interface ISwComponentType extends IEntity {

	Map<String, IPortPrototype> getPorts();

	void addPort(IPortPrototype port);
}
