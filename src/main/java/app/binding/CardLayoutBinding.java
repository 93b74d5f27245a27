package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardLayoutBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;
   public final ImageView imageView;
   public final ConstraintLayout contentLayout;
   public final ConstraintLayout footerLayout;

   /**
    * changeServer, iv and tv are accepted but not kept. imageView is the close icon, contentLayout
    * the whole screen and footerLayout the card.
    */
   public CardLayoutBinding(ConstraintLayout rootLayout, TextView changeServer, ConstraintLayout layout, ImageView iv,
                            ImageView ivClose, ConstraintLayout popLayout, TextView tv) {
      this.rootLayout = rootLayout;
      this.imageView = ivClose;
      this.contentLayout = layout;
      this.footerLayout = popLayout;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
