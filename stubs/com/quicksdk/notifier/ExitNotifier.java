/* Stand-in for QuickSDK's exit callback (the SDK is not served here). */
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String error, String msg);
}
