/*
 * Runs the update plugin's install step inside a Robolectric activity, then checks that the intent
 * it starts carries a content URI for the APK, the package-archive type and one launch flag.
 */
package com.ixlevel.sudokuapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateVersionActivityTest {
    @Test
    public void installOpensTheInstaller() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The test fills this static field with the Robolectric activity before the plugin is
        // fetched or used.
        UnityPlayer.currentActivity = activity;
        UpdateVersionActivity plugin = UpdateVersionActivity.GetInstance();
        plugin.install(activity.getExternalFilesDir(null).getPath(), "new version.apk");
        // The space in the file name appears as %20, and launchFlags 0x1 is
        // FLAG_GRANT_READ_URI_PERMISSION.
        assertEquals("content://com.autoinstall.fileprovider/apk/new%20version.apk#Intent;"
                + "type=application/vnd.android.package-archive;launchFlags=0x1;end",
                shadowOf(activity).getNextStartedActivity().toUri(0));
    }
}
