package com.zennovik.susunkata;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Create the adapter for grids in the keyboard.
 */
public class GridKeyboardAdapter extends BaseAdapter {
	private final Context mContext;
	private ArrayList<String> _question;
	private GridClickListener gClickListener;
	private String _s;
	private String _oriQuestion;
	private int _pos;

	public GridKeyboardAdapter(Context context) {
		mContext = context;
		_question = new ArrayList<String>();
	}

	/**
	 * Add custom grid click listener.
	 */
	public void addGridClickListener(GridClickListener listener) {
		gClickListener = listener;
	}

	/**
	 * Set the string for mark and clue.
	 */
	public void setString(String s) {
		_s = s;
		reshuffle();
	}

	/**
	 * Reshuffle function is to get another sequence of letters for puzzle,
	 * clue, and mark.
	 */
	public void reshuffle() {
		// Check if there is no input from user.
		if (!hasEmptyGrid()) {
			// Runs only while no cell is blank, so letters the user has moved into an answer row
			// are never overwritten by a new shuffle.
			int length = _s.length();
			_question.clear();
			for (int i = 0; i < length; i++) {
				_question.add(String.valueOf(_s.charAt(i)));
			}
			Collections.shuffle(_question);
			// Keeps the shuffled order so showGridValues can restore each cell, for example "KATA"
			// shuffled to "TKAA" maps cell 1 to "K".
			_oriQuestion = "";
			for (int i = 0; i < length; i++) {
				_oriQuestion += _question.get(i);
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Check if any grid is empty.
	 */
	public boolean hasEmptyGrid() {
		// A cell of only whitespace counts as empty; an empty list reports no empty grid.
		for (String c : _question) {
			if (c.trim().length() == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Show the grid values.
	 */
	public void showGridValues(HashMap<Integer, GridValue> map) {
		// Needs reshuffle to have run first, and _oriQuestion must be as long as _question.
		int length = _oriQuestion.length();
		for (int i = 0; i < length; i++) {
			_question.set(i, String.valueOf(_oriQuestion.charAt(i)));
		}
		Set<Integer> keySet = map.keySet();
		for (Integer i : keySet) {
			GridValue gValue = map.get(i);
			// Blanks the keyboard cell named by the value's id, not the map key, which is the
			// answer cell index.
			_question.set(gValue.getId(), " ");
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return _question.size();
	}

	@Override
	public Object getItem(int position) {
		return _question.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		// A new view is built on every call, so convertView is never reused.
		GridButton itemView = new GridButton(mContext);
		itemView.setTextSize(24);
		itemView.setTextColor(Color.BLACK);
		itemView.setTypeface(itemView.getTypeface(), Typeface.BOLD);
		itemView.setGravity(Gravity.CENTER);
		// Captured at bind time; a click reports the letter shown at the last render.
		final String text = _question.get(pos);
		// Add listener on the grid view.
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Remembered for emptyText; stays 0 until a cell is clicked.
				_pos = pos;
				if (gClickListener != null) {
					GridValue gValue = new GridValue(pos, text);
					gClickListener.onGridClick(gValue);
				}
				notifyDataSetChanged();
			}
		});
		// Check if the grid is empty.
		if (text.equalsIgnoreCase(" ")) {
			itemView.setBackgroundResource(R.drawable.blank_grid_style);
			itemView.setText(" ");
		} else {
			itemView.setBackgroundResource(R.drawable.orange_button_style);
			itemView.setText(text);
		}
		return itemView;
	}

	/**
	 * Empty the text of the last clicked grid.
	 */
	public void emptyText() {
		// Does not refresh the views; the caller must trigger a redraw.
		_question.set(_pos, " ");
	}

	/**
	 * Show the clue.
	 */
	public GridValue getValueOfClue(String clue) {
		int size = _question.size();
		for (int i = 0; i < size; i++) {
			String q = _question.get(i);
			// Takes the first match, ignoring case and surrounding spaces; returns null when no
			// cell matches.
			if (q.trim().equalsIgnoreCase(clue)) {
				_question.set(i, " ");
				// Update views after get the grid values.
				notifyDataSetChanged();
				return new GridValue(i, q);
			}
		}
		return null;
	}

	/**
	 * Add value in the button.
	 */
	public void addValue(GridValue value) {
		// Add put clue on the grid view.
		_question.set(value.getId(), value.getString());
		// Update grid values.
		notifyDataSetChanged();
	}
}
