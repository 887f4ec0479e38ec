package com.zennovik.susunkata;

/**
 * A letter and the keyboard cell it came from, so that it can be put back there.
 */
public class GridValue {
	private int _id;
	private String _string;

	public GridValue(int id, String string) {
		_id = id;
		_string = string;
	}

	public int getId() {
		return _id;
	}

	public String getString() {
		return _string;
	}
}
