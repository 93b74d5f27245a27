/*
 * Runs the main VPN screen. Both connect views call connectVpn, which disconnects when connected
 * and connects otherwise. Tapping the server label loads ads and registers an observer that opens
 * the server list; on the return resume it may show one loaded ad before changeServer applies a
 * change flagged in the "vpn" preferences. updateVpnUI turns each reported state into a
 * HomeUiState that changeHomeUI draws, and the static AdConfig flags carry connection state
 * between these steps.
 */
package com.galtalor.vpn_seven.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.example.vpn.app.net.Callback;
import ads.interstitial.AdLoader;
import ads.interstitial.AdManager;
import ads.interstitial.RunnableAdListener;
import app.ads.base.AdShower;
import app.lifecycle.AnimUtils;
import com.example.vpn.app.util.PreferenceHelper;
import app.ads.AdConfig;
import app.core.vpn.databinding.ActivityMainBinding;
import app.dialog.TimeoutDialog;
import app.ui.home.HomeUiState;

import com.galtalor.admodule.bean.Position;
import com.galtalor.admodule.nativead.NativeView;
import com.galtalor.vpn_seven.R;
import com.galtalor.vpn_seven.vpn.BaseVpnActivity;
import com.aldevel.cleaner.base.privacy.PrivacyPop;
import com.freetech.vpn.logic.VpnStateService;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Iterator;

public final class MainActivity extends BaseVpnActivity<ActivityMainBinding> {

  private  final  RotateAnimation    rotateAnimation;

