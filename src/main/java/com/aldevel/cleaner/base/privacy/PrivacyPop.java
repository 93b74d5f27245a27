/*
 * A dialog that cannot be cancelled asks the user to accept the privacy terms before the host
 * activity goes on. It shows two texts in which each match of the link phrase becomes a clickable
 * span that opens WebViewActivity with type 1. Its two buttons share one ClickHandler class, told
 * apart by id. Cancel finishes the host activity, and agree stores two preference flags and then
 * closes the dialog. The views and listeners are wired only in onCreate, which runs when the
 * dialog is first shown.
 */
package com.aldevel.cleaner.base.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.cleaner.app.core.IdIds;
import com.cleaner.app.core.LayoutIds;
import com.example.vpn.app.StringIds;
import com.cleaner.app.core.span.LinkSpan;
import com.example.vpn.app.util.PreferenceHelper;

import androidx.lifecycle.LifecycleObserver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PrivacyPop extends Dialog implements LifecycleObserver {
   // Makes every occurrence of the policy link text clickable; a tap opens the policy page.
   public final void applyLinkSpans(TextView view, String text) {
      view.setClickable(true);
      // A transparent highlight colour, so a tapped link shows no background.
      view.setHighlightColor(Color.TRANSPARENT);
      // Without LinkMovementMethod the text view does not pass taps on to the clickable spans.
      view.setMovementMethod(LinkMovementMethod.getInstance());
      SpannableString spannable = new SpannableString(text);
      Context context = this.getContext();
      String linkText = context.getString(StringIds.privacy_text2);
      View.OnClickListener clickListener = new View.OnClickListener() {
        
          public final void onClick(View view) {
             Intent intent = new Intent(getContext(), WebViewActivity.class);
             // With type 1, WebViewActivity loads the remote policy page instead of the bundled
             // terms file.
             intent.putExtra("type", 1);
             getContext().startActivity(intent);
          }
      };
      // The link text is compiled as a regular expression, so every match gets its own span, not
      // only the first. If nothing matches, the text is shown with no links.
      Matcher m = Pattern.compile(linkText).matcher(spannable);

      while(m.find()) {
         int start = m.start();
         int end = m.end();
         // Text inserted at either edge of a match is not added to the link.
         spannable.setSpan(new LinkSpan(clickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      view.setText(spannable);
   }

    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Back presses and touches outside do not close the dialog, so only the two buttons do.
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(false);
      this.setContentView(LayoutIds.layout_privacy);
      TextView textView = (TextView)this.findViewById(IdIds.txt_privacy);
      Context context = this.getContext();
      String privacyText = context.getResources().getString(StringIds.privacy2);
      this.applyLinkSpans(textView, privacyText);
      TextView textView2 = (TextView)this.findViewById(IdIds.txt_privacy2);
      Context context1 = this.getContext();
      if (context1 != null) {
         String privacyText2 = context1.getString(StringIds.privacy_2);
         if (privacyText2 != null) {
            this.applyLinkSpans(textView2, privacyText2);
         }
      }

      // Button wiring: handler id 0 is for cancel and id 1 is for agree.
      TextView agreeView = (TextView)this.findViewById(IdIds.agree);
      ((TextView)this.findViewById(IdIds.cancel)).setOnClickListener(new ClickHandler(0,
              this));
      agreeView.setOnClickListener(new ClickHandler(1, this));
   }

   // The activity that shows the dialog; cancel finishes it.
   public final Activity activity;

   public PrivacyPop(Activity activity) {
      super(activity);
      this.activity = activity;
   }

   /**
    * id picks the action: 0 cancels, 1 agrees.
    */
   public static final class ClickHandler implements View.OnClickListener {
      public final int id;

      public final PrivacyPop owner;

      public final void onClick(View view) {
         switch(this.id) {
            case 0:
               // Only the host activity is finished here, and the dialog itself is not dismissed.
               this.owner.activity.finish();
               break;
            case 1:
               // Agreeing clears isFirstRun and sets isAgree through the shared preference holder,
               // then closes the dialog.
               PreferenceHelper.Holder.INSTANCE.putBoolean("isFirstRun", false);
               PreferenceHelper.Holder.INSTANCE.putBoolean("isAgree", true);
               this.owner.dismiss();
               break;
            default:
               // Any other id throws a NullPointerException.
               throw null;
         }
      }

      public ClickHandler(int id, PrivacyPop owner) {
         this.id = id;
         this.owner = owner;
      }
   }
}
