/*
 * What the Unity host activity asks of a channel SDK: the game's calls (login, Pay, SubmitExtraData,
 * logout, exit and the getters) and the activity callbacks that the SDK must see.
 */
package com.dranoro.sesc.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.json.JSONException;

/**
 * MainActivity makes one implementation per activity and forwards each lifecycle method below from
 * its matching activity callback, after super in every case except onDestroy, which it forwards
 * before super.onDestroy.
 */
public interface IBaseSdkHelper {
    void login();

    /**
     * msg is JSON text; per its tests, AskjSdkHelper catches a parse failure in Pay but lets
     * SubmitExtraData throw it to the caller.
     */
    void Pay(String msg) throws JSONException;

    void SubmitExtraData(String msg, int type) throws JSONException;

    void logout();

    void SetPrivaryStatu(boolean flag);

    void exit();

    int isSupportExit();

    void switchLogin();

    int IsSupportSwitchLogin();

    void kickOff();

    int isSupportFunc(String funcName);

    void ShowAccountCenter();

    String GetSDKToken();

    int GetSubChannelID();

    String GetSubChannelSubName();

    String GetSdkExtension();

    int GetGameId();

    String GetIdentifyId();

    String GetDeviceId();

    String GetSDKVersionCode();

    String GetUserId();

    String GetUserName();

    void InitSdk();

    /**
     * MainActivity calls SetActivity, then InitSdk, then onCreate, so init already has the
     * activity.
     */
    void SetActivity(Context context);

    String GetMetaString(String name);

    int GetChannelId();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCreate(Bundle savedInstanceState);

    void onConfigurationChanged(Configuration newConfig);

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    void onRestart();

    void onNewIntent(Intent intent);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
