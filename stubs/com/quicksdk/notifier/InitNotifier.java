/* Stand-in for QuickSDK's init callback (the SDK is not served here). */
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String error, String msg);
}
