/*
 * Named int constants in a class that cannot be instantiated; values rise as the names sort
 * alphabetically.
 */
package com.example.vpn.app;

public final class DrawableIds {
   public static final int back = 2131492864;
   public static final int comment = 2131492866;
   public static final int home_more = 2131492872;
   public static final int star_default = 2131492883;
   public static final int star_selected = 2131492884;
   public static final int white_back = 2131492885;

   private DrawableIds() {
   }
}
