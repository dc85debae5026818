/*
 * Stand-in for the sylavio Retrofit wrapper's call manager (sylavio.retrofit.Amir_RetrofitManager):
 * keeps a client's pending calls; CancelAll drops them, so none of them raises an event.
 */
package sylavio.retrofit;

import java.util.ArrayList;
import java.util.concurrent.Future;

import anywheresoftware.b4a.BA;

public class Amir_RetrofitManager {
    static class Call {
        volatile boolean cancelled;
        volatile Future<?> future;
    }

    private final ArrayList<Call> pending = new ArrayList<Call>();

    synchronized Call add() {
        Call c = new Call();
        pending.add(c);
        return c;
    }

    synchronized void remove(Call c) {
        pending.remove(c);
    }

    public synchronized void CancelAll(BA ba) {
        for (Call c : pending) {
            c.cancelled = true;
            if (c.future != null) c.future.cancel(true);
        }
        pending.clear();
    }
}
