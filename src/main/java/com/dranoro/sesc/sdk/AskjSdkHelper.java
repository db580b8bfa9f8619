/*
 * Adapts the QuickSDK user, payment and lifecycle APIs to the IBaseSdkHelper interface that the
 * Unity host activity drives. SetActivity must run first, because nearly every method uses the
 * stored MainActivity. onCreate then registers the result notifiers, reads the product code, key
 * and sub-channel from manifest metadata, and starts SDK init. The game calls login, Pay,
 * SubmitExtraData and logout, passing JSON strings. Results come back through the notifiers, which
 * store the user id and token and send messages such as loginSuccess, loginFail, onSwitchAccount
 * and onSdkExit to Unity. The _switch flag links the switch-account callback to the next login
 * call.
 */
package com.dranoro.sesc.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.dranoro.sesc.plugins.MainActivity;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class AskjSdkHelper implements IBaseSdkHelper {
    /**
     * Host activity, assigned only by SetActivity; any call made before that dereferences null.
     */
    private MainActivity _context;
    /**
     * Set together with _token by the login-success and switch-success callbacks. Both stay empty
     * strings until one of those fires and are not cleared on logout.
     */
    private String _userId = "";
    private String _token = "";
    /**
     * Read from manifest metadata in onCreate; stays 0 until onCreate reaches that step.
     */
    private int _subChannelID = 0;
    private boolean _agree = false;
    /**
     * Set true when the SDK reports a successful account switch with user info; the next login()
     * call consumes it.
     */
    private boolean _switch = false;


    @Override
    public void login() {

        Log.i("ELSDK", "login() " + _switch);
        // 切换账号后已拿到新账号信息，直接通知登录成功
        if (_switch) {
            // Resetting first means only the first login after a switch is short-circuited; a
            // second login call opens the SDK login again.
            _switch = false;
            _context.UnitySendMessage("loginSuccess");
            return;
        }
        //调用SDK的登录功能
        _context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Returns nothing; the outcome arrives asynchronously through the LoginNotifier
                // registered in onCreate.
                User.getInstance().login(_context);
            }
        });
    }

    @Override
    public void Pay(String msg) throws JSONException {
        try {
            final JSONObject jsonObject = new JSONObject(msg);

            final GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID(jsonObject.isNull("serverId") ? "default" : jsonObject.getString("serverId"));
            roleInfo.setServerName(jsonObject.isNull("serverName") ? "default" : jsonObject.getString("serverName"));
            roleInfo.setGameRoleName(jsonObject.isNull("name") ? "default" : jsonObject.getString("name"));
            roleInfo.setGameRoleID(jsonObject.isNull("roleId") ? "default" : jsonObject.getString("roleId"));
            roleInfo.setGameUserLevel(jsonObject.isNull("level") ? "0" : jsonObject.getString("level"));
            roleInfo.setVipLevel(jsonObject.isNull("vip") ? "0" : jsonObject.getString("vip"));
            roleInfo.setGameBalance(jsonObject.isNull("goldNum") ? "0" : jsonObject.getString("goldNum"));
            roleInfo.setPartyName(jsonObject.isNull("ghName") ? "default" : jsonObject.getString("ghName"));
            roleInfo.setRoleCreateTime(jsonObject.isNull("createRoleTime") ? "0" : jsonObject.getString("createRoleTime"));

            final OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(jsonObject.isNull("cpOrderId") ? "default" : jsonObject.getString("cpOrderId"));
            orderInfo.setGoodsName(jsonObject.isNull("itemName") ? "default" : jsonObject.getString("itemName"));
            orderInfo.setGoodsDesc(jsonObject.isNull("itemDes") ? "default" : jsonObject.getString("itemDes"));
            // Count is fixed at 1, so the amount is the whole price of a single item.
            orderInfo.setCount(1);
            // price is read as a double, so a fractional price such as 6.5 is not truncated.
            orderInfo.setAmount(jsonObject.isNull("price") ? 0.0 : jsonObject.getDouble("price"));
            orderInfo.setGoodsID(jsonObject.isNull("itemId") ? "default" : jsonObject.getString("itemId"));
            orderInfo.setExtrasParams(jsonObject.isNull("extension") ? "default" : jsonObject.getString("extension"));

            //调用SDK的支付功能
            _context.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The outcome is reported only to the PayNotifier, which just logs it.
                    Payment.getInstance().pay(_context, orderInfo, roleInfo);
                }
            });


        } catch (Exception e) {
            Log.i("Unity", "WelfareH5SDK SDK支付失败");
        }

    }

    @Override
    public void SubmitExtraData(String msg, final int type) throws JSONException {
        switch (type) {
            case 2:
            case 3:
            case 4:
                // A malformed msg throws JSONException here, which propagates to the caller
                // because this method has no catch.
                JSONObject jsonObject = new JSONObject(msg);
                final GameRoleInfo roleInfo = new GameRoleInfo();

                roleInfo.setServerID(jsonObject.isNull("serverID") ? "default" : jsonObject.getString("serverID"));
                roleInfo.setServerName(jsonObject.isNull("serverName") ? "default" : jsonObject.getString("serverName"));
                roleInfo.setGameRoleName(jsonObject.isNull("roleName") ? "default" : jsonObject.getString("roleName"));
                roleInfo.setGameRoleID(jsonObject.isNull("roleID") ? "default" : jsonObject.getString("roleID"));
                roleInfo.setGameUserLevel(jsonObject.isNull("roleLevel") ? "0" : jsonObject.getString("roleLevel"));
                roleInfo.setVipLevel(jsonObject.isNull("vip") ? "0" : jsonObject.getString("vip"));
                roleInfo.setGameBalance(jsonObject.isNull("moneyNum") ? "0" : jsonObject.getString("moneyNum"));
                roleInfo.setPartyName(jsonObject.isNull("guildName") ? "0" : jsonObject.getString("guildName"));
                roleInfo.setRoleCreateTime(jsonObject.isNull("createRoleTime") ? "0" : jsonObject.getString("createRoleTime"));
                roleInfo.setPartyId(jsonObject.isNull("guildID") ? "0" : jsonObject.getString("guildID"));
                roleInfo.setGameRoleGender(jsonObject.isNull("sex") ? "0" : jsonObject.getString("sex"));
                roleInfo.setGameRolePower(jsonObject.isNull("power") ? "0" : jsonObject.getString("power"));
                roleInfo.setPartyRoleId(jsonObject.isNull("guildRoleId") ? "0" : jsonObject.getString("guildRoleId"));
                roleInfo.setPartyRoleName(jsonObject.isNull("guildRoleName") ? "0" : jsonObject.getString("guildRoleName"));
                roleInfo.setProfessionId(jsonObject.isNull("careerId") ? "0" : jsonObject.getString("careerId"));
                roleInfo.setProfession(jsonObject.isNull("careerName") ? "0" : jsonObject.getString("careerName"));
                roleInfo.setFriendlist(jsonObject.isNull("friends") ? "0" : jsonObject.getString("friends"));
                // type 2 表示创建角色
                _context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Types 3 and 4 both pass false and are otherwise forwarded identically.
                        User.getInstance().setGameRoleInfo(_context, roleInfo, (type == 2));
                    }

                });
                break;
            // Type 1 falls through to default, which is empty.
            case 1:

            default:
        }
    }

    @Override
    public void logout() {
        // The result arrives through the LogoutNotifier, whose success sends onSwitchAccount to
        // Unity.
        _context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout(_context);

            }
        });
    }

    @Override
    public void SetPrivaryStatu(boolean flag) {
        _agree = flag;
    }

    @Override
    public void exit() {
        // Called directly rather than posted to the UI thread; success comes back as onSdkExit via
        // the ExitNotifier.
        Sdk.getInstance().exit(_context);
    }

    @Override
    public int isSupportExit() {
        return 1;
    }

    /**
     * Does nothing; account switches reach this class only through the SwitchAccountNotifier
     * callback.
     */
    @Override
    public void switchLogin() {
    }

    @Override
    public int IsSupportSwitchLogin() {
        return 1;
    }

    @Override
    public void kickOff() {

    }

    @Override
    public int isSupportFunc(String funcName) {
        return 0;
    }

    @Override
    public void ShowAccountCenter() {
    }

    /**
     * Empty until a login or switch succeeds.
     */
    @Override
    public String GetSDKToken() {
        return _token;
    }

    @Override
    public int GetSubChannelID() {
        return _subChannelID;
    }

    @Override
    public String GetSubChannelSubName() {
        return "";
    }

    @Override
    public String GetSdkExtension() {
        return "";
    }

    @Override
    public int GetGameId() {

        return 1;
    }

    @Override
    public String GetIdentifyId() {
        return "";
    }

    @Override
    public String GetDeviceId() {
        // Delegates to QuickSDK's Extend with the stored activity, so it needs SetActivity to have
        // run.
        return Extend.getInstance().getDeviceID(_context);
    }

    @Override
    public String GetSDKVersionCode() {
        return "";
    }

    @Override
    public String GetUserId() {
        return _userId;
    }

    @Override
    public String GetUserName() {
        return "";
    }

    @Override
    public void InitSdk() {
        // Sets only the landscape flag; the actual Sdk.init call happens in onCreate.
        QuickSDK.getInstance().setIsLandScape(true);
    }

    @Override
    public void SetActivity(Context context) {
        // Throws ClassCastException if the context is not a MainActivity.
        _context = (MainActivity) context;
    }

    @Override
    public String GetMetaString(String name) {
        return "";
    }

    @Override
    public int GetChannelId() {
        return 0;
    }

    /**
     * Forwards results to the SDK unchanged so it can complete flows it started from the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 注意：请在onActivityResult调用
         */
        Sdk.getInstance().onActivityResult(_context, requestCode, resultCode, data);

    }

