/*
 * Stand-in for the Facebook SDK's share content (stubs/: no Facebook app or server here).
 */
package com.facebook.share.model;

public abstract class ShareContent {
}
