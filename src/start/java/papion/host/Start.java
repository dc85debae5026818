package papion.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import papion.server.StandInServer;

/**
 * The start command: starts the stand-in server on a free port, points the app's client setting at
 * it and opens the app under Robolectric, then takes commands from standard input (see Session).
 */
public class Start {
    public static void main(String[] args) {
        // Set before JUnit runs the session, so Robolectric sees it when it loads.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Port 0 takes any free port; the one bound is read back for the setting.
        StandInServer server = StandInServer.start(0);
        System.setProperty("papion.server", "127.0.0.1:" + server.port());
        System.out.println("stand-in server on port " + server.port());
        Result r = new JUnitCore().run(Session.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        // Exit code 1 when the session test failed.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
