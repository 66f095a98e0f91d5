// Stand-in for the host's API: an operation that the PushService calls for its event.
package lorlara.tresos.guidedconfig.api.pushservice;

public abstract class AbstractConfigurablePushOperation {

	public abstract void doInvoke(AbstractPushEvent event);
}
