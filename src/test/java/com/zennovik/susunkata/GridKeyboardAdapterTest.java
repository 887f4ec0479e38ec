/*
 * Builds the keyboard adapter on the letters of KATA and reads its items as a string: one
 * character per key, with a space for an empty key.
 */
package com.zennovik.susunkata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * The letter keyboard's rules: shuffles, clues and the letters rows hold.
 */
@RunWith(RobolectricTestRunner.class)
public class GridKeyboardAdapterTest {
	private GridKeyboardAdapter keyboard;

	@Before
	public void keyboard() {
		keyboard = new GridKeyboardAdapter(RuntimeEnvironment.getApplication());
		keyboard.setString("KATA");
	}

	private String letters() {
		String letters = "";
		for (int i = 0; i < keyboard.getCount(); i++) {
			letters += keyboard.getItem(i);
		}
		return letters;
	}

	@Test
	public void aClueTakesTheFirstMatchingKeyAndNoReshuffleRunsUntilItIsBack() {
		String shuffled = letters();
		assertEquals("AAKT", Screens.sorted(shuffled));
		// No key holds X, so the lookup gives null.
		assertNull(keyboard.getValueOfClue("x"));

		// The lookup matches lowercase "a" to the key A, takes the first such key in shuffled
		// order and empties it.
		GridValue a = keyboard.getValueOfClue("a");
		assertEquals(shuffled.indexOf('A'), a.getId());
		assertEquals("A", a.getString());
		assertEquals(" ", keyboard.getItem(a.getId()));
		keyboard.reshuffle();
		// While a key is empty, reshuffle leaves the keys as they are.
		assertTrue(keyboard.hasEmptyGrid());

		keyboard.addValue(a);
		// addValue puts the letter back at its own index, which restores the shuffled order.
		assertEquals(shuffled, letters());
		keyboard.reshuffle();
		assertEquals("AAKT", Screens.sorted(letters()));
	}

	@Test
	public void showGridValuesRestoresTheShuffleThenEmptiesTheKeysTheRowHolds() {
		String shuffled = letters();
		GridValue k = keyboard.getValueOfClue("K");
		keyboard.getValueOfClue("T");
		HashMap<Integer, GridValue> row = new HashMap<Integer, GridValue>();
		row.put(2, k);

		// The T taken by the second clue comes back; only the key of K, which the row holds at
		// cell 2, stays empty.
		keyboard.showGridValues(row);
		StringBuilder expected = new StringBuilder(shuffled);
		expected.setCharAt(k.getId(), ' ');
		assertEquals(expected.toString(), letters());
	}
}
