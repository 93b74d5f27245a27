/*
 * A title bar view that inflates the title layout into itself and sets it up from XML attributes.
 * Those attributes cover title text, size and colour, the left and right icons, the right label
 * and its colour, two visibility flags and the background colour. Only the (Context, AttributeSet)
 * constructor inflates and binds the child views. setTitle, setBackClick and setRightClick all
 * read those fields. By default the left back area finishes the host activity, and setBackClick
 * replaces that listener.
 */
package com.aldevel.cleaner.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cleaner.app.core.ColorIds;
import com.example.vpn.app.DrawableIds;
import com.cleaner.app.core.IdIds;
import com.cleaner.app.core.LayoutIds;
import com.cleaner.app.core.StyleableIds;

public class CommTitleView extends RelativeLayout {
   private ImageView ivBack;
   private ImageView ivRight;
   private RelativeLayout left_back;
   private TextView title;
   private TextView tvRight;
   private boolean closed = true;
   private ConstraintLayout titleView;

   public CommTitleView(Context context) {
      super(context);
   }

   private void init(Context context, AttributeSet attrs) {
      // The TypedArray has to be recycled once reading is done, which happens after the last
      // getter below.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.CommTitleView);
      String title_text = typedArray.getString(StyleableIds.CommTitleView_title);
      // Each colour attribute falls back to the white colour resource when it is not set.
      int title_color = typedArray.getColor(StyleableIds.CommTitleView_title_color, context.getResources().getColor(ColorIds.white));
      int close_icon = typedArray.getResourceId(StyleableIds.CommTitleView_left_icon, DrawableIds.white_back);
      int right_icon = typedArray.getResourceId(StyleableIds.CommTitleView_right_icon, DrawableIds.home_more);
      boolean refresh_show = typedArray.getBoolean(StyleableIds.CommTitleView_right_icon_show, false);
      String right_tv = typedArray.getString(StyleableIds.CommTitleView_right_tv);
      boolean right_show = typedArray.getBoolean(StyleableIds.CommTitleView_right_tv_show, false);
      int right_color = typedArray.getColor(StyleableIds.CommTitleView_right_tv_color, context.getResources().getColor(ColorIds.white));
      // The value comes back in pixels and setTextSize(float) reads it as sp. The 18.0 fallback is
      // used as it stands.
      float title_size = typedArray.getDimension(StyleableIds.CommTitleView_title_size, 18.0F);
      int bg_color = typedArray.getColor(StyleableIds.CommTitleView_bg_color, context.getResources().getColor(ColorIds.white));
      this.closed = typedArray.getBoolean(StyleableIds.CommTitleView_closed, true);
      typedArray.recycle();
      this.titleView.setBackgroundColor(bg_color);
      this.title.setText(title_text);
      this.title.setTextSize(title_size);
      this.title.setTextColor(title_color);
      this.tvRight.setText(right_tv);
      this.tvRight.setTextColor(right_color);
      this.ivBack.setImageResource(close_icon);
      this.ivRight.setImageResource(right_icon);
      // INVISIBLE hides the icon but keeps its space in the layout, unlike GONE.
      this.ivRight.setVisibility(refresh_show ? VISIBLE : INVISIBLE);
      this.tvRight.setVisibility(right_show ? VISIBLE : INVISIBLE);
      // The default back action casts the context to Activity when tapped. So it works only if the
      // view was created with an Activity context; otherwise the tap throws ClassCastException.
      this.left_back.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            ((Activity)context).finish();
         }
      });
   }

   private void initView(Context context, AttributeSet attrs) {
      LayoutInflater layoutInflater = LayoutInflater.from(context);
      int layoutId = LayoutIds.title;
      // With attachToRoot set to true, the inflated children are added to this view and the
      // returned view is this view itself.
      View view = layoutInflater.inflate(layoutId, this, true);
      this.left_back = (RelativeLayout)view.findViewById(IdIds.left_back);
      this.titleView = (ConstraintLayout)view.findViewById(IdIds.container);
      this.ivBack = (ImageView)view.findViewById(IdIds.icon_back);
      this.title = (TextView)view.findViewById(IdIds.title);
      this.ivRight = (ImageView)view.findViewById(IdIds.refresh);
      this.tvRight = (TextView)view.findViewById(IdIds.right_tv);
      // init must run after the lookups above, because it writes into every one of those child
      // fields.
      this.init(context, attrs);
   }

   public void setBackClick( View.OnClickListener onClickListener) {
      // This replaces the default listener that finishes the activity.
      this.left_back.setOnClickListener(onClickListener);
   }

   public void setRightClick( View.OnClickListener onClickListener) {
      // Only the right icon gets this listener, and the right text view stays without one.
      this.ivRight.setOnClickListener(onClickListener);
   }


   public void setTitle(String title) {
      this.title.setText(title);
   }

   public CommTitleView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Only this constructor inflates the layout, so views built with the one-argument
      // constructor have no child fields.
      this.initView(context, attrs);
   }


}