    public MainActivity() {
        // Pivots at the view's own centre (0.5 of its width and height) and turns from 0 to 359
        // degrees in 3000 ms. The linear interpolator, restart mode and endless repeat make the
        // progress image spin at a steady rate until cleared.
        rotateAnimation = new RotateAnimation(0.0f, 359F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimation.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimation.setDuration(3000);
    }


    /**
     * Starts true and follows onPause and onResume; updateVpnUI checks it so the timeout dialog
     * only appears while this screen is in front.
     */
    private boolean isFront=true;

    @Override
    public void onPause() {
        super.onPause();
        isFront =false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        isFront =true;
        // A vpnId of 0, or none saved, shows the smart label. Any other id shows the saved
        // serverName plus " >>", so a saved name X reads "X >>"; a missing name falls back to the
        // smart text with the arrows.
        if (PreferenceHelper.Holder.INSTANCE.context.getSharedPreferences("vpn", MODE_PRIVATE).getInt("vpnId", 0)==0){
            TextView changeView = mBinding.change;
            changeView.setText(getString(R.string.smart));
        }else {
            TextView changeView = mBinding.change;
            String smart = getString(R.string.smart);
            changeView.setText(PreferenceHelper.Holder.INSTANCE.context.getSharedPreferences("vpn", MODE_PRIVATE).getString("serverName", smart)+" >>");
        }

    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // Both handlers call connectVpn; the index only selects the case inside MainClickHandler.
        mBinding.connecView.setOnClickListener(new MainClickHandler(0, this));
        mBinding.connectTv.setOnClickListener(new MainClickHandler(1, this));
        mBinding.change.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Ad requests for AdManager.detailPositions start before the list opens;
                // changeServerAction later looks in AdLoader.loadedAds for an ad.
                AdLoader.loadAds(MainActivity.this, AdManager.detailPositions);
                // Opens the server list, then handles a server change on the next resume.
                MainActivity.this.getLifecycle().addObserver(new LifecycleEventObserver() {
                    public Runnable openList = new Runnable() {
                        @Override
                        public final void run() {
                        MainActivity.this.openActivity(VpnListActivity.class);
                        }
                    };
                    public Runnable changeServerAction = new Runnable() {
                        @Override
                        public final void run() {
                            Runnable onAdDone = new Runnable() {
                                @Override
                                public final void run() {
                                    changeServer();
                                }
                            };
                            Activity activity = MainActivity.this;
                            // With no loaded ad, the server change runs at once instead of after
                            // an ad.
                            if (!AdLoader.loadedAds.isEmpty()) {
                                // Picks one of the loaded ads by weight and switches after it closes.
                                ArrayList<Integer> weights = new ArrayList<>();
                                // weights is filled in the same order as loadedAds, so the index
                                // from pickWeightedIndex selects the matching ad; each weight is
                                // that ad's showCount.
                                Iterator<AdShower> iterator = AdLoader.loadedAds.iterator();
                                while (iterator.hasNext()) {
                                    weights.add(Integer.valueOf(iterator.next().showCount));
                                }
                                int index = AdManager.pickWeightedIndex(weights);
                                AdShower ad = (AdShower) AdLoader.loadedAds.get(index);
                                // changeServer is handed to the ad through this listener instead
                                // of running here.
                                ad.callback = new RunnableAdListener(onAdDone);
                                ad.show(activity);
                                ArrayList<Integer> anims = AnimUtils.INSTANCE.randomPair();
                                // Applies a random enter and exit animation pair from AnimUtils to
                                // the pending activity transition.
                                activity.overridePendingTransition(anims.get(0).intValue(),
                                        anims.get(1).intValue());
                            } else {
                                onAdDone.run();
                            }
                        }
                    };

                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        // addObserver replays lifecycle events up to the current state, so a tap
                        // on the resumed screen delivers ON_RESUME at once and openList opens the
                        // server list. The next ON_RESUME, on return, runs changeServerAction, and
                        // then the observer removes itself. Nulling each runnable after it runs
                        // makes each one fire only once.
                        if (event != Lifecycle.Event.ON_RESUME) {
                        } else {
                            Runnable action = this.openList;
                            if (action != null) {

                                action.run();
                                this.openList = null;
                            } else {
                                action = this.changeServerAction;
                                if (action != null) {
                                    action.run();
                                    this.changeServerAction = null;
                                }

                                MainActivity.this.getLifecycle().removeObserver(this);
                            }
                        }
                    }
                });
            }
        });
        mBinding.loge.setOnClickListener(DebugLogClickListener.INSTANCE);
        // The splash loads the ad configuration; the privacy dialog shows until it is agreed to.
        openActivity(LaunchActivity2.class);
        // A missing isFirstRun key counts as true.
        if (PreferenceHelper.Holder.INSTANCE.getPreferences().getBoolean("isFirstRun", true)) {
            new PrivacyPop(this).show();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // When selectAd returns null the native ad is not shown; otherwise the position's adv,
        // pos_id and positionId are passed to it.
        Position position=AdManager.selectAd(AdManager.videoPositions);
        if (position!=null){
            mBinding.nativeAd.show(position.getAdv(),position.getPos_id(),position.getPositionId());
        }
    }


    /**
     * Acts only when the changeServer preference is true, then clears it in every case so one
     * selection is applied once. commit writes synchronously, so the cleared flag is stored before
     * the method returns.
     */
    private void changeServer(){
        SharedPreferences sharedPreferences=  PreferenceHelper.Holder.INSTANCE.context.getSharedPreferences("vpn", MODE_PRIVATE);
        boolean changeServer=sharedPreferences.getBoolean("changeServer",false);
        if (changeServer){
            getVpnInfo();
            // Set before connectVpn. When already connected, connectVpn only disconnects, and
            // while this flag is true updateVpnUI labels case 3 as connecting. When not connected
            // the flag is false and connectVpn connects directly.
            AdConfig.isSwitchingServer =isConnected();
            connectVpn();
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("changeServer",false);
        editor.commit();
    }

    /**
     * A connected tunnel is disconnected; any other state starts a connection through connect.
     */
    final void connectVpn() {
        if (isConnected()) {
            disConnectVpn();
        } else {
            connect();
        }
    }

    @Override
    public ActivityMainBinding getViewBinding() {
        // Inflates activity_main without a parent and looks up seven required views in a fixed
        // order: change, connecView, connectTv, ivResult, loge, native_ad, progress. missingId is
        // advanced before each lookup, so the exception names the first absent view; if loge is
        // missing, for example, the message ends with loge's full resource name and no binding is
        // built. The root must be a ConstraintLayout or the cast fails.
        View root = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int missingId = R.id.change;
        TextView change = (TextView) root.findViewById(R.id.change);
        ActivityMainBinding binding;
        if (change != null) {
            missingId = R.id.connecView;
            ImageView connecView = (ImageView) root.findViewById(R.id.connecView);
            if (connecView != null) {
                missingId = R.id.connectTv;
                TextView connectTv = (TextView) root.findViewById(R.id.connectTv);
                if (connectTv != null) {
                    missingId = R.id.ivResult;
                    ImageView ivResult = (ImageView) root.findViewById(R.id.ivResult);
                    if (ivResult != null) {
                        missingId = R.id.loge;
                        TextView loge = (TextView) root.findViewById(R.id.loge);
                        if (loge != null) {
                            missingId = R.id.native_ad;
                            NativeView nativeAd = (NativeView) root.findViewById(R.id.native_ad);
                            if (nativeAd != null) {
                                missingId = R.id.progress;
                                ImageView progress = (ImageView) root.findViewById(R.id.progress);
                                if (progress != null) {
                                    binding = new ActivityMainBinding((ConstraintLayout) root, change, connecView, connectTv, ivResult, loge, nativeAd, progress);
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: "+resourceName);
    }

    @Override
    public void updateVpnUI(VpnStateService.State state, String duration, String lastPacketReceive, VpnStateService.ErrorState errorState) {
        // Only NO_ERROR and TIME_OUT reach the state switch, and other error states leave the
        // screen as it is. AdConfig.isConnected is updated first; a null state stores false and
        // changes nothing else.
        if (errorState == VpnStateService.ErrorState.NO_ERROR || errorState == VpnStateService.ErrorState.TIME_OUT) {
            String text;
            boolean connected=state==VpnStateService.State.CONNECTED;
            AdConfig.isConnected =connected;


            if (state !=null) {
                // Cases match ordinal positions 0 to 4 of VpnStateService.State, so the mapping
                // depends on that enum's declaration order. Cases 0 to 3 return right after
                // changeHomeUI.
                switch (state.ordinal()) {
                    case 0:
                        text = this.getString(R.string.connect);
                        this.changeHomeUI(new HomeUiState(true, R.mipmap.conn_ing, text));
                        return;
                    case 1:
                        text = this.getString(R.string.connecting);
                        this.changeHomeUI(new HomeUiState(false, R.mipmap.conn_ing, text));
                        return;
                    case 2:
                        text = this.getString(R.string.connected);
                        this.changeHomeUI(new HomeUiState(true, R.mipmap.conn_success, text));
                        return;
                    case 3:
                        // isSwitchingServer, set in changeServer, swaps the disconnecting label
                        // for the connecting one.
                        text = AdConfig.isSwitchingServer ? this.getString(R.string.connecting) : this.getString(R.string.disconnecting);
                        this.changeHomeUI(new HomeUiState(false, R.mipmap.conn_ing, text));
                        return;
                    case 4:
                        text = this.getString(R.string.connect);
                        this.changeHomeUI(new HomeUiState(true, R.mipmap.conn_ing, text));
                        // The dialog's callback clicks the server label, which starts the
                        // server-list flow from initView again. The dialog is shown only if
                        // isConnecting() still holds and the screen is in front.
                        Callback callback = new Callback() {
                            @Override
                            public final void onResult(Object result) {
                                mBinding.change.performClick();
                            }
                        };
                        TimeoutDialog dialog = new TimeoutDialog(this, callback);
                        if (this.isConnecting() && this.isFront) {
                            dialog.show();
                        }
                    default:
                }
            }
        }else {
            String text= getString(R.string.connect);
        }
    }


    private final void changeHomeUI(HomeUiState uiState) {
        // When isStopAnimating is true the spinner is cleared; otherwise the shared
        // rotateAnimation starts on the progress view. Text and icon are set in both cases.
        if (uiState.isStopAnimating) {
            this.mBinding.progress.clearAnimation();
        } else {
            this.mBinding.progress.startAnimation(this.rotateAnimation);
        }

        TextView connectText = this.mBinding.connectTv;
        connectText.setText(uiState.text);
        this.mBinding.ivResult.setImageResource(uiState.imageResource);
    }
}
