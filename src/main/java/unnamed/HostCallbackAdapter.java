package unnamed;

public final class HostCallbackAdapter implements NoArgFunction, TwoArgFunction {
    public final MonitorEngine host;

    public HostCallbackAdapter(MonitorEngine engine) {
        host = engine;
    }

    @Override public Object invoke() {
        MonitorEngine host = this.host;
        host.handler.post(new MonitorRunnable(host, (byte) 2));
        return KotlinUnit.INSTANCE;
    }

    /**
     * Expects a String key and a Boolean flag; any other type throws ClassCastException, and a
     * null flag throws on unboxing.
     */
    @Override public Object invoke(Object interactive, Object charCode) {
        String key = (String) interactive;
        boolean isMove = (Boolean) charCode;
        MonitorEngine host = this.host;
        host.handler.post(new DeferredTask2(host, key, isMove));
        return KotlinUnit.INSTANCE;
    }
}
