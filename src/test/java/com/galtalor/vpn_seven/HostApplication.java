package com.galtalor.vpn_seven;

import com.example.vpn.app.base.BaseApplication;

/**
 * The app's application as the host runs it. Robolectric ends every test with onTerminate, whose
 * System.exit would end the test JVM, so the host leaves it out.
 */
public class HostApplication extends BaseApplication {
    @Override
    public void onTerminate() {
    }
}
