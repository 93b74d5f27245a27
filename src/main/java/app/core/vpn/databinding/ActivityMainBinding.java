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
   public final ImageView iconView;
   public final TextView bodyView;
   public final ImageView actionIcon;
   public final TextView loge;
   public final NativeView nativeView;
   public final ImageView closeIcon;

   public ActivityMainBinding(ConstraintLayout rootLayout, TextView change, ImageView connecView, TextView connectTv, ImageView ivResult, TextView loge, NativeView nativeAd, ImageView progress) {
      this.rootLayout = rootLayout;
      this.change = change;
      this.iconView = connecView;
      this.bodyView = connectTv;
      this.actionIcon = ivResult;
      this.loge = loge;
      this.nativeView = nativeAd;
      this.closeIcon = progress;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
