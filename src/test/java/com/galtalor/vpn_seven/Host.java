package com.galtalor.vpn_seven;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.interstitial.AdLoader;
import ads.interstitial.AdManager;
import ads.interstitial.AdRegistry;
import app.ads.AdConfig;
import app.lifecycle.AppGlobals;
import app.stats.CountLimits;

import com.freetech.vpn.logic.VpnStateService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run under Robolectric: the VPN engine bound as a device would bind it,
 * VPN consent given, the stub API server awaited, and the main loop turned while the app's
 * background threads work.
 */
public final class Host {

    private static final Path SERVED = Paths.get("target/stub-server/data");
    private static final Set<String> changed = new HashSet<>();

    private Host() {
    }

    /** Makes the stub API server answer a data file with json, or 404 for null, until the next reset. */
    public static void serve(String file, String json) throws IOException {
        changed.add(file);
        if (json == null) Files.deleteIfExists(SERVED.resolve(file));
        else Files.write(SERVED.resolve(file), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Resets the app's state, binds the engine and gives VPN consent. */
    public static VpnStateService start() {
        reset();
        Application application = RuntimeEnvironment.getApplication();
        VpnStateService service = Robolectric.buildService(VpnStateService.class).create().get();
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, VpnStateService.class), service.onBind(new Intent()));
        ShadowVpnService.setPrepareResult(null);
        return service;
    }

    /** Puts back the app's static state, which lives on from one test to the next in one JVM. */
    public static void reset() {
        AdManager.adCache.clear();
        AdManager.homePositions = AdManager.detailPositions = AdManager.videoPositions = AdManager.interPositions = null;
        AdManager.rewardPositions = AdManager.listPositions = AdManager.exitPositions = AdManager.disconnectPositions = null;
        AdLoader.loadedAds.clear();
        AdRegistry.ads.clear();
        AdConfig.connectedServer = null;
        AdConfig.isSwitchingServer = AdConfig.isConnected = false;
        AdConfig.lastConnectTime = AdConfig.connectedSince = -1;
        AdConfig.userTimeout = 0;
        CountLimits.maxGoogleShows = CountLimits.maxFbShows = 10;
        CountLimits.maxGoogleClicks = CountLimits.maxFbClicks = 3;
        CountLimits.minTimeAlert = 5;
        CountLimits.maxTimeAlert = 10;
        AppGlobals.initialized = false;
        AppGlobals.firstTapTime = 0;
        AppGlobals.tapCount = 0;
        try {
            for (String file : changed) {
                Files.copy(Paths.get("stubs/server/data", file), SERVED.resolve(file), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed.clear();
    }

    /** Turns the main loop until done holds, moving its clock 50 ms a step; false after timeout ms. */
    public static boolean runUntil(BooleanSupplier done, long timeout) throws InterruptedException {
        long end = System.currentTimeMillis() + timeout;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return true;
    }

    /** Turns the main loop for about millis of real time. */
    public static void run(long millis) throws InterruptedException {
        runUntil(() -> false, millis);
    }

    /** The visible texts of a view tree, in layout order. */
    public static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString();
    }

    private static void collect(View view, StringBuilder builder) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            builder.append(builder.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), builder);
            }
        }
    }

    /** Draws a window's views into target/screens/name.png where native graphics run. */
    public static void screenshot(View root, String name) throws Exception {
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) return;
        // Laid out again first, so the picture shows the texts set since the last frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
