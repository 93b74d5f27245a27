package com.galtalor.vpn_seven;

import com.example.vpn.app.base.BaseApplication;

import java.net.Socket;

/**
 * The app's application as the host runs it. Every test waits here for the stub API server (and
 * so for its trust store) before the app starts. Robolectric ends every test with onTerminate,
 * whose System.exit would end the test JVM, so the host leaves that out.
 */
public class HostApplication extends BaseApplication {
    @Override
    public void onCreate() {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try (Socket socket = new Socket("127.0.0.1", 443)) {
                break;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) throw new IllegalStateException("no stub API server", e);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    throw new IllegalStateException(interrupted);
                }
            }
        }
        super.onCreate();
    }

    @Override
    public void onTerminate() {
    }
}
