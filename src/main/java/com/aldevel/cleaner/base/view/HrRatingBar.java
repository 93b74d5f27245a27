/*
 * Builds its five star ImageViews itself, each with a click handler that holds its own 1-based
 * position. Every tap repaints all children and then tells the optional listener.
 */
package com.aldevel.cleaner.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.vpn.app.DrawableIds;

/**
 * A row of five stars. A tap on star n selects stars 1 to n and reports n to the listener.
 */
public class HrRatingBar extends LinearLayout {
   private OnRatingChangeListener ratingChangeListener;

   public HrRatingBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setOrientation(HORIZONTAL);
      for (int i = 1; i <= 5; i++) {
         ImageView star = new ImageView(context);
         star.setImageResource(DrawableIds.star_default);
         // This is a final copy of i, because the anonymous listener can only capture effectively
         // final locals. Each star keeps its own value, from 1 to 5.
         final int rating = i;
         star.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               HrRatingBar.this.setRating(rating);
            }
         });
         this.addView(star);
      }
   }

   private void setRating(int rating) {
      for (int i = 0; i < this.getChildCount(); i++) {
         ImageView star = (ImageView) this.getChildAt(i);
         // Index i counts from 0 while rating counts from 1, so i < rating selects exactly the
         // first rating stars. Rating 3 selects indices 0, 1 and 2 and resets 3 and 4.
         star.setImageResource(i < rating ? DrawableIds.star_selected : DrawableIds.star_default);
      }
      // When no listener is set, a tap only repaints the stars.
      if (this.ratingChangeListener != null) {
         this.ratingChangeListener.onRatingChanged(rating);
      }
   }

   public void setRatingChangeListener(OnRatingChangeListener listener) {
      this.ratingChangeListener = listener;
   }

   public interface OnRatingChangeListener {
      /**
       * The int rating is widened to float, so listeners receive 1.0 to 5.0.
       */
      void onRatingChanged(float rating);
   }
}
