package com.zennovik.susunkata;

/**
 * ListGridItemAdapter calls this with the joined letters only once their count equals the answer
 * length.
 */
public interface GridValueChangeListener {
	/**
	 * Receive final values from adapter.
	 */
	public void onValueChanged(String values);
}
