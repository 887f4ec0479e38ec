package com.zennovik.susunkata;

/**
 * Single-method callback that receives the new string value.
 */
public interface ValueChangeListener {

	/**
	 * On value change listener.
	 */
	public void onValueChange(String value);
}
