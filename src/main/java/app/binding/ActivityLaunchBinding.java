package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.galtalor.vpn_seven.R;

public final class ActivityLaunchBinding implements ViewBinding {
   public final FrameLayout rootLayout;
   public final View cover;

   public ActivityLaunchBinding(FrameLayout rootLayout, View cover) {
      this.rootLayout = rootLayout;
      this.cover = cover;
   }

   // Inflates the layout and binds the cover, failing when it is missing.
   public static ActivityLaunchBinding inflate(LayoutInflater inflater) {
      // The root is cast to FrameLayout below, so the layout's root must be one.
      View root = inflater.inflate(R.layout.activity_launch, null, false);
      int id = R.id.cover;
      View cover = root.findViewById(id);
      if (cover != null) {
         return new ActivityLaunchBinding((FrameLayout) root, cover);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
