/*
 * Opens the system package installer for an APK file on behalf of Unity code. GetInstance lazily
 * creates one shared instance, attaches it to Unity's current activity as a fragment and caches
 * the application context. install then builds a view intent for the file at path/apkname and
 * starts it from that activity.
 */
package com.ixlevel.sudokuapp;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import java.io.File;

@SuppressLint("NewApi")
public class UpdateVersionActivity extends Fragment{
    public static UpdateVersionActivity _instance;
    public static Context mContext;

    public static UpdateVersionActivity GetInstance() {
        if (_instance == null) {
            _instance = new UpdateVersionActivity();
            // Adds this as a UI-less fragment. The commit runs asynchronously, so the fragment may
            // not be attached yet when GetInstance returns; install() starts from the activity.
            UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(_instance, "MyPlugin").commit();
            mContext = UnityPlayer.currentActivity.getApplicationContext();
        }

        return _instance;
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Falls back to reading the application context when GetInstance has not set mContext, so
     * install always has a context for the FileProvider.
     */
    public static Context getCurrentContext() {
        if (mContext == null)
            mContext = UnityPlayer.currentActivity.getApplicationContext();
        return mContext;
    }
    public void install(String path,String apkname) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        File file = new File(path, apkname);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //获取apkfile的UrI
            apkUri = FileProvider.getUriForFile(getCurrentContext(), "com.autoinstall.fileprovider", file);
        } else {
            apkUri = Uri.fromFile(file);
        }
        // setFlags replaces any existing flags; the read grant lets the installer open the content
        // URI.
        install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // Starting from the activity rather than the application context means
        // FLAG_ACTIVITY_NEW_TASK is not needed.
        UnityPlayer.currentActivity.startActivity(install);
    }
}
