// Stand-in for the host's API: an AUTOSAR model interface.
package lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.communication;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.portinterface.IClientServerOperation;

public interface IServerComSpec extends IEntity {

	void setOperation(IClientServerOperation operation);

	void setQueueLength(long queueLength);

	long getQueueLength();
}
