// Stand-in for the host's API: an AUTOSAR model interface.
package lorlara.tresos.tresosdb.api.model.v2.commonstructure.serviceneeds;

public interface IDltUserNeeds extends IServiceNeeds {
}
