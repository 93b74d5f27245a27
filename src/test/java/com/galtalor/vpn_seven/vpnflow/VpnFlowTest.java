/*
 * Runs whole VPN flows from MainActivity, with Host.start returning the VpnStateService whose
 * state and profile the tests read. Helpers launch the splash, optionally running it to load the
 * ad configuration, collect the intents the app starts, and open the server list, which pings five
 * servers under a smart entry. The tests cover connecting with list ads, disconnecting through a
 * delayed ad and the report screen, and switching servers while connected. They also cover saving
 * a pick, timeouts for a server without a password, and server errors for an unknown id or an
 * empty list.
 */
package com.galtalor.vpn_seven.vpnflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.interstitial.AdLoader;
import ads.interstitial.AdManager;
import app.ads.AdConfig;
import app.dialog.TimeoutDialog;
import app.stats.UsageStats;
import app.tunnel.core.data.ServerInfo;

import com.example.vpn.app.util.PreferenceHelper;
import com.freetech.vpn.logic.VpnStateService;
import com.freetech.vpn.logic.VpnStateService.State;
import com.galtalor.vpn_seven.Host;
import com.galtalor.vpn_seven.R;
import com.galtalor.vpn_seven.ui.LaunchActivity2;
import com.galtalor.vpn_seven.ui.MainActivity;
import com.galtalor.vpn_seven.ui.ReportActivity;
import com.galtalor.vpn_seven.ui.SuccessActivity;
import com.galtalor.vpn_seven.ui.VpnListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Connecting, disconnecting, the server list and changing servers, from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VpnFlowTest {
    /**
     * The ping part of one list row: " | ", then a positive whole number and " ms"; 0 ms is left
     * for the smart entry.
     */
    private static final String ROW = " \\| [1-9]\\d* ms";
    private VpnStateService vpn;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        vpn = Host.start();
        // Each test starts past the first run, with isFirstRun stored as false before any activity
        // opens.
        PreferenceHelper.Holder.INSTANCE.getPreferences().edit().putBoolean("isFirstRun", false).commit();
    }

    private static SharedPreferences vpnPrefs() {
        // These preferences hold the chosen server as vpnId, serverName and changeServer.
        return RuntimeEnvironment.getApplication().getSharedPreferences("vpn", 0);
    }

    /** Opens the launcher; with config, the splash it opens runs and loads the ad configuration. */
    private void launch(boolean config) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity always starts the splash; the config flag only decides whether the splash
        // is run to its end.
        Intent splash = next(LaunchActivity2.class);
        if (config) {
            Activity activity = Robolectric.buildActivity(LaunchActivity2.class, splash).setup().get();
            assertTrue(Host.runUntil(activity::isFinishing, 30000));
        }
    }

    /** Waits for the app to open an activity of type. */
    private Intent next(Class<?> type) throws Exception {
        Intent[] found = {null};
        Host.runUntil(() -> {
            // Drains every intent started so far and keeps the last one of the wanted type; the
            // other intents read here are used up and a later call will not return them.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        }, 30000);
        return found[0];
    }

    private String text(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    private void tapConnect() {
        main.get().findViewById(R.id.connectTv).performClick();
    }

    private static int shown(String position) {
        UsageStats stats = AdManager.adCache.get(position);
        return stats.googleShowCount + stats.fbShowCount;
    }

    /** Taps connect and waits for the success screen. */
    private void connect() throws Exception {
        tapConnect();
        // The button text changes at once on the tap, before the success screen opens.
        assertEquals("Connecting...", text(R.id.connectTv));
        assertNotNull(next(SuccessActivity.class));
        assertEquals(State.CONNECTED, vpn.getState());
        assertEquals("Connected", text(R.id.connectTv));
    }

    private VpnListActivity openList() throws Exception {
        main.get().findViewById(R.id.change).performClick();
        return list();
    }

    /** The server list the app opens, the main screen going to the background. */
    private VpnListActivity list() throws Exception {
        Intent intent = next(VpnListActivity.class);
        // Pausing and stopping main matches it going behind the list; the tests later bring it
        // back with restart().resume() before checking the reconnect or the changed label.
        main.pause().stop();
        return Robolectric.buildActivity(VpnListActivity.class, intent).setup().get();
    }

    /** Waits for the pinged rows, then taps row n (0 is the smart entry). */
    private static void pick(VpnListActivity list, int n) throws Exception {
        // getChildAt counts only the rows that are laid out, so row n must be on screen at the
        // screen size set by @Config.
        assertTrue(Host.runUntil(() -> pinged(list), 15000));
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(n).performClick();
    }

    private static boolean pinged(Activity list) {
        // The window text must list the smart entry at 0 ms and then the five servers in this
        // order, each with a positive ping.
        return Host.texts(list.getWindow().getDecorView()).matches(".*Smart Server \\| 0 ms \\| US New York" + ROW
                + " \\| DE Frankfurt" + ROW + " \\| JP Tokyo" + ROW + " \\| GB London" + ROW + " \\| SG Singapore" + ROW);
    }

    @Test
    public void connectToBestServerShowsListAdThenSuccess() throws Exception {
        launch(true);
        // The main screen made again (as on rotation) with the configuration loaded loads its list ads.
        main.recreate();
        assertTrue(Host.runUntil(() -> AdLoader.loadedAds.size() == 2, 10000));
        connect();
        // Connecting shows exactly one ad at the list position.
        assertEquals(1, shown("list"));
        // The service got the fetched details of the picked server (server n is at 127.0.0.n+1).
        ServerInfo profile = vpn.getProfile();
        // For example, id 3 is expected at 127.0.0.4.
        assertEquals("127.0.0." + (profile.id + 1), profile.ip);
        assertFalse(profile.password.isEmpty());
        assertEquals(profile, AdConfig.connectedServer);
    }

    @Test
    public void disconnectShowsAdAfterThreeSecondsThenReport() throws Exception {
        launch(true);
        connect();
        long tapped = SystemClock.uptimeMillis();
        tapConnect();
        assertEquals("Disconnecting...", text(R.id.connectTv));
        assertNotNull(next(ReportActivity.class));
        // The report screen opens only after at least 3000 ms of clock time, the delay before the
        // disconnect ad.
        assertTrue(SystemClock.uptimeMillis() - tapped >= 3000);
        assertEquals(1, shown("disconnect"));
        // The service reaches DISABLED only after the report opens, so the state is polled.
        assertTrue(Host.runUntil(() -> vpn.getState() == State.DISABLED, 5000));
        assertEquals("Connect", text(R.id.connectTv));
    }

    @Test
    public void disconnectWithoutAdConfigurationStillDisconnects() throws Exception {
        // Without the splash run no ad configuration is loaded, yet the disconnect still reaches
        // the report and DISABLED.
        launch(false);
        connect();
        tapConnect();
        assertNotNull(next(ReportActivity.class));
        assertTrue(Host.runUntil(() -> vpn.getState() == State.DISABLED, 5000));
    }

    @Test
    public void changeServerWhileConnectedShowsAdAndReconnectsToPick() throws Exception {
        launch(true);
        connect();
        // Row 2 is the second listed server, DE Frankfurt, with id 2.
        pick(openList(), 2);
        main.restart().resume();
        assertTrue(shown("detail") > 0);
        assertTrue(Host.runUntil(() -> vpn.getState() == State.CONNECTED && vpn.getProfile().id == 2, 15000));
        assertEquals("DE Frankfurt", vpn.getProfile().name);
        // The switching flag is cleared once the new connection is up.
        assertFalse(AdConfig.isSwitchingServer);
        assertEquals("Connected", text(R.id.connectTv));
    }

    @Test
    public void serverListPingsRefreshesAndSavesPick() throws Exception {
        launch(false);
        VpnListActivity list = openList();
        assertTrue(Host.runUntil(() -> pinged(list), 15000));
        list.findViewById(R.id.refresh).performClick();
        // Refresh shows a progress dialog, and the field is set to null once the pings are done,
        // which the next line waits for.
        assertTrue(list.mProgressDialog.isShowing());
        assertTrue(Host.runUntil(() -> list.mProgressDialog == null, 15000));
        pick(list, 2);
        assertTrue(list.isFinishing());
        // Picking row 2 stores id 2 with its country, Germany, and marks the server as changed;
        // the main screen label then reads "Germany >>".
        assertEquals(2, vpnPrefs().getInt("vpnId", 0));
        assertEquals("Germany", vpnPrefs().getString("serverName", null));
        assertTrue(vpnPrefs().getBoolean("changeServer", false));
        main.restart().resume();
        assertEquals("Germany >>", text(R.id.change));
    }

    @Test
    public void serverWithoutPasswordTimesOutAndRetryConnectsToNewPick() throws Exception {
        // Server 5, SG Singapore, has no password, so the attempt ends in the TimeoutDialog after
        // at least 10000 ms.
        vpnPrefs().edit().putInt("vpnId", 5).commit();
        launch(false);
        long tapped = SystemClock.uptimeMillis();
        tapConnect();
        assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TimeoutDialog, 30000));
        assertTrue(SystemClock.uptimeMillis() - tapped >= 10000);
        assertEquals("SG Singapore", vpn.getProfile().name);
        // The profile stays on SG Singapore while the button falls back to Connect.
        assertEquals("Connect", text(R.id.connectTv));
        TimeoutDialog dialog = (TimeoutDialog) ShadowDialog.getLatestDialog();
        // The positive button opens the server list, which list() reads below; the dialog is gone
        // by the time the pick is made.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pick(list(), 2);
        assertFalse(dialog.isShowing());
        main.restart().resume();
        assertTrue(Host.runUntil(() -> vpn.getState() == State.CONNECTED, 15000));
        assertEquals("DE Frankfurt", vpn.getProfile().name);
        tapConnect();
        // Tapping while connected starts a disconnect, which shows that the new connection is the
        // active one.
        assertEquals("Disconnecting...", text(R.id.connectTv));
    }

    @Test
    public void earlierAttemptsTimersLeaveTheTimeoutOfTheCurrentOne() throws Exception {
        launch(false);
        connect();
        // The test connects, moves to server 2 and disconnects, then picks server 5; the earlier
        // attempts must not end the new one early, so its timeout still takes 10000 ms from the
        // restart.
        pick(openList(), 2);
        main.restart().resume();
        assertTrue(Host.runUntil(() -> vpn.getState() == State.CONNECTED && vpn.getProfile().id == 2, 15000));
        tapConnect();
        assertNotNull(next(ReportActivity.class));
        pick(openList(), 5);
        long tapped = SystemClock.uptimeMillis();
        main.restart().resume();
        assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TimeoutDialog, 30000));
        assertTrue(SystemClock.uptimeMillis() - tapped >= 10000);
        assertEquals("SG Singapore", vpn.getProfile().name);
    }

    @Test
    public void unknownServerShowsServerMessageAndEndsAtConnect() throws Exception {
        // vpnId 99 names no listed server.
        vpnPrefs().edit().putInt("vpnId", 99).commit();
        launch(false);
        tapConnect();
        // The error comes as a plain AlertDialog carrying the server's message.
        assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No server with this id", shadowOf(dialog).getMessage().toString());
        // The screen keeps "Connecting..." until the app's 10-second timer ends the attempt.
        assertTrue(Host.runUntil(() -> "Connect".equals(text(R.id.connectTv)), 15000));
        assertEquals(State.DISABLED, vpn.getState());
        // A listed server picked next connects with no second dialog.
        pick(openList(), 2);
        // The dialog count before the reconnect, so the check below shows that the reconnect adds
        // none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        main.restart().resume();
        assertTrue(Host.runUntil(() -> vpn.getState() == State.CONNECTED, 15000));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void emptyServerListEndsInServerMessageAndRefusedListInSmartEntryOnly() throws Exception {
        // An empty server list gives the same message as an unknown id.
        Host.serve("servers.json", "[]");
        launch(false);
        tapConnect();
        assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000));
        assertEquals("No server with this id", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // With no servers.json answer the list ends with one row, the smart entry, once its
        // progress dialog is cleared.
        Host.serve("servers.json", null);
        VpnListActivity list = openList();
        assertTrue(Host.runUntil(() -> list.mProgressDialog == null, 10000));
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
