package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardLayoutBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;
   public final ImageView ivClose;
   public final ConstraintLayout layout;
   public final ConstraintLayout popLayout;

   /**
    * changeServer, iv and tv are accepted but not kept. ivClose is the close icon, layout the whole
    * screen and popLayout the card.
    */
   public CardLayoutBinding(ConstraintLayout rootLayout, TextView changeServer, ConstraintLayout layout, ImageView iv,
                            ImageView ivClose, ConstraintLayout popLayout, TextView tv) {
      this.rootLayout = rootLayout;
      this.ivClose = ivClose;
      this.layout = layout;
      this.popLayout = popLayout;
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
