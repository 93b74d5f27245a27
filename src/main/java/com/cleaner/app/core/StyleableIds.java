/*
 * Copies from the generated R class the CommTitleView attribute array and the index of each of its
 * attributes. Code that reads a styled view's attributes looks each one up by its position in that
 * array.
 */
package com.cleaner.app.core;

import com.galtalor.vpn_seven.R;

/**
 * The CommTitleView attribute set and the index of each attribute in it, taken from the generated R.
 */
public final class StyleableIds {
   /**
    * The array holds the attribute resource ids. Each index constant below is one attribute's
    * position in it, for reading that value from a TypedArray obtained with this array.
    */
   public static final int[] CommTitleView = R.styleable.CommTitleView;
   public static final int CommTitleView_bg_color = R.styleable.CommTitleView_bg_color;
   public static final int CommTitleView_closed = R.styleable.CommTitleView_closed;
   public static final int CommTitleView_left_icon = R.styleable.CommTitleView_left_icon;
   public static final int CommTitleView_right_icon = R.styleable.CommTitleView_right_icon;
   public static final int CommTitleView_right_icon_show = R.styleable.CommTitleView_right_icon_show;
   public static final int CommTitleView_right_tv = R.styleable.CommTitleView_right_tv;
   public static final int CommTitleView_right_tv_color = R.styleable.CommTitleView_right_tv_color;
   public static final int CommTitleView_right_tv_show = R.styleable.CommTitleView_right_tv_show;
   public static final int CommTitleView_title = R.styleable.CommTitleView_title;
   public static final int CommTitleView_title_color = R.styleable.CommTitleView_title_color;
   public static final int CommTitleView_title_size = R.styleable.CommTitleView_title_size;

   /**
    * The class holds constants only, so it is never instantiated.
    */
   private StyleableIds() {
   }
}
