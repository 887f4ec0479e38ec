/*
 * Builds one answer row on the word KATA and records what it reports as full and which letters it
 * hands back. The tests drive it by adding values, giving clues and tapping cells.
 */
package com.zennovik.susunkata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * An answer row's rules: fill order, when it reports, and which letters go back.
 */
@RunWith(RobolectricTestRunner.class)
public class ListGridItemAdapterTest {
	private ListGridItemAdapter row;
	private final List<String> reported = new ArrayList<String>();
	private final List<GridValue> handedBack = new ArrayList<GridValue>();

	@Before
	public void row() {
		row = new ListGridItemAdapter(RuntimeEnvironment.getApplication(), "KATA");
		row.addGridValueChangeListener(reported::add);
		row.addGridClickListener(handedBack::add);
	}

	/**
	 * The cell view is made with no reused view and no parent, then clicked as a player's tap.
	 */
	private void tapCell(int cell) {
		row.getView(cell, null, null).performClick();
	}

	@Test
	public void lettersFillTheFirstEmptyCellAndOnlyAFullRowReports() {
		// Letters fill the first empty cell, so K and A take cells 0 and 1; the clue puts A
		// straight into cell 3.
		row.addValue(new GridValue(3, "K"));
		row.addValue(new GridValue(0, "A"));
		row.showClue(3, new GridValue(1, "A"));
		// getUserAnswer joins the filled cells and leaves out the empty cell 2.
		assertEquals("KAA", row.getUserAnswer());
		assertTrue(reported.isEmpty());
		assertFalse(row.isCompleteAnswered());

		// T fills cell 2, and only this full row is reported, once.
		row.addValue(new GridValue(2, "T"));
		assertEquals("KATA", String.join("", row.getUserInputArray()));
		assertEquals("[KATA]", reported.toString());
		assertTrue(row.isCompleteAnswered());
	}

	@Test
	public void aTappedLetterOfASelectedRowGoesBackUnlessTheRowIsCorrect() {
		GridValue t = new GridValue(2, "T");
		row.addValue(new GridValue(0, "T"));
		row.addValue(t);
		row.wrongAnswer();
		// An unselected row ignores taps, even when it is wrong.
		tapCell(1);
		assertEquals(State.WRONG, row.getState());
		assertTrue(handedBack.isEmpty());

		row.setSelected(true);
		tapCell(1);
		// The same GridValue object goes back, so the keyboard can return the letter to its own
		// key; the row returns to input and keeps only T.
		assertSame(t, handedBack.get(0));
		assertEquals(State.INPUT, row.getState());
		assertEquals("T", row.getUserAnswer());

		row.addValue(new GridValue(1, "A"));
		row.correctAnswer();
		// A correct row keeps its letters when a cell is tapped.
		tapCell(1);
		assertEquals(State.CORRECT, row.getState());
		assertEquals(1, handedBack.size());
		assertEquals("TA", row.getUserAnswer());
	}
}
