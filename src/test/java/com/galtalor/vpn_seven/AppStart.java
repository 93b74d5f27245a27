package com.galtalor.vpn_seven;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.freetech.vpn.logic.VpnStateService;
import com.galtalor.vpn_seven.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app from its launcher activity against the stub API server and goes where a user
 * goes: splash, privacy dialog, connect, success screen, disconnect, report screen, server list.
 * Prints what each screen shows and, with native graphics, saves it under target/screens.
 * Run with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name + " ==");
        System.out.println(Host.texts(root));
        Host.screenshot(root, name);
    }

    private static void show(String name, Activity activity) throws Exception {
        show(name, activity.getWindow().getDecorView());
    }

    private static Activity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.run(1500);
        return activity;
    }

    @Test
    public void start() throws Exception {
        VpnStateService vpn = Host.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Dialog privacy = ShadowDialog.getLatestDialog();

        Activity splash = open(main);
        show("splash", splash);
        Host.runUntil(splash::isFinishing, 30000);

        show("privacy", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.agree).performClick();
        show("main", main);

        main.findViewById(R.id.connectTv).performClick();
        show("main-connecting", main);
        Host.runUntil(() -> vpn.getState() == VpnStateService.State.CONNECTED, 30000);
        Host.run(1000);
        show("main-connected", main);
        show("success", open(main));

        main.findViewById(R.id.connectTv).performClick();
        Host.runUntil(() -> vpn.getState() == VpnStateService.State.DISABLED, 30000);
        show("report", open(main));
        show("main-disconnected", main);

        main.findViewById(R.id.change).performClick();
        show("servers", open(main));
    }
}
