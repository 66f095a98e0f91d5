// Stand-in for the host's API: an AUTOSAR model interface.
package lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.servercall.ISynchronousServerCallPoint;

import java.util.Map;

public interface IRunnableEntity extends IEntity {

	Map<String, ISynchronousServerCallPoint> getServerCallPoints();

	void addServerCallPoint(ISynchronousServerCallPoint serverCallPoint);
}
