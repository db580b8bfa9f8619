/*
 * Stand-in for QuickSDK's User (sign-in is not rebuilt here): login signs in a guest account made
 * from the device id once init has succeeded, logout and switchAccount answer their notifiers, and
 * the role the game reports is logged.
 */
package com.quicksdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User INSTANCE = new User();

    public static User getInstance() {
        return INSTANCE;
    }

    private static UserInfo signIn(String uid) {
        return new UserInfo(uid, UUID.randomUUID().toString());
    }

    public void login(Activity activity) {
        if (!Sdk.getInstance().initialised) {
            QuickSDK.getInstance().loginNotifier.onFailed("-1", "sdk not initialised");
            return;
        }
        QuickSDK.getInstance().loginNotifier.onSuccess(signIn("guest-" + Extend.getInstance().getDeviceID(activity)));
    }

    public void logout(Activity activity) {
        Log.i(Sdk.TAG, "logout");
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    /**
     * What the account screen's switch does; this stand-in has no screen, so the host fires it.
     * An empty uid is a failed switch.
     */
    public void switchAccount(String uid) {
        if (TextUtils.isEmpty(uid)) {
            QuickSDK.getInstance().switchAccountNotifier.onFailed("-1", "no account chosen");
        } else {
            QuickSDK.getInstance().switchAccountNotifier.onSuccess(signIn(uid));
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.i(Sdk.TAG, "setGameRoleInfo " + roleInfo + " create=" + isCreateRole);
    }
}
