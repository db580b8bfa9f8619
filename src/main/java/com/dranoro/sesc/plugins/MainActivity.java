/*
 * The activity that the Unity host starts. It creates the channel SDK helper, hands it every
 * activity callback the SDK must see, and gives the helper the manifest meta-data and a way to
 * message the game.
 */
package com.dranoro.sesc.plugins;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dranoro.sesc.sdk.AskjSdkHelper;
import com.dranoro.sesc.sdk.IBaseSdkHelper;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
    /**
     * The game object and method in the Unity scene that receive every SDK message.
     */
    public static final String GAME_OBJECT = "SdkManager";
    public static final String GAME_METHOD = "OnSdkMessage";

    private IBaseSdkHelper _sdkHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _sdkHelper = new AskjSdkHelper();
        _sdkHelper.SetActivity(this);
        _sdkHelper.InitSdk();
        _sdkHelper.onCreate(savedInstanceState);
    }

    /**
     * The game reaches the helper through the activity, e.g. currentActivity.Call("GetSdkHelper").
     */
    public IBaseSdkHelper GetSdkHelper() {
        return _sdkHelper;
    }

    public void UnitySendMessage(String msg) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, GAME_METHOD, msg);
    }

    /**
     * The application's manifest meta-data, or null when it has none.
     */
    private Bundle metaData() {
        try {
            return getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The meta-data value as text, or null when the name is missing.
     */
    public String GetMetaString(String name) {
        Bundle metaData = metaData();
        Object value = metaData == null ? null : metaData.get(name);
        return value == null ? null : value.toString();
    }

    /**
     * The meta-data value as a number, or 0 when the name is missing.
     */
    public int GetMetaInt(String name) {
        Bundle metaData = metaData();
        return metaData == null ? 0 : metaData.getInt(name);
    }

    @Override
    protected void onStart() {
        super.onStart();
        _sdkHelper.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        _sdkHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        _sdkHelper.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        _sdkHelper.onStop();
    }

    @Override
    protected void onDestroy() {
        _sdkHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        _sdkHelper.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        _sdkHelper.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        _sdkHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        _sdkHelper.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        _sdkHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
