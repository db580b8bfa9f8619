/*
 * Drives AskjSdkHelper the way the game does: each test builds MainActivity with Robolectric,
 * takes its helper, calls it and then reads Android log lines rather than return values. The
 * quicksdk stubs log each SDK call under QuickSDK, the helper's reports show under ELSDK, and
 * messages to the game show under Unity, so assertions compare those strings.
 */
package com.dranoro.sesc.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;

import com.dranoro.sesc.plugins.MainActivity;
import com.quicksdk.User;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The jobs, driven through MainActivity as the Unity host starts it from the app's manifest. */
@RunWith(RobolectricTestRunner.class)
public class AskjSdkHelperTest {
    private MainActivity activity;

    /**
     * setup() runs create, start and resume, so InitSdk has already run and the activity is kept
     * for the orientation check.
     */
    private IBaseSdkHelper start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity.GetSdkHelper();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static List<String> sentToGame() {
        return logs("Unity");
    }

    /**
     * Mirrors the UnityPlayer stub's log format, e.g. sent("loginSuccess") gives
     * SdkManager.OnSdkMessage(loginSuccess).
     */
    private static String sent(String message) {
        return MainActivity.GAME_OBJECT + "." + MainActivity.GAME_METHOD + "(" + message + ")";
    }

    /**
     * Edits made here before start() change the meta-data the activity reads, which the last two
     * tests rely on.
     */
    private static Bundle manifestMetaData() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.dranoro.sesc").applicationInfo.metaData;
    }

    /**
     * The Sdk stub sets SCREEN_ORIENTATION_SENSOR_LANDSCAPE in init only if the QuickSDK landscape
     * flag was already set.
     */
    @Test
    public void startReadsManifestAndInitialisesQuickSdkInLandscape() {
        IBaseSdkHelper helper = start();
        assertEquals(7, helper.GetSubChannelID());
        assertTrue(logs("QuickSDK").contains("init sesc-product-code true"));
        assertTrue(logs("ELSDK").contains("InitSuccess"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }

    /**
     * The User stub builds the uid as guest- plus the ANDROID_ID, here guest-dev1; the token is a
     * random UUID, so only non-emptiness is checked.
     */
    @Test
    public void loginSendsSuccessAndKeepsUidAndToken() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        IBaseSdkHelper helper = start();
        helper.login();
        assertEquals(List.of(sent("loginSuccess")), sentToGame());
        assertEquals("guest-dev1", helper.GetUserId());
        assertFalse(helper.GetSDKToken().isEmpty());
    }

    /**
     * The Payment stub logs the order and then fails it as unpaid, so price 6.5 shows as amount
     * 6.5 and the answer as PayFail for o1.
     */
    @Test
    public void payReachesPaymentAndIsAnsweredUnpaid() throws JSONException {
        start().Pay("{\"cpOrderId\":\"o1\",\"price\":6.5,\"roleId\":\"r1\",\"extension\":\"x\"}");
        assertTrue(logs("QuickSDK").stream().anyMatch(msg -> msg.startsWith("pay o1 amount 6.5 ")));
        assertTrue(logs("ELSDK").contains("PayFail cpOrderID:o1,message:unpaid"));
    }

    /**
     * Type 1 logs nothing, so two lines are expected: type 2 with create=true and type 3 with
     * create=false, with omitted fields defaulting to level 0 and name default.
     */
    @Test
    public void submitExtraDataHandsRoleToQuickSdkForTypesTwoToFour() throws JSONException {
        IBaseSdkHelper helper = start();
        helper.SubmitExtraData("{\"roleID\":\"r1\",\"roleName\":\"Ann\"}", 2);
        helper.SubmitExtraData("{\"roleID\":\"r1\",\"roleLevel\":\"9\"}", 3);
        helper.SubmitExtraData("{\"roleID\":\"r2\"}", 1);
        List<String> roles = logs("QuickSDK").stream().filter(msg -> msg.startsWith("setGameRoleInfo")).collect(Collectors.toList());
        assertEquals(2, roles.size());
        assertTrue(roles.get(0), roles.get(0).contains("gameRoleID=r1, gameUserLevel=0") && roles.get(0).endsWith("create=true"));
        assertTrue(roles.get(1), roles.get(1).contains("gameRoleName=default, gameRoleID=r1, gameUserLevel=9") && roles.get(1).endsWith("create=false"));
    }

    @Test
    public void logoutSendsOnSwitchAccount() {
        start().logout();
        assertEquals(List.of(sent("onSwitchAccount")), sentToGame());
    }

    /**
     * A switch fired on the User stub reaches the game as onSwitchAccount, and the next login
     * answers with u2; an empty uid fails the switch, which the game sees as loginFail.
     */
    @Test
    public void switchAccountAnswersTheNextLoginFromTheNewAccount() {
        IBaseSdkHelper helper = start();
        User.getInstance().switchAccount("u2");
        helper.login();
        assertEquals("u2", helper.GetUserId());
        assertEquals(List.of(sent("onSwitchAccount"), sent("loginSuccess")), sentToGame());
        assertFalse(logs("ELSDK").contains("LoginSuccess u2"));
        User.getInstance().switchAccount("");
        assertEquals(sent("loginFail"), sentToGame().get(2));
    }

    @Test
    public void exitSendsOnSdkExit() {
        IBaseSdkHelper helper = start();
        helper.exit();
        assertEquals(1, helper.isSupportExit());
        assertEquals(List.of(sent("onSdkExit")), sentToGame());
    }

    @Test
    public void deviceIdIsTheDevicesAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", start().GetDeviceId());
    }

    /**
     * The first QuickSDK line, init, is skipped; -1 is Activity.RESULT_OK, and onNewIntent logs
     * the intent action rather than the activity name.
     */
    @Test
    public void lifecycleCallsReachQuickSdk() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Intent request = new Intent("pick");
        controller.get().startActivityForResult(request, 5);
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, null);
        controller.newIntent(new Intent("push")).pause().stop().restart().stop().destroy();
        List<String> calls = logs("QuickSDK");
        String name = " plugins.MainActivity";
        assertEquals(List.of("onCreate" + name, "onStart" + name, "onResume" + name, "onActivityResult 5 -1" + name,
                "onNewIntent push", "onPause" + name, "onStop" + name, "onRestart" + name, "onStart" + name,
                "onStop" + name, "onDestroy" + name), calls.subList(1, calls.size()));
    }

    /**
     * With no product code, neither init nor onCreate is logged, yet the sub-channel is still
     * read.
     */
    @Test
    public void missingProductCodeSkipsInitButReadsSubChannel() {
        manifestMetaData().remove("QuickSDKProductCode");
        IBaseSdkHelper helper = start();
        assertTrue(logs("ELSDK").contains("QuickSDK productCode/productKey missing from AndroidManifest.xml"));
        assertEquals(List.of("onStart plugins.MainActivity", "onResume plugins.MainActivity"), logs("QuickSDK"));
        assertEquals(7, helper.GetSubChannelID());
    }

    /**
     * The Sdk stub counts an empty key as missing and fails init with -1, so the User stub then
     * refuses login and the uid stays empty.
     */
    @Test
    public void emptyProductKeyFailsInitSoLoginFails() {
        manifestMetaData().putString("QuickSDKProductKey", "");
        IBaseSdkHelper helper = start();
        assertTrue(logs("ELSDK").contains("InitFail -1"));
        helper.login();
        assertEquals(List.of(sent("loginFail")), sentToGame());
        assertEquals("", helper.GetUserId());
    }

    /**
     * Pay reports the parse failure to the game and never reaches Payment; SubmitExtraData throws
     * instead.
     */
    @Test
    public void malformedJsonIsCaughtInPayAndThrownBySubmitExtraData() throws JSONException {
        IBaseSdkHelper helper = start();
        helper.Pay("not json");
        assertTrue(logs("Unity").contains("WelfareH5SDK SDK支付失败"));
        assertTrue(logs("QuickSDK").stream().noneMatch(msg -> msg.startsWith("pay")));
        assertThrows(JSONException.class, () -> helper.SubmitExtraData("not json", 4));
    }
}
