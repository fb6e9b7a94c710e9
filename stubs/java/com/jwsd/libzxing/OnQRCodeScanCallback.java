// Stands in for libzxing's scan callback.
package com.jwsd.libzxing;

public interface OnQRCodeScanCallback {
    void onCompleted(String result);

    void onError(Throwable errorMsg);

    void onCancel();
}
