/*
 * Stand-in for the Facebook SDK's share result (stubs/: no Facebook app or server here).
 */
package com.facebook.share;

public interface Sharer {
    class Result {
    }
}
