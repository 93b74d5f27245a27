package com.aldevel.cleaner.base.privacy;

import android.app.Activity;
import android.view.View;

import com.example.vpn.app.util.PreferenceHelper;

/**
 * id picks the action; the owner must be a PrivacyPop.
 */
public final class PrivacyPop$ClickHandler implements View.OnClickListener {
  public final int id;

  public final Object owner;

  public final void onClick(View view) {
    switch(this.id) {
      case 0:
        ((PrivacyPop)this.owner).activity.finish();
        break;
      case 1:
        // Consent is recorded before the dialog is dismissed.
        PreferenceHelper.Holder.INSTANCE.putBoolean("isFirstRun", false);
        PreferenceHelper.Holder.INSTANCE.putBoolean("isAgree", true);
        ((PrivacyPop)this.owner).dismiss();
        break;
      default:
        // Any id other than 0 or 1 throws a NullPointerException.
        throw null;
    }
  }

  public PrivacyPop$ClickHandler(int id, Object owner) {
    this.id = id;
    this.owner = owner;
  }
}
