/*
 * Tests three views on their own. CommTitleView takes its title, colours and the visibility of its
 * right icon and text from XML attributes, passes icon clicks to the listener set by setRightClick
 * and finishes its activity on back. CustomExpandableListView measures to the full height of its
 * rows even inside a bounded parent. ImageAssetManager puts bitmaps on its assets when built with
 * a View, while one built with a LottieDrawable keeps no context and no assets.
 */
package com.galtalor.vpn_seven.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import c.b.a.z.ImageAssetManager;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.aldevel.cleaner.base.view.CommTitleView;
import com.aldevel.cleaner.base.view.CustomExpandableListView;
import com.galtalor.vpn_seven.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The title bar, the full-height expandable list and the Lottie image assets. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void titleBarTakesItsAttributesAndActions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Colours are given as #AARRGGBB strings and read back as ints, 0xff112233 and 0xff445566.
        CommTitleView bar = new CommTitleView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "Servers").addAttribute(R.attr.title_color, "#ff112233")
                .addAttribute(R.attr.right_icon_show, "true").addAttribute(R.attr.right_tv, "Edit")
                .addAttribute(R.attr.right_tv_show, "true").addAttribute(R.attr.right_tv_color, "#ff445566").build());
        TextView title = bar.findViewById(R.id.title);
        TextView right = bar.findViewById(R.id.right_tv);
        View icon = bar.findViewById(R.id.refresh);
        assertEquals("Servers", title.getText().toString());
        assertEquals(0xff112233, title.getCurrentTextColor());
        assertEquals("Edit", right.getText().toString());
        assertEquals(0xff445566, right.getCurrentTextColor());
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Without attributes the right icon and text are INVISIBLE rather than GONE, so they still
        // take up their space.
        CommTitleView plain = new CommTitleView(activity, Robolectric.buildAttributeSet().build());
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.refresh).getVisibility());
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.right_tv).getVisibility());

        // A one-slot array lets the lambda record the view it was given.
        View[] clicked = {null};
        bar.setRightClick(v -> clicked[0] = v);
        icon.performClick();
        assertSame(icon, clicked[0]);
        bar.findViewById(R.id.left_back).performClick();
        // Back on the title bar finishes the activity that hosts it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void expandableListInABoundedParentTakesTheHeightOfAllRows() {
        CustomExpandableListView list = new CustomExpandableListView(RuntimeEnvironment.getApplication());
        // With no dividers the expected height is exactly the rows: 12 rows of 40 px give 480.
        list.setDividerHeight(0);
        list.setAdapter(new BaseExpandableListAdapter() {
            public int getGroupCount() { return 12; }
            public int getChildrenCount(int group) { return 0; }
            public Object getGroup(int group) { return group; }
            public Object getChild(int group, int child) { return child; }
            public long getGroupId(int group) { return group; }
            public long getChildId(int group, int child) { return child; }
            public boolean hasStableIds() { return true; }
            public boolean isChildSelectable(int group, int child) { return false; }
            public View getChildView(int group, int child, boolean last, View view, ViewGroup parent) { return null; }
            public View getGroupView(int group, boolean expanded, View view, ViewGroup parent) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 40));
                return row;
            }
        });
        // The parent allows at most 100 px, yet the list reports 480, so it ignores the bound and
        // sizes itself to every row.
        list.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST));
        assertEquals(12 * 40, list.getMeasuredHeight());
    }

    @Test
    public void imageAssetsTakeTheirBitmapsOnlyInsideAView() {
        Context context = RuntimeEnvironment.getApplication();
        LottieImageAsset asset = new LottieImageAsset(4, 4, "image_0", "img_0.png", "");
        Map<String, LottieImageAsset> assets = new HashMap<>();
        assets.put("image_0", asset);
        // Built on a View, the manager has a context, and the folder, given without a trailing
        // slash, gets one added.
        ImageAssetManager images = new ImageAssetManager(new View(context), "score/images", null, assets);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // putBitmap returns the bitmap it stored and sets it on the matching asset.
        assertSame(bitmap, images.putBitmap("image_0", bitmap));
        assertSame(bitmap, asset.getBitmap());
        assertEquals("score/images/", images.imagesFolder);

        // Built on a LottieDrawable, this manager gets no context and drops its assets; the folder
        // already ends in a slash and is kept as it is.
        ImageAssetManager detached = new ImageAssetManager(new LottieDrawable(), "score/images/", null, assets);
        assertTrue(detached.imageAssets.isEmpty());
        assertNull(detached.context);
        assertEquals("score/images/", detached.imagesFolder);
    }
}
