package com.zennovik.susunkata;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.HashMap;

/**
 * One answer row wrapping a GridView. A row click, a cell click or a touch on a gap in the grid
 * selects this row.
 */
public class ListGridItem extends LinearLayout implements View.OnClickListener,
		AdapterView.OnItemClickListener, View.OnTouchListener {
	private ListSelectionListener _listener;
	private ClearListSelectionListener _cListener;
	private LayoutParams _llParams;
	private ListGridItemAdapter _gAdapter;
	private boolean isSelected;
	private GridView grid;

	public ListGridItem(Context context, GridView grid) {
		super(context);
		setGridView(grid);
		// The grid's adapter must be a ListGridItemAdapter and be set before construction.
		_gAdapter = ((ListGridItemAdapter) grid.getAdapter());
		_llParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// 1 pixel gap above and below each row.
		_llParams.setMargins(0, 1, 0, 1);
		setLayoutParams(_llParams);
		setFocusable(true);
		setClickable(true);
		setOnClickListener(this);
		// There is no parent yet, so the root view is this row itself.
		getRootView().setOnClickListener(this);
		getRootView().setClickable(true);
		setBackgroundResource(R.drawable.default_list_style);
	}

	/**
	 * Set grid view into layout.
	 */
	public void setGridView(GridView view) {
		grid = view;
		addView(grid);
		grid.setOnItemClickListener(this);
		grid.setClickable(true);
		grid.setFocusable(true);
		// The touch listener returns false, so the grid still delivers cell clicks.
		grid.setOnTouchListener(this);
	}

	/**
	 * Get grid view.
	 */
	public GridView getGridView() {
		return grid;
	}

	/**
	 * Add selection listener.
	 */
	public void addListGridSelectionListener(ListSelectionListener listener) {
		_listener = listener;
	}

	/**
	 * Add clear selection listener.
	 */
	public void addListClearSelectionListener(
			ClearListSelectionListener listener) {
		_cListener = listener;
	}

	/**
	 * Clear selection.
	 */
	public void clearSelection() {
		setBackgroundResource(R.drawable.default_list_style);
		isSelected = false;
		((ListGridItemAdapter) grid.getAdapter()).setSelected(false);
	}

	@Override
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * Set this grid as selected item and clear the another grid.
	 */
	public void setSelectedItem() {
		// Clear the another grid selection.
		if (_cListener != null) {
			// Clears the previous row first; if that row is this one, it is re-highlighted below.
			_cListener.onClearListSelection();
		}
		// Give highlight on the user selected grid.
		setBackgroundResource(R.drawable.list_selected_style);
		refreshDrawableState();
		isSelected = true;
		((ListGridItemAdapter) grid.getAdapter()).setSelected(true);
		// Inform that the grid is selected right now.
		if (_listener != null) {
			// The row is recorded before the event fires, so the listener sees the new selection.
			_listener.setSelectedItem(this);
			_listener.onListGridSelectionEvent();
		}
	}

	@Override
	public void onClick(View v) {
		setSelectedItem();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// On an already selected row, cell taps are left to the cell's own click handler in the
		// adapter.
		if (!isSelected()) {
			setSelectedItem();
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent me) {
		if (!isSelected()) {
			// pointToPosition gives -1 off any cell; only a press on a gap selects, and taps on
			// cells go to onItemClick.
			int position = grid.pointToPosition((int) me.getX(), (int) me.getY());
			if (position == -1 && me.getAction() == MotionEvent.ACTION_DOWN) {
				setSelectedItem();
			}
		}
		return false;
	}

	/**
	 * Show the clue.
	 */
	public void showClue(int id, GridValue gValue) {
		_gAdapter.showClue(id, gValue);
	}

	/**
	 * Set the answer.
	 */
	public void setCorrectAnswer(String answer) {
		_gAdapter.setCorrectAnswer(answer);
	}

	/**
	 * Get correct answer.
	 */
	public String getCorrectAnswer() {
		return _gAdapter.getCorrectAnswer();
	}

	/**
	 * Add value in an empty grid. If the data is complete, then check the
	 * answer.
	 */
	public void addGridValue(GridValue gValue) {
		_gAdapter.addValue(gValue);
	}

	/**
	 * Get state.
	 */
	public State getState() {
		return _gAdapter.getState();
	}

	/**
	 * Get user input data.
	 */
	public HashMap getUserInputData() {
		return _gAdapter.getUserInputData();
	}

	/**
	 * Get user answer.
	 */
	public String getUserAnswer() {
		return _gAdapter.getUserAnswer();
	}

	/**
	 * Check if the input from user is completed.
	 */
	public boolean isCompleteAnswered() {
		return _gAdapter.isCompleteAnswered();
	}

	/**
	 * Get string array for the user input.
	 */
	public String[] getUserInputArray() {
		return _gAdapter.getUserInputArray();
	}
}
