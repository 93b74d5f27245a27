/*
 * Holds the views of a screen with a rating bar, an animation and a native ad as final fields, so
 * its code reaches them without lookups. The constructor takes all sixteen views and stores ten;
 * nothing here inflates or checks them, so a null passed in stays null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aldevel.cleaner.base.view.HrRatingBar;
import com.galtalor.admodule.nativead.NativeView;

public final class RatingAdBinding implements ViewBinding {
   /**
    * The same object that getRoot returns as the binding's root.
    */
   public final ConstraintLayout rootLayout;
   public final LottieAnimationView animation;
   public final RelativeLayout backLayout;
   public final ConstraintLayout layout;
   public final HrRatingBar myBar;
   public final TextView server;
   public final TextView desc;
   public final TextView ping;
   public final TextView during;
   /**
    * The module's NativeView that shows the native ad on this screen.
    */
   public final NativeView nativeAd;

   /**
    * comment, delay, icon, include, message and title are accepted but not kept. server shows the
    * server name, desc its address, ping the ping and during the connection time.
    */
   public RatingAdBinding(ConstraintLayout rootLayout, LottieAnimationView animation, RelativeLayout backLayout,
                          ImageView comment, TextView delay, TextView desc, TextView during, ImageView icon,
                          ConstraintLayout include, ConstraintLayout layout, TextView message, HrRatingBar myBar,
                          NativeView nativeAd, TextView ping, TextView server, TextView title) {
      this.rootLayout = rootLayout;
      this.animation = animation;
      this.backLayout = backLayout;
      this.layout = layout;
      this.myBar = myBar;
      this.server = server;
      this.desc = desc;
      this.ping = ping;
      this.during = during;
      this.nativeAd = nativeAd;
   }

   /**
    * Hands back rootLayout, the view that the ViewBinding contract treats as the whole layout.
    */
   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
