/*
 * A Robolectric test of the splash's connectivity check when no usable answer comes back. It
 * points the server property at a port with nothing listening; the splash then shows the
 * no-internet message and a gallery button. The button opens list_down with its message and
 * finishes the splash. A server that answers with images instead of JSON must lead to the same
 * message.
 */
package com.garbelio.papion;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashOfflineTest extends AppHost {
    @Test
    public void failedCheckShowsNoInternetAndItsButtonOpensTheEmptyGallery() throws Exception {
        // Closing the socket frees its port, so requests to it are refused.
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // Sets the host and port that the splash's check is sent to.
        System.setProperty("papion.server", "127.0.0.1:" + closed);
        host.launch(new android.content.Intent(app(), main_2.class));
        idle(1000);
        Activity splash = host.current();
        View button = SylavioLibrariesTest.find(splash.getWindow().getDecorView(), "گالری آفلاین");
        assertNotNull(SylavioLibrariesTest.find(splash.getWindow().getDecorView(), "اتصال به اینترنت برقرار نیست!"));
        assertNotNull(button);
        button.performClick();
        idle(500);
        Activity gallery = host.current();
        assertTrue(gallery instanceof list_down);
        assertTrue(splash.isFinishing());
        assertNotNull(SylavioLibrariesTest.find(gallery.getWindow().getDecorView(), "\u062a\u0627 \u06a9\u0646\u0648\u0646 \u0641\u06cc\u0644\u0645\u06cc \u0631\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f"));
        // a server whose answer to the check is not JSON (under /img every answer is a PNG) is no better
        System.setProperty("papion.server", "127.0.0.1:" + online().port() + "/img");
        // Sends the check to the image path, whose answers are PNG data and not JSON.
        splash = host.launch(new android.content.Intent(app(), main_2.class));
        idle(1000);
        assertNotNull(SylavioLibrariesTest.find(splash.getWindow().getDecorView(), "اتصال به اینترنت برقرار نیست!"));
    }
}
