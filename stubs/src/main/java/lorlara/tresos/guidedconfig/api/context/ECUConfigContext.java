// Stand-in for the host's API: the ECU configuration that a guided configuration works on.
package lorlara.tresos.guidedconfig.api.context;

import lorlara.tresos.datamodel2.api.model.DCtxt;

public class ECUConfigContext {

	private final DCtxt dCtxt;

	public ECUConfigContext(DCtxt dCtxt) {
		this.dCtxt = dCtxt;
	}

	public DCtxt getDCtxt() {
		return dCtxt;
	}
}
