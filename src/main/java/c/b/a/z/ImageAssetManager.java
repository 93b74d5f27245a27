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
 * Attaches bitmaps to the entries in imageAssets under one lock shared by all instances.
 */
public class ImageAssetManager {
   public static final Object bitmapHashLock = new Object();
   public final Context context;
   public final Map<String, LottieImageAsset> imageAssets;
   public com.airbnb.lottie.ImageAssetDelegate delegate;
   public String imagesFolder;

   public ImageAssetManager(Drawable.Callback callback, String folder, com.airbnb.lottie.ImageAssetDelegate loader, Map<String, LottieImageAsset> assets) {
      this.imagesFolder = folder;
      // Appends '/' unless the folder is null, empty or already ends with one, so file
      // names can be joined directly.
      if (!TextUtils.isEmpty(this.imagesFolder) && this.imagesFolder.charAt(this.imagesFolder.length() - 1) != '/') {
         StringBuilder builder = new StringBuilder();
         builder.append(this.imagesFolder);
         builder.append('/');
         this.imagesFolder = builder.toString();
      }

      // Without a View there is no context. imageAssets stays empty and the loader is not kept.
      if (!(callback instanceof View)) {
         Logger.warning("LottieDrawable must be inside of a view for images to work.");
         this.imageAssets = new HashMap();
         this.context = null;
      } else {
         this.context = ((View)callback).getContext();
         this.imageAssets = assets;
         this.delegate = loader;
      }
   }

   public final Bitmap putBitmap(String key, Bitmap bitmap) {
      // A key missing from imageAssets throws NullPointerException here.
      synchronized (bitmapHashLock) {
         this.imageAssets.get(key).setBitmap(bitmap);
         return bitmap;
      }
   }

}
