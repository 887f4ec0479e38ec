/*
 * Stand-in for the Facebook SDK's result callback (stubs/: no Facebook app or server here).
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
