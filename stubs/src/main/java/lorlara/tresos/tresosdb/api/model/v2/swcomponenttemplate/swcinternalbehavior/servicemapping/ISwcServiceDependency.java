// Stand-in for the host's API: an AUTOSAR model interface.
package lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.servicemapping;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v2.commonstructure.serviceneeds.IServiceNeeds;

import java.util.Set;

public interface ISwcServiceDependency extends IEntity {

	IServiceNeeds getServiceNeeds();

	void setServiceNeeds(IServiceNeeds serviceNeeds);

	Set<IRoleBasedPortAssignment> getAssignedPorts();

	void addAssignedPort(IRoleBasedPortAssignment assignedPort);
}
