package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevel.cleaner.base.view.CommTitleView;
import com.galtalor.admodule.nativead.NativeView;

public final class NativeAdLayoutBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;
   public final TextView descView;
   public final TextView titleView;
   public final TextView adLabel;
   public final NativeView nativeView;

   /**
    * Only the root, the server name (descView), the connection time (titleView), the IP (adLabel) and
    * the native ad view are kept; the other views are accepted but not kept.
    */
   public NativeAdLayoutBinding(ConstraintLayout rootLayout, CommTitleView commTitle, TextView connectTime,
                                ImageView iconServer, NativeView nativeAd, TextView serverName, TextView tv1,
                                TextView tv2, TextView tvIp, TextView tvTime, ImageView yuan1, ImageView yuan2) {
      this.rootLayout = rootLayout;
      this.descView = serverName;
      this.titleView = connectTime;
      this.adLabel = tvIp;
      this.nativeView = nativeAd;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
