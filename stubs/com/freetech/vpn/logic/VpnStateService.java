package com.freetech.vpn.logic;

// Stand-in for the VPN engine's bound state service: it keeps the connection state, error and
// profile, and tells its listeners of each change. No device tunnel is built: a profile with a
// password connects on a later main-loop turn; one without never gets an answer and stays CONNECTING.

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.tunnel.core.data.ServerInfo;

public class VpnStateService extends Service {

    public enum State { DISABLED, CONNECTING, CONNECTED, DISCONNECTING, TIMEOUT }

    public enum ErrorState { NO_ERROR, TIME_OUT, SERVICE_UNAVAILABLE }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VpnStateListener> listeners = new ArrayList<>();
    private State state = State.DISABLED;
    private ErrorState errorState = ErrorState.NO_ERROR;
    private ServerInfo profile;
    // Seconds the app allows a connection attempt; kept as given.
    private int userTimeout;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void registerListener(VpnStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    public State getState() {
        return state;
    }

    public ErrorState getErrorState() {
        return errorState;
    }

    public String getErrorText() {
        switch (errorState) {
            case TIME_OUT:
                return "Connection timed out";
            case SERVICE_UNAVAILABLE:
                return "Service unavailable";
            default:
                return "";
        }
    }

    public ServerInfo getProfile() {
        return profile;
    }

    public void setError(ErrorState error) {
        errorState = error;
        notifyListeners();
    }

    public void setUserTimeout(int seconds) {
        userTimeout = seconds;
    }

    // The second argument is not used here.
    public void connect(Bundle profileInfo, boolean fromUser) {
        final ServerInfo target = (ServerInfo) profileInfo.getSerializable("profile");
        profile = target;
        errorState = ErrorState.NO_ERROR;
        state = State.CONNECTING;
        notifyListeners();
        // The gateway answers only a profile that carries a password.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == State.CONNECTING && profile == target
                        && target != null && target.password != null && !target.password.isEmpty()) {
                    state = State.CONNECTED;
                    notifyListeners();
                }
            }
        });
    }

    public void disconnect() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Nothing to take down.
                if (state == State.DISABLED) {
                    return;
                }
                state = State.DISCONNECTING;
                notifyListeners();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (state == State.DISCONNECTING) {
                            state = State.DISABLED;
                            notifyListeners();
                        }
                    }
                });
            }
        });
    }

    private void notifyListeners() {
        // A copy, since a listener may register or unregister while it is told.
        for (VpnStateListener listener : new ArrayList<>(listeners)) {
            listener.stateChanged();
        }
    }
}
