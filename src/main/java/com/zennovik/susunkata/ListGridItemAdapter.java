package com.zennovik.susunkata;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;

/**
 * One answer row. _userInput holds one string per cell, with " " meaning empty. _map keys the
 * answer cell index to the keyboard value, so a removed letter can be handed back.
 */
public class ListGridItemAdapter extends BaseAdapter {
	private final Context mContext;
	private String correctAnswer;
	private HashMap<Integer, GridValue> _map;
	private State state = State.INPUT;
	private GridClickListener gClickListener;
	private boolean isSelected;
	private GridValueChangeListener _gChangeListener;
	private String[] _userInput;

	public ListGridItemAdapter(Context context, String answer) {
		mContext = context;
		correctAnswer = answer;
		_map = new HashMap<Integer, GridValue>();
		isSelected = false;
		// Sized once, while getCount reads correctAnswer, so setCorrectAnswer must keep the same
		// length.
		_userInput = new String[answer.length()];
		for (int i = 0; i < answer.length(); i++) {
			_userInput[i] = " ";
		}
	}

	/**
	 * Add custom grid click listener.
	 */
	public void addGridClickListener(GridClickListener listener) {
		gClickListener = listener;
	}

	/**
	 * Add grid value change listener.
	 */
	public void addGridValueChangeListener(GridValueChangeListener listener) {
		_gChangeListener = listener;
	}

	/**
	 * Add value in the empty grid.
	 */
	public void addValue(GridValue gValue) {
		if (state == State.INPUT) {
			// Add puzzle character to the grid view.
			int firstEmptyCell = getFirstEmptyCellIndex();
			_map.put(firstEmptyCell, gValue);
			_userInput[firstEmptyCell] = gValue.getString();
		}
		if (_gChangeListener != null) {
			String userAnswer = getUserAnswer();
			// Equal only when every cell holds one letter, for example "K","A","T","A" gives
			// "KATA". This is not limited to the INPUT state.
			if (userAnswer.length() == correctAnswer.length()) {
				// Send user input values to the listener.
				_gChangeListener.onValueChanged(userAnswer);
			}
		}
		// Update grid values.
		notifyDataSetChanged();
	}

	/**
	 * Show the clue.
	 */
	public void showClue(int i, GridValue gValue) {
		// Overwrites cell i in any state and replaces any earlier map entry.
		_userInput[i] = gValue.getString();
		_map.put(i, gValue);
		// Update grid values.
		notifyDataSetChanged();
	}

	/**
	 * Get string array for the user input.
	 */
	public String[] getUserInputArray() {
		// Returns the live array, not a copy.
		return _userInput;
	}

	/**
	 * Set the correct answer.
	 */
	public void setCorrectAnswer(String answer) {
		correctAnswer = answer;
	}

	/**
	 * Get the correct answer.
	 */
	public String getCorrectAnswer() {
		return correctAnswer;
	}

	/**
	 * Check if the input from user is completed.
	 */
	public boolean isCompleteAnswered() {
		// For example, 4 cells with one blank give a length of 3, so false.
		return getUserAnswer().length() == _userInput.length;
	}

	/**
	 * Get user answer.
	 */
	public String getUserAnswer() {
		String userInput = "";
		for (String j : _userInput) {
			// Trimming drops the blanks and closes gaps: "K"," ","T","A" gives "KTA".
			userInput += j.trim();
		}
		return userInput;
	}

	/**
	 * Set as selected.
	 */
	public void setSelected(boolean value) {
		isSelected = value;
		// Update grid values.
		notifyDataSetChanged();
	}

	/**
	 * Get selected value.
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * Set state.
	 */
	public void setState(State s) {
		state = s;
	}

	/**
	 * Get state.
	 */
	public State getState() {
		return state;
	}

	@Override
	public int getCount() {
		return correctAnswer.length();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		TextView itemView = new TextView(mContext);
		itemView.setText(_userInput[pos]);
		itemView.setTextColor(Color.BLACK);
		// Add listener on the grid view.
		if (isSelected) {
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap on a filled cell in INPUT or WRONG clears it, returns its value to the
					// keyboard and resets to INPUT. CORRECT cells stay locked.
					if ((state == State.INPUT || state == State.WRONG)
							&& _userInput[pos].trim().length() > 0) {
						_userInput[pos] = " ";
						if (gClickListener != null) {
							GridValue gV = _map.get(pos);
							gClickListener.onGridClick(gV);
							// The map entry is removed only when a click listener is set.
							_map.remove(pos);
						}
						state = State.INPUT;
						notifyDataSetChanged();
					}
				}
			});
			itemView.setClickable(true);
		} else {
			itemView.setClickable(false);
		}
		if (state == State.CORRECT) {
			// Give a correct answer.
			itemView.setBackgroundResource(R.drawable.green_button_style);
			itemView.setTextColor(Color.WHITE);
		} else if (state == State.WRONG) {
			// Give wrong answer.
			itemView.setBackgroundResource(R.drawable.red_button_style);
			itemView.setTextColor(Color.WHITE);
		} else {
			if (isSelected()) {
				// Get the first empty cell for the input.
				int firstEmptyCell = getFirstEmptyCellIndex();
				// Highlights the next input target; when the row is full (-1), nothing is
				// highlighted.
				if (firstEmptyCell >= 0 && firstEmptyCell == pos) {
					itemView.setBackgroundResource(R.drawable.focus_grid_style);
				} else {
					itemView.setBackgroundResource(R.drawable.grid_style);
				}
			} else {
				itemView.setBackgroundResource(R.drawable.grid_style);
			}
		}
		itemView.setTextSize(24);
		itemView.setTypeface(itemView.getTypeface(), Typeface.BOLD);
		itemView.setGravity(Gravity.CENTER);
		return itemView;
	}

	/**
	 * Correct answer.
	 */
	public void correctAnswer() {
		// Clear the map.
		_map.clear();
		// With the map cleared, no letter can be handed back from a solved row.
		setState(State.CORRECT);
	}

	/**
	 * Wrong answer.
	 */
	public void wrongAnswer() {
		// The map is kept so wrong letters can still be removed and returned.
		setState(State.WRONG);
	}

	/**
	 * Get user input data.
	 */
	public HashMap getUserInputData() {
		return _map;
	}

	/**
	 * Get the first empty cell index.
	 */
	private int getFirstEmptyCellIndex() {
		int len = _userInput.length;
		for (int i = 0; i < len; i++) {
			// A cell of only whitespace counts as empty.
			if (_userInput[i].trim().length() == 0) {
				return i;
			}
		}
		return -1;
	}
}
