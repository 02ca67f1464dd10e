/*
 * Moves MonitorCallback calls onto the engine's handler: get() posts a MonitorRunnable of kind 2,
 * and apply() posts a DeferredTask2 with its String and Boolean arguments. Both return
 * UnitValue.INSTANCE at once, before the posted work runs.
 */
package unnamed;

public final class HostCallbackAdapter implements MonitorCallback {
    public final MonitorEngine host;

    public HostCallbackAdapter(MonitorEngine engine) {
        host = engine;
    }

    @Override public Object get() {
        MonitorEngine host = this.host;
        host.handler.post(new MonitorRunnable(host, (byte) 2));
        return UnitValue.INSTANCE;
    }

    @Override public Object apply(Object interactive, Object charCode) {
        String key = (String) interactive;
        boolean isMove = (Boolean) charCode;
        MonitorEngine host = this.host;
        host.handler.post(new DeferredTask2(host, key, isMove));
        return UnitValue.INSTANCE;
    }
}
