// Stand-in for the host's API: look-ups in an AUTOSAR model.
package lorlara.tresos.tresosdb.api.model;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.tresosdb.api.model.v2.factory.TresosDBFactory;

import java.util.LinkedHashSet;
import java.util.Set;

public class DataModelAccess {

	/**
	 * @return the model root that the context carries
	 */
	public static IEntity getRootFromAutosarModel(Class<?> rootType, DCtxt context) {
		return context.getRoot();
	}

	/**
	 * @return in creation order, each entity of the root's model that was created under an
	 *         AUTOSAR path and is of the given type
	 */
	@SuppressWarnings("rawtypes")
	public static Set getEntitiesByType(IEntity root, Class<?> type) {
		Set<IEntity> entities = new LinkedHashSet<IEntity>();
		for (IEntity entity : factory(root).getEntitiesByPath().values()) {
			if (type.isInstance(entity)) {
				entities.add(entity);
			}
		}
		return entities;
	}

	/**
	 * @return the entity created under the AUTOSAR path, or null
	 */
	public static IEntity getEntityByASPath(IEntity root, String path) {
		return factory(root).getEntitiesByPath().get(path);
	}

	private static TresosDBFactory factory(IEntity root) {
		return (TresosDBFactory) root.dbGetFactory();
	}
}
