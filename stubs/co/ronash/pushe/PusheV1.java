/* Stand-in for the Pushe push-notification service's B4A wrapper (co.ronash.pushe.PusheV1): registers nothing, so no message ever arrives. */
package co.ronash.pushe;

import anywheresoftware.b4a.BA;

public class PusheV1 {
    public void initialize(BA ba) {
    }
}
