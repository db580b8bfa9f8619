/* Stand-in for QuickSDK's logout callback (the SDK is not served here). */
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String error, String msg);
}
