/*
 * Notified after a Facebook share dialog reports a successful post.
 */
package com.zennovik.susunkata.fb;

public interface FBShareListener {
    public void onFBShareSuccess();
}
