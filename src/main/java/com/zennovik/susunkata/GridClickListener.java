/*
 * Callback that passes the GridValue of a tapped grid cell.
 */
package com.zennovik.susunkata;

public interface GridClickListener{
	public void onGridClick(GridValue gValue);
}
