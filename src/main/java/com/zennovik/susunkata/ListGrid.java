/*
 * Keeps a vertical list of answer rows inside a LinearLayout and tracks which row is selected.
 * Each added item gets this object as both its selection and clear-selection listener. When an
 * item selects itself, it first asks this object to clear the previously selected item, then
 * records itself here as the selected item, and finally the event is passed on to the outer
 * listener.
 */
package com.zennovik.susunkata;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;

public class ListGrid implements ListSelectionListener,
		ClearListSelectionListener {
	private LinearLayout _listLayout;
	private LinearLayout.LayoutParams _lineParams;
	private Context _context;
	private ListSelectionListener _listener;
	private ListGridItem _selectedItem;
	private ArrayList<ListGridItem> _itemData;
	private ArrayList<String> _textData;
	private String _words;

	public ListGrid(Context context, LinearLayout layout) {
		_listLayout = layout;
		_context = context;
		_itemData = new ArrayList<ListGridItem>();
		_textData = new ArrayList<String>();
		// Separators fill the parent's width and are 2 pixels tall; this one params object is
		// shared by every separator.
		_lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
	}

	/**
	 * Add an item in the list.
	 */
	public void addItem(ListGridItem item) {
		_listLayout.addView(item);
		_itemData.add(item);
		// Registering this object on the item lets ListGridItem.setSelectedItem call
		// onClearListSelection before setSelectedItem, so only one row stays highlighted.
		item.addListGridSelectionListener(this);
		item.addListClearSelectionListener(this);
	}

	/**
	 * Clear the list items.
	 */
	public void clear() {
		_listLayout.removeAllViews();
		_itemData.clear();
		_textData.clear();
	}

	/**
	 * Add text to the list grid.
	 */
	public void addText(String text) {
		_textData.add(text);
	}

	/**
	 * Add separator line.
	 */
	public void addSeparator() {
		View line = createLineSeparator();
		_listLayout.addView(line);
	}

	/**
	 * Add list selection listener.
	 */
	public void addListSelectionListener(ListSelectionListener listener) {
		_listener = listener;
	}

	/**
	 * Set words.
	 */
	public void setWords(String s) {
		_words = s;
	}

	/**
	 * Create separator for each item for the answer.
	 */
	private View createLineSeparator() {
		View marginView = new View(_context);
		marginView.setLayoutParams(_lineParams);
		marginView.setBackgroundColor(Color.BLACK);
		return marginView;
	}

	/**
	 * Set the selected list first as default.
	 */
	public void setSelectedItem() {
		Iterator<ListGridItem> it = _itemData.iterator();
		if (it.hasNext()) {
			// Selects only the first item, through ListGridItem.setSelectedItem, which also
			// updates _selectedItem and notifies _listener; on an empty list nothing happens.
			it.next().setSelectedItem();
		}
	}

	/**
	 * Get selected item.
	 */
	public ListGridItem getSelectedItem() {
		// Null until some item has been selected.
		return _selectedItem;
	}

	/**
	 * Get grid items.
	 */
	public ArrayList<ListGridItem> getGridItems() {
		return _itemData;
	}

	@Override
	public void onListGridSelectionEvent() {
		if (_listener != null) {
			_listener.onListGridSelectionEvent();
		}
	}

	@Override
	public void setSelectedItem(ListGridItem item) {
		_selectedItem = item;
	}

	@Override
	public void onClearListSelection() {
		// Only the tracked item is cleared; it is null before any selection.
		if (_selectedItem != null) {
			_selectedItem.clearSelection();
		}
	}
}
