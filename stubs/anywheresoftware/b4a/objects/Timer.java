/*
 * Stand-in for the Basic4Android runtime's timer (anywheresoftware.b4a.objects.Timer): while enabled it
 * raises <event>_tick every interval on the main looper (BA.handler).
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private Runnable ticker;

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled) return;
        this.enabled = enabled;
        if (ticker != null) BA.handler.removeCallbacks(ticker);
        ticker = null;
        if (!enabled) return;
        ticker = new Runnable() {
            public void run() {
                if (ticker != this) return;
                BA.handler.postDelayed(this, interval);
                ba.raiseEvent(Timer.this, eventName);
            }
        };
        BA.handler.postDelayed(ticker, interval);
    }
}
