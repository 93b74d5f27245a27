/*
 * Holds named int constants in a final class whose private constructor blocks instantiation, so
 * they are only read statically. Every name has its own value, and values rise down the list in
 * the same order as the names sort alphabetically. Each field is a static final int with a
 * constant initializer, so Java inlines the value into any code that reads it, and changing one
 * means recompiling its readers.
 */
package com.example.vpn.app;

public final class StringIds {
   /**
    * The abc_ entries take consecutive values, 2131689473 through 2131689499, one per line.
    */
   public static final int abc_action_bar_home_description = 2131689473;
   public static final int abc_action_bar_up_description = 2131689474;
   public static final int abc_action_menu_overflow_description = 2131689475;
   public static final int abc_action_mode_done = 2131689476;
   public static final int abc_activity_chooser_view_see_all = 2131689477;
   public static final int abc_activitychooserview_choose_application = 2131689478;
   public static final int abc_capital_off = 2131689479;
   public static final int abc_capital_on = 2131689480;
   public static final int abc_menu_alt_shortcut_label = 2131689481;
   public static final int abc_menu_ctrl_shortcut_label = 2131689482;
   public static final int abc_menu_delete_shortcut_label = 2131689483;
   public static final int abc_menu_enter_shortcut_label = 2131689484;
   public static final int abc_menu_function_shortcut_label = 2131689485;
   public static final int abc_menu_meta_shortcut_label = 2131689486;
   public static final int abc_menu_shift_shortcut_label = 2131689487;
   public static final int abc_menu_space_shortcut_label = 2131689488;
   public static final int abc_menu_sym_shortcut_label = 2131689489;
   public static final int abc_prepend_shortcut_label = 2131689490;
   public static final int abc_search_hint = 2131689491;
   public static final int abc_searchview_description_clear = 2131689492;
   public static final int abc_searchview_description_query = 2131689493;
   public static final int abc_searchview_description_search = 2131689494;
   public static final int abc_searchview_description_submit = 2131689495;
   public static final int abc_searchview_description_voice = 2131689496;
   public static final int abc_shareactionprovider_share_with = 2131689497;
   public static final int abc_shareactionprovider_share_with_application = 2131689498;
   public static final int abc_toolbar_collapse_description = 2131689499;
   /**
    * From here values keep rising but no longer step by one: agree is 2131689500 and back, the
    * next entry, is 2131689503.
    */
   public static final int agree = 2131689500;
   public static final int back = 2131689503;
   public static final int cancel = 2131689506;
   public static final int change_server = 2131689507;
   public static final int change_server2 = 2131689508;
   public static final int change_server3 = 2131689509;
   /**
    * connect, connected and connecting take the consecutive values 2131689539 to 2131689541.
    */
   public static final int connect = 2131689539;
   public static final int connected = 2131689540;
   public static final int connecting = 2131689541;
   public static final int disabled = 2131689544;
   public static final int disconnecting = 2131689545;
   public static final int evaluation = 2131689556;
   public static final int hello_blank_fragment = 2131689566;
   public static final int loading = 2131689571;
   /**
    * privacy2 and privacy_2 are separate names with separate values, 2131689638 and 2131689639.
    */
   public static final int privacy2 = 2131689638;
   public static final int privacy_2 = 2131689639;
   public static final int privacy_text1 = 2131689640;
   public static final int privacy_text2 = 2131689641;
   public static final int search_menu_title = 2131689650;
   public static final int splash_text = 2131689655;
   public static final int status_bar_notification_info_overflow = 2131689656;
   public static final int tips = 2131689660;

   /**
    * Nothing can create instances.
    */
   private StringIds() {
   }
}
