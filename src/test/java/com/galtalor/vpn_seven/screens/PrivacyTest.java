/*
 * Covers the privacy consent dialog that MainActivity shows and the WebViewActivity page it leads
 * to. The dialog's clickable span opens the page with type 1, which loads the policy address, and
 * cancel finishes MainActivity. Type 0 loads the bundled terms file, whose back button finishes
 * the page.
 */
package com.galtalor.vpn_seven.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.aldevel.cleaner.base.privacy.WebViewActivity;
import com.galtalor.vpn_seven.Host;
import com.galtalor.vpn_seven.R;
import com.galtalor.vpn_seven.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The privacy dialog's link and cancel, and the page it opens. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    /**
     * Reads what the page's WebView was last asked to load, through its Robolectric shadow.
     */
    private static String loadedUrl(WebViewActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void policyLinkOpensPolicyPageAndCancelFinishesTheApp() throws Exception {
        Host.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the LaunchActivity2 intent that MainActivity starts on creation, so the next read
        // below returns the intent started by the link.
        shadowOf(main).getNextStartedActivity();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.txt_privacy);
        Spanned spanned = (Spanned) text.getText();
        // The link is the first ClickableSpan in the text, and the range it covers must read
        // exactly privacy_text2.
        ClickableSpan link = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
        assertEquals(main.getString(R.string.privacy_text2),
                spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString());

        link.onClick(text);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The type extra picks the page: 1 here for the policy, 0 in the second test for the terms
        // asset.
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals("https://policy.example/privacy.html",
                loadedUrl(Robolectric.buildActivity(WebViewActivity.class, intent).setup().get()));

        // Cancelling consent finishes MainActivity itself, not just the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void termsPageLoadsTheBundledTermsAndBackFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("type", 0);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/terms.html", loadedUrl(page));
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
    }
}
