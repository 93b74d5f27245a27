package com.aldevel.cleaner.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CustomExpandableListView extends ExpandableListView {
   public CustomExpandableListView(Context context) {
      super(context);
   }

   // Measures with a very large height limit so every row is laid out (for use inside a scrolling parent).
   public void onMeasure(int wSpec, int hSpec) {
      // Integer.MAX_VALUE >> 2 fits in a MeasureSpec's 30 size bits; with
      // AT_MOST the list takes the height of all its rows.
      int spec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
      super.onMeasure(wSpec, spec);
   }

   public CustomExpandableListView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public CustomExpandableListView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   public CustomExpandableListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }
}
