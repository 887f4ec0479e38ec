package com.zennovik.susunkata;

/**
 * One question of a level: its key in the level's table, saved once it is finished, and its
 * '|'-separated words, the first of which is the letter set.
 */
public class GameQuestion {
	private int _id;
	private String _words;

	public GameQuestion(int id, String words) {
		_id = id;
		_words = words;
	}

	public int getId() {
		return _id;
	}

	public String getWords() {
		return _words;
	}
}
