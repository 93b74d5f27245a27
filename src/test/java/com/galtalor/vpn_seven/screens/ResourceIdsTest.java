/*
 * Pins the numeric ids in StringIds and DrawableIds against the app's built resources: each id
 * must resolve, through Resources.getResourceName, to the full package:type/name it is meant to
 * stand for.
 */
package com.galtalor.vpn_seven.screens;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.example.vpn.app.DrawableIds;
import com.example.vpn.app.StringIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numeric ids that the app's code reads name those resources in the built app. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void pinnedIdsNameTheirResources() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int[] ids = {StringIds.loading, StringIds.privacy2, StringIds.privacy_2, StringIds.privacy_text2,
                DrawableIds.back, DrawableIds.comment, DrawableIds.home_more, DrawableIds.star_default,
                DrawableIds.star_selected, DrawableIds.white_back};
        String[] names = {"string/loading", "string/privacy2", "string/privacy_2", "string/privacy_text2",
                "mipmap/back", "mipmap/comment", "mipmap/home_more", "mipmap/star_default",
                "mipmap/star_selected", "mipmap/white_back"};
        // ids and names are paired by index, so both arrays must keep the same length and order;
        // the drawables resolve under mipmap.
        for (int i = 0; i < ids.length; i++) {
            assertEquals("com.galtalor.vpn_seven:" + names[i], resources.getResourceName(ids[i]));
        }
    }
}
