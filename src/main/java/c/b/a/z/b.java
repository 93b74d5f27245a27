package c.b.a.z;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Attaches bitmaps to the entries in d under one lock shared by all instances.
 */
public class b {
   public static final Object e = new Object();
   public final Context a;
   public final Map<String, LottieImageAsset> d;
   public com.airbnb.lottie.ImageAssetDelegate c_4;
   public String b;

   public b(Drawable.Callback callback, String folder, com.airbnb.lottie.ImageAssetDelegate loader, Map<String, LottieImageAsset> assets) {
      this.b = folder;
      // Appends '/' (char 47) unless the folder is null, empty or already ends with one, so file
      // names can be joined directly.
      if (!TextUtils.isEmpty(this.b) && this.b.charAt(this.b.length() - 1) != 47) {
         StringBuilder builder = new StringBuilder();
         builder.append(this.b);
         builder.append('/');
         this.b = builder.toString();
      }

      // Without a View there is no context. d stays empty and the loader is not kept.
      if (!(callback instanceof View)) {
         Logger.warning("LottieDrawable must be inside of a view for images to work.");
         this.d = new HashMap();
         this.a = null;
      } else {
         this.a = ((View)callback).getContext();
         this.d = assets;
         this.c_4 = loader;
      }
   }

   public final Bitmap a(String key, Bitmap bitmap) {
      // A key missing from d throws NullPointerException here.
      synchronized (e) {
         ((LottieImageAsset)this.d.get(key)).setBitmap(bitmap);
         return bitmap;
      }
   }

}
