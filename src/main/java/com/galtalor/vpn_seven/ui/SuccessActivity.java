/*
 * Drives a post-connection screen showing the connected server's name and address, a live
 * connection timer, a measured ping, and a star rating prompt with a looping animation until the
 * user has rated once. initData shows a native ad for a reward position and sets up the rating
 * prompt. initView wires the back button, fills the server fields, and starts a one-second Timer
 * that refreshes the elapsed time plus a thread that pings the address. Background work reaches
 * the views only by posting to the main looper, and onDestroy stops the timer. The rating choice
 * is remembered in shared preferences under evaluation.
 */
package com.galtalor.vpn_seven.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.RatingAdBinding;
import com.example.vpn.app.util.PreferenceHelper;
import app.net.util.PingUtil;

import app.ads.AdConfig;

import ads.interstitial.AdManager;

import app.tunnel.core.data.ServerInfo;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.aldevel.cleaner.base.view.BaseActivity;
import com.aldevel.cleaner.base.view.HrRatingBar;
import com.galtalor.admodule.bean.Position;
import com.galtalor.admodule.nativead.NativeView;
import com.galtalor.vpn_seven.R;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public final class SuccessActivity extends BaseActivity<RatingAdBinding> {

    /**
     * Latency from the ping thread. The initial 10 is replaced before it is ever displayed, since
     * ping shows -- until the result is posted.
     */
    private int speed = 10;
    /**
     * Elapsed-time refresher run on each timer tick; it stays null until initView assigns it,
     * which the tick checks.
     */
    private Runnable current;
    /**
     * Its single background thread runs the ticks; it is cancelled in onDestroy so it does not
     * keep running after the screen is gone.
     */
    private final Timer timer = new Timer();

    private final void initStar() {
        // The evaluation flag is set on the first rating, so the prompt appears only until the
        // user has rated once.
        if (!PreferenceHelper.Holder.INSTANCE.getPreferences().getBoolean("evaluation", false)) {


            mBinding.myBar.setRatingChangeListener(new HrRatingBar.OnRatingChangeListener() {
                @Override
                public final void onRatingChanged(float rating) {
                    // commit writes synchronously, so the flag is stored before the Play Store may
                    // take over the screen.
                    SharedPreferences.Editor editor = PreferenceHelper.Holder.INSTANCE.getPreferences().edit();
                    editor.putBoolean("evaluation", true);
                    editor.commit();
                    // Ratings above 3, such as 4 or 5, open the app's store page; 3 or less only
                    // shows a thank-you toast.
                    if (rating > 3) {
                        String url = "market://details?id=" + SuccessActivity.this.getPackageName();

                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        // Setting the package limits the view intent to the Play Store app rather
                        // than any handler of market links.
                        intent.setPackage("com.android.vending");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        SuccessActivity.this.startActivity(intent);
                    } else {
                        Toast.makeText(SuccessActivity.this, "Thank you for your rating, we will do better", Toast.LENGTH_SHORT).show();
                    }
                    // Whatever the rating, the prompt is hidden and the animation stopped.
                    // INVISIBLE keeps the prompt's space in the layout, while the animation view
                    // is removed with GONE.
                    ViewGroup buttonLayout =mBinding.layout;
                    buttonLayout.setVisibility(View.INVISIBLE);
                    mBinding.animation.cancelAnimation();
                    ImageView lottie = mBinding.animation;
                    lottie.setVisibility(View.GONE);
                }
            });

            ViewGroup cl = mBinding.layout;
            cl.setVisibility(View.VISIBLE);

            LottieAnimationView animation = mBinding.animation;
            // Image assets referenced by score/data.json are looked up in the score/images asset
            // folder.
            animation.setImageAssetsFolder("score/images");
            mBinding.animation.setAnimation("score/data.json");
            LottieAnimationView animation1 = mBinding.animation;
            // Repeats forever, and each loop restarts from the beginning.
            animation1.setRepeatCount(LottieDrawable.INFINITE);
            LottieAnimationView animation2 = mBinding.animation;
            animation2.setRepeatMode(LottieDrawable.RESTART);
            mBinding.animation.playAnimation();
        } else {
            // Already rated: the prompt stays invisible but still occupies its space.
            ViewGroup linearLayout = mBinding.layout;
            linearLayout.setVisibility(View.INVISIBLE);

        }
    }
    @Override
    public void initData() {
        // Unlike the report screen, this selects from reward positions; a null selection shows no
        // ad.
        Position ad = AdManager.selectAd(AdManager.rewardPositions);
        if (ad != null) {
            mBinding.nativeAd.show(ad.getAdv(),ad.getPos_id(),ad.getPositionId());
        }

        // initStar reads the preference on each call, so the prompt's visibility is decided here
        // from the stored flag.
        this.initStar();
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        // The back listener is set before the server check, so the screen can be left even when no
        // server is connected.
        mBinding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SuccessActivity.this.finish();
            }
        });


        ServerInfo server = AdConfig.connectedServer;
        // Without a server, neither the timer nor the ping thread is started, and the fields keep
        // their layout text.
        if (server == null) {
            return;
        }

        mBinding.server.setText(server.name);
        // desc holds the address that the ping thread reads back below.
        mBinding.desc.setText(server.ip);
        // Placeholder until the ping result is posted.
        mBinding.ping.setText("--");


        // Reads AdConfig.connectedSince, not the lastConnectTime used by the report screen.
        // Example: a start 90,000 ms ago gives 00h 01m 30s; a zero or negative difference skips
        // the update.
        this.current = new Runnable() {
            public final void run() {
                // -1 means no start time has been recorded
                long time = (AdConfig.connectedSince==-1)?0:System.currentTimeMillis() - AdConfig.connectedSince;
                if (time > 0) {
                    // This runs on the timer thread, so the text change is posted to the main
                    // looper.
                    new Handler(getMainLooper()).post(new Runnable() {
                        public final void run() {

                            mBinding.during.setText(String.format(Locale.getDefault(),"%02dh %02dm %02ds", time/1000/3600, time/60000%60, time/1000%60));
                        }
                    });
                }
            }
        };
        // Ticks start immediately and repeat every 1000 ms. With fixed-rate scheduling, delayed
        // ticks run in quick succession to catch up.
        this.timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Runnable runnable = SuccessActivity.this.current;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }, 0L, 1000L);

        (new Thread(new Runnable() {
            public final void run() {
                // Pings the address that was placed in desc above.
                TextView view = mBinding.desc;
                // The ping runs on this thread, off the UI thread; its result is stored in speed
                // and then shown with an ms suffix.
                SuccessActivity.this.speed = PingUtil.pingLatency(view.getText().toString());
                new Handler(SuccessActivity.this.getMainLooper()).post(new Runnable() {
                    public final void run() {

                        mBinding.ping.setText(SuccessActivity.this.speed + "ms");

                    }
                });
            }
        })).start();
    }

    @Override
    public void onDestroy() {
        // Stops future ticks and ends the timer thread; a tick already running may still post one
        // update.
        timer.cancel();
        super.onDestroy();
    }

    // Inflates the layout and binds the required views, failing on the first one that is missing
    @Override
    public RatingAdBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_success, null, false);
        // id follows each lookup, so the exception below names the first view that was missing.
        int id = R.id.animation;
        LottieAnimationView animation = root.findViewById(id);
        if (animation != null) {
            id = R.id.backLayout;
            RelativeLayout backLayout = root.findViewById(id);
            if (backLayout != null) {
                id = R.id.comment;
                ImageView comment = root.findViewById(id);
                if (comment != null) {
                    id = R.id.delay;
                    TextView delay = root.findViewById(id);
                    if (delay != null) {
                        id = R.id.desc;
                        TextView desc = root.findViewById(id);
                        if (desc != null) {
                            id = R.id.during;
                            TextView during = root.findViewById(id);
                            if (during != null) {
                                id = R.id.icon;
                                ImageView icon = root.findViewById(id);
                                if (icon != null) {
                                    id = R.id.include;
                                    ConstraintLayout include = root.findViewById(id);
                                    if (include != null) {
                                        id = R.id.layout;
                                        ConstraintLayout layout = root.findViewById(id);
                                        if (layout != null) {
                                            id = R.id.message;
                                            TextView message = root.findViewById(id);
                                            if (message != null) {
                                                id = R.id.my_bar;
                                                HrRatingBar myBar = root.findViewById(id);
                                                if (myBar != null) {
                                                    id = R.id.native_ad;
                                                    NativeView nativeAd = root.findViewById(id);
                                                    if (nativeAd != null) {
                                                        id = R.id.ping;
                                                        TextView ping = root.findViewById(id);
                                                        if (ping != null) {
                                                            id = R.id.server;
                                                            TextView server = root.findViewById(id);
                                                            if (server != null) {
                                                                id = R.id.title;
                                                                TextView title = root.findViewById(id);
                                                                if (title != null) {
                                                                    // The root element of activity_success must be a
                                                                    // ConstraintLayout for this cast.
                                                                    return new RatingAdBinding((ConstraintLayout) root,
                                                                            animation, backLayout, comment, delay, desc,
                                                                            during, icon, include, layout, message, myBar,
                                                                            nativeAd, ping, server, title);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns id into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
