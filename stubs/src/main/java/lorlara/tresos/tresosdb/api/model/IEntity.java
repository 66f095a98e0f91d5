// Stand-in for the host's API: the base of every AUTOSAR model entity.
package lorlara.tresos.tresosdb.api.model;

public interface IEntity {

	String getShortName();

	/**
	 * @return the model interface that the entity implements
	 */
	Class<?> getClassType();

	/**
	 * @return the TresosDBFactory of the entity's model
	 */
	Object dbGetFactory();
}
