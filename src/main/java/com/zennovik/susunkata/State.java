/*
 * Lists the states an answer row's adapter can be in.
 */
package com.zennovik.susunkata;

public enum State {
	EMPTY, CORRECT, WRONG, INPUT
}
