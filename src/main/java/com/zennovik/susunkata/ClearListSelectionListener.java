/*
 * Callback type with one method, onClearListSelection, that takes no arguments and returns
 * nothing.
 */
package com.zennovik.susunkata;

public interface ClearListSelectionListener {
	public void onClearListSelection();
}
