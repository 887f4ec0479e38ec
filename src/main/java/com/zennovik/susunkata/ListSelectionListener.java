package com.zennovik.susunkata;

/**
 * A dual module interface which works for listgrid listener and listview item.
 */
public interface ListSelectionListener {
	/**
	 * ListGridItem calls this before onListGridSelectionEvent.
	 */
	public void setSelectedItem(ListGridItem item);

	public void onListGridSelectionEvent();
}
