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
   public final ConstraintLayout rootLayout;
   public final LottieAnimationView animationView;
   public final RelativeLayout iconContainer;
   public final ConstraintLayout buttonLayout;
   public final HrRatingBar ratingBar;
   public final TextView priceText;
   public final TextView titleView;
   public final TextView installText;
   public final TextView subtitleView;
   public final NativeView nativeView;

   /**
    * comment, delay, icon, include, message and title are accepted but not kept. priceText shows the
    * server name, titleView its address, installText the ping and subtitleView the connection time.
    */
   public RatingAdBinding(ConstraintLayout rootLayout, LottieAnimationView animation, RelativeLayout backLayout,
                          ImageView comment, TextView delay, TextView desc, TextView during, ImageView icon,
                          ConstraintLayout include, ConstraintLayout layout, TextView message, HrRatingBar myBar,
                          NativeView nativeAd, TextView ping, TextView server, TextView title) {
      this.rootLayout = rootLayout;
      this.animationView = animation;
      this.iconContainer = backLayout;
      this.buttonLayout = layout;
      this.ratingBar = myBar;
      this.priceText = server;
      this.titleView = desc;
      this.installText = ping;
      this.subtitleView = during;
      this.nativeView = nativeAd;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