/**
 * The notifiers are registered through chained setters before init is requested, so callbacks from
 * init and any later login have a receiver.
 */
@Override
public void onCreate(Bundle savedInstanceState) {

    QuickSDK.getInstance().setInitNotifier(new InitNotifier()
        {

            // Init success and failure are only logged; Unity gets no message.
            @Override

            public void onSuccess() {
                //初始化成功，可进行登录
                Log.i("ELSDK", "InitSuccess");

            }

            @Override
            public void onFailed(String error, String msg) {
                Log.i("ELSDK", "InitFail " + error);
            }
        }

        )
            .setLoginNotifier(new LoginNotifier()
                {
                    @Override

                    public void onSuccess(UserInfo userInfo) {

//登录成功，进行下一步游戏操作
                        if (userInfo != null) {
                            // Id and token are stored before loginSuccess is sent, so a Unity
                            // handler that immediately calls GetUserId or GetSDKToken sees the new
                            // values.
                            _userId = userInfo.getUID();
                            _token = userInfo.getToken();
                            _context.UnitySendMessage("loginSuccess");
                            Log.i("ELSDK", "LoginSuccess " + _userId);

                        }
                    }

                    @Override
                    public void onFailed(String error, String msg) {

                        Log.i("ELSDK", "LoginFail " + error);
                        // Failure is reported as loginFail, while a cancel only logs and sends
                        // nothing to Unity.
                        _context.UnitySendMessage("loginFail");

//QuickSDK的登录失败回调
                    }

                    @Override
                    public void onCancel() {

                        Log.i("ELSDK", "LoginCancel");

                        //QuickSDK的取消登录回调

                    }
                }

            )
            .setLogoutNotifier(new LogoutNotifier()
                {
                    @Override

                    public void onSuccess() {

//账号注销成功
                        Log.i("ELSDK", "LogoutSuccess");
                        // Logout success sends the same onSwitchAccount message as a switch
                        // success, so Unity handles both through one path.
                        _context.UnitySendMessage("onSwitchAccount");

                    }

                    @Override
                    public void onFailed(String error, String msg) {
                        Log.i("ELSDK", "LogoutFail " + error);
                    }
                }

            )
            .setSwitchAccountNotifier(new SwitchAccountNotifier() {
                @Override

                public void onSuccess(UserInfo userInfo) {

                    if (userInfo != null) {
                        _userId = userInfo.getUID();
                        _token = userInfo.getToken();
                        // Set before messaging Unity. If Unity answers onSwitchAccount by calling
                        // login(), the _switch branch sends loginSuccess immediately with the
                        // stored account instead of opening the SDK login.
                        _switch = true;
                        _context.UnitySendMessage("onSwitchAccount");
                        Log.i("ELSDK", "SwitchSuccess " + _userId);
                    }

//切换账号

                }

                @Override
                public void onFailed(String error, String message) {

                    Log.i("ELSDK", "SwitchFail " + error);

                    // A failed switch is reported to Unity as loginFail.
                    _context.UnitySendMessage("loginFail");
//切换失败
                }

                @Override
                public void onCancel() {

                    Log.i("ELSDK", "SwitchCancel");
//取消切换

                }
            }

            )
            .setPayNotifier(new PayNotifier()
                {
                    // None of the three payment callbacks notify Unity; they only log the order
                    // ids and error.
                    @Override

                    public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {

//支付成功
                        Log.i("ELSDK", "PaySuccess " + "sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
                    }



                    @Override
                    public void onFailed(String cpOrderID, String error, String extrasParams) {
//支付失败
                        Log.i("ELSDK", "PayFail " + "cpOrderID:" + cpOrderID + ",message:" + error);
                    }

                    @Override
                    public void onCancel(String cpOrderID) {

//支付取消

                        Log.i("ELSDK", "PayCancel " + "cpOrderID:" + cpOrderID);

                    }
                }

            )
            .setExitNotifier(new ExitNotifier() {
                @Override

                public void onSuccess() {

                    Log.i("ELSDK", "ExitSuccess");
                    // Only success reaches Unity; onFailed below ignores its arguments.
                    _context.UnitySendMessage("onSdkExit");

                }

                @Override
                public void onFailed(String error, String msg) {

                }
            }
            );

    final String productCode = _context.GetMetaString("QuickSDKProductCode");// 从AndroidManifest.xml里面读取QuickSDK product_code
    final String productKey = _context.GetMetaString("QuickSDKProductKey");// 从AndroidManifest.xml里面读取QuickSDK product_key
    // Read before the null check, so the sub-channel is set even when init is skipped.
    _subChannelID = _context.GetMetaInt("QuickSDKSubChannelID");
    // Returning here skips both Sdk.init and Sdk.onCreate, although the notifiers above are
    // already registered.
    if (productCode == null || productKey == null) {
        Log.e("ELSDK", "QuickSDK productCode/productKey missing from AndroidManifest.xml");
        return;
    }

    // runOnUiThread runs the task at once when already on the UI thread, so init precedes
    // Sdk.onCreate. From another thread it is queued and may run after Sdk.onCreate.
    _context.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            Sdk.getInstance().init(_context, productCode, productKey);
        }
    });


    /**
     * 关于Sdk的生命周期调用的注意事项
     * 如果Sdk相关的生命周期调用崩溃，请检测是否周期调用中有被回收之类的问题
     */
    Sdk.getInstance().onCreate(_context);
}

    /**
     * Configuration changes and permission results at the end are not forwarded to the SDK.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Each lifecycle method forwards to the SDK with the stored activity, so the host must call
     * them from the matching Activity callbacks.
     */
    @Override
    public void onStart() {
        Sdk.getInstance().onStart(_context);
    }

    @Override
    public void onPause() {
        Sdk.getInstance().onPause(_context);
    }

    @Override
    public void onResume() {
        Sdk.getInstance().onResume(_context);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Unlike the other lifecycle calls, only the intent is passed, not the activity.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onStop() {
        Sdk.getInstance().onStop(_context);
    }

    @Override
    public void onDestroy() {
        Sdk.getInstance().onDestroy(_context);
    }

    @Override
    public void onRestart() {
        Sdk.getInstance().onRestart(_context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
