package com.cleaner.app.core.span;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span that hands each tap to the given listener.
 */
public final class LinkSpan extends ClickableSpan {
   public final View.OnClickListener listener;

   public LinkSpan(View.OnClickListener listener) {
      this.listener = listener;
   }

   @Override
   public void onClick(View widget) {
      this.listener.onClick(widget);
   }
}
