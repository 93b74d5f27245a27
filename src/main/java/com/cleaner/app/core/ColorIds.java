package com.cleaner.app.core;

import com.galtalor.vpn_seven.R;

/**
 * Colour ids, taken from the generated R.
 */
public final class ColorIds {
   public static final int white = R.color.white;

   private ColorIds() {
   }
}
