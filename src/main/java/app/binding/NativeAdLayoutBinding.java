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
   public final TextView serverName;
   public final TextView connectTime;
   public final TextView tvIp;
   public final NativeView nativeAd;

   /**
    * Only the root, the server name, the connection time, the IP (tvIp) and
    * the native ad view are kept; the other views are accepted but not kept.
    */
   public NativeAdLayoutBinding(ConstraintLayout rootLayout, CommTitleView commTitle, TextView connectTime,
                                ImageView iconServer, NativeView nativeAd, TextView serverName, TextView tv1,
                                TextView tv2, TextView tvIp, TextView tvTime, ImageView yuan1, ImageView yuan2) {
      this.rootLayout = rootLayout;
      this.serverName = serverName;
      this.connectTime = connectTime;
      this.tvIp = tvIp;
      this.nativeAd = nativeAd;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
