/* Stand-in for QuickSDK's payment callback (the SDK is not served here). */
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onFailed(String cpOrderID, String error, String extrasParams);

    void onCancel(String cpOrderID);
}
