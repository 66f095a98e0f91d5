// Stand-in for the host's API: an AUTOSAR model interface.
package lorlara.tresos.tresosdb.api.model.v2.commonstructure.constants;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.types.Numerical;

public interface INumericalValueSpecification extends IEntity {

	void setValue(Numerical value);

	Numerical getValue();
}
