package unnamed;

/** Thread that runs the given task. */
public final class WorkerThread extends Thread {
    public final AccessoryTask worker;

    public WorkerThread(AccessoryTask task) {
        super();
        this.worker = task;
    }

    @Override
    public void run() {
        worker.get();
    }
}
