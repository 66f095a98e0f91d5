// Stand-in for the host's API: one AUTOSAR model, which creates its entities.
package lorlara.tresos.tresosdb.api.model.v2.factory;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v2.commonstructure.constants.INumericalValueSpecification;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.communication.IServerComSpec;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.components.IPPortPrototype;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.components.IRPortPrototype;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.portapioptions.IPortAPIOption;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.portapioptions.IPortDefinedArgumentValue;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.rteevents.IOperationInvokedEvent;
import lorlara.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.servercall.ISynchronousServerCallPoint;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TresosDBFactory {

	// Entities created under an AUTOSAR path, in creation order
	private final Map<String, IEntity> entitiesByPath = new LinkedHashMap<String, IEntity>();

	/**
	 * Creates a new entity that implements exactly the given type. A name that starts with "/" is
	 * an AUTOSAR path: the entity is registered under it, and its short name is the path's last
	 * segment.
	 */
	public <T extends IEntity> T create(Class<T> type, String name) {
		boolean isPath = name != null && name.startsWith("/");
		String shortName = isPath ? name.substring(name.lastIndexOf('/') + 1) : name;
		T entity = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				new EntityHandler(type, shortName)));
		if (isPath) {
			entitiesByPath.put(name, entity);
		}
		return entity;
	}

	public Map<String, IEntity> getEntitiesByPath() {
		return entitiesByPath;
	}

	public IPPortPrototype createPPortPrototype(String name) {
		return create(IPPortPrototype.class, name);
	}

	public IRPortPrototype createRPortPrototype(String name) {
		return create(IRPortPrototype.class, name);
	}

	public IServerComSpec createServerComSpec() {
		return create(IServerComSpec.class, null);
	}

	public IPortAPIOption createPortAPIOption() {
		return create(IPortAPIOption.class, null);
	}

	public IPortDefinedArgumentValue createPortDefinedArgumentValue() {
		return create(IPortDefinedArgumentValue.class, null);
	}

	public INumericalValueSpecification createNumericalValueSpecification() {
		return create(INumericalValueSpecification.class, null);
	}

	public IOperationInvokedEvent createOperationInvokedEvent(String name) {
		return create(IOperationInvokedEvent.class, name);
	}

	public ISynchronousServerCallPoint createSynchronousServerCallPoint(String name) {
		return create(ISynchronousServerCallPoint.class, name);
	}

	/**
	 * Holds an entity's properties: setX(v) stores X and getX() reads it; addX(v) appends to the
	 * collection "Xs", which getXs() gives as a Map keyed by short name or as a Set.
	 */
	private class EntityHandler implements InvocationHandler {

		private final Class<?> type;
		private final String shortName;
		private final Map<String, Object> properties = new HashMap<String, Object>();
		private final Map<String, List<IEntity>> collections = new HashMap<String, List<IEntity>>();

		EntityHandler(Class<?> type, String shortName) {
			this.type = type;
			this.shortName = shortName;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			String name = method.getName();
			switch (name) {
			case "getShortName":
				return shortName;
			case "getClassType":
				return type;
			case "dbGetFactory":
				return TresosDBFactory.this;
			case "toString":
				return type.getSimpleName() + " " + shortName;
			case "equals":
				return proxy == args[0];
			case "hashCode":
				return System.identityHashCode(proxy);
			}
			String property = name.substring(3);
			if (name.startsWith("set")) {
				properties.put(property, args[0]);
				return null;
			}
			if (name.startsWith("add")) {
				collection(property + "s").add((IEntity) args[0]);
				return null;
			}
			if (method.getReturnType() == Map.class) {
				Map<String, IEntity> map = new LinkedHashMap<String, IEntity>();
				for (IEntity entity : collection(property)) {
					map.put(entity.getShortName(), entity);
				}
				return map;
			}
			if (method.getReturnType() == Set.class) {
				return new LinkedHashSet<IEntity>(collection(property));
			}
			return properties.get(property);
		}

		private List<IEntity> collection(String property) {
			return collections.computeIfAbsent(property, key -> new ArrayList<IEntity>());
		}
	}
}
