/*
 * A text view that holds one GridValue and shows its string as the button text.
 */
package com.zennovik.susunkata;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

public class GridButton extends AppCompatTextView{
	private GridValue gValue;
	
	public GridButton(Context context) {
		super(context);
	}
	/**
	 * Stores the value and updates the text together, so the displayed letter always matches
	 * getValue.
	 */
	public void setValue(GridValue gValue){
		this.gValue = gValue;
		setText(gValue.getString());
	}
	public GridValue getValue(){
		return gValue;
	}

}
