/*
 * Plays one scripted game session against MainActivity and prints what comes back instead of
 * asserting. It sets a fixed ANDROID_ID, starts the activity, then calls login, SubmitExtraData,
 * Pay, logout and exit in a game's order.
 */
package com.dranoro.sesc;

import android.provider.Settings;

import com.dranoro.sesc.plugins.MainActivity;
import com.dranoro.sesc.sdk.IBaseSdkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: Robolectric starts MainActivity from src/main/AndroidManifest.xml, and this
 * plays the Unity game's part. "I/Unity:" lines are what the game is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void playTheGame() throws Exception {
        ShadowLog.stream = System.out;
        // The User stub reads this at login to build the uid, giving guest-7f3a9c.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "7f3a9c");
        IBaseSdkHelper sdk = Robolectric.buildActivity(MainActivity.class).setup().get().GetSdkHelper();

        sdk.login();
        System.out.println("game: uid=" + sdk.GetUserId() + " token=" + sdk.GetSDKToken() + " subChannel=" + sdk.GetSubChannelID());
        sdk.SubmitExtraData("{\"serverID\":\"1\",\"roleID\":\"r42\",\"roleName\":\"Ann\",\"roleLevel\":\"1\"}", 2);
        sdk.Pay("{\"cpOrderId\":\"order-1\",\"itemId\":\"gem60\",\"itemName\":\"60 gems\",\"price\":6,\"roleId\":\"r42\"}");
        sdk.logout();
        sdk.exit();
    }
}
