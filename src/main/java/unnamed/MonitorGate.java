/*
 * Coordinates waiting threads through one lock and its condition. awaitReady blocks for up to 2000
 * ms while running is set and released is not. waitForMicRelease sets released, wakes every waiter
 * and can wait up to 300 ms for micHeld to clear. This class only reads micHeld, so the wait
 * depends on other code clearing it and signalling the condition. Nothing shown here ever clears
 * released.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import uniffi.minotia_client_sdk.RadioCore;

public final class MonitorGate {
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition signal = this.lock.newCondition();
    public boolean micHeld;
    public final MonitorCallback onStart;
    public final MonitorCallback onStop;
    public volatile boolean running;
    public boolean released;
    public final RadioCore radio;

    public MonitorGate(RadioCore core, MonitorCallback onStart, MonitorCallback onStop) {
        this.radio = core;
        this.onStart = onStart;
        this.onStop = onStop;
    }

    public final void awaitReady() throws InterruptedException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // There is a single timed wait and no loop, so a timeout or a spurious wakeup returns
            // without checking again.
            if (this.running && !this.released) {
                this.signal.await(2000L, TimeUnit.MILLISECONDS);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void waitForMicRelease(boolean z) throws InterruptedException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Setting released before signalAll lets current awaitReady callers return and stops
            // later ones from waiting.
            this.released = true;
            this.signal.signalAll();
            if (z) {
                // The deadline is fixed once, so every wakeup draws on the same 300 ms budget.
                // Example: woken at 120 ms with the mic still held, the next wait is 180 ms.
                long deadline = SystemClock.elapsedRealtime() + 300;
                while (this.micHeld) {
                    long remaining = deadline - SystemClock.elapsedRealtime();
                    if (remaining <= 0) {
                        Log.w("MonitorEngine", "monitor: microphone not released within 300 ms");
                        LogUploader.INSTANCE.log('W', "MonitorEngine", "monitor: microphone not released within 300 ms");
                        break;
                    }
                    // await gives up the lock, so the code that clears micHeld can take it and
                    // signal.
                    this.signal.await(remaining, TimeUnit.MILLISECONDS);
                }
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
