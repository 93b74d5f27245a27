/*
 * Holds the eight views of the main screen as final fields, each set once by the constructor in
 * parameter order. Nothing here inflates the layout, so the caller must find the views and pass
 * them in.
 */
package app.core.vpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtalor.admodule.nativead.NativeView;

/**
 * Views of activity_main, built by MainActivity.getViewBinding.
 */
public final class ActivityMainBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;
   public final TextView change;
   public final ImageView connecView;
   public final TextView connectTv;
   public final ImageView ivResult;
   public final TextView loge;
   /**
    * The view that shows the native ad on the main screen.
    */
   public final NativeView nativeAd;
   public final ImageView progress;

   public ActivityMainBinding(ConstraintLayout rootLayout, TextView change, ImageView connecView, TextView connectTv, ImageView ivResult, TextView loge, NativeView nativeAd, ImageView progress) {
      this.rootLayout = rootLayout;
      this.change = change;
      this.connecView = connecView;
      this.connectTv = connectTv;
      this.ivResult = ivResult;
      this.loge = loge;
      this.nativeAd = nativeAd;
      this.progress = progress;
   }

   /**
    * Returns rootLayout, the ConstraintLayout given first to the constructor, as the view for the
    * whole screen.
    */
   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
