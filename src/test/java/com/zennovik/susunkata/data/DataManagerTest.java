/*
 * Checks DataManager against Robolectric's application: how many questions each level loads and
 * each level's first word string, which is upper case and pipe-separated. It also checks that
 * saving a finished question drops it from later loads of that level only, and how clues, points
 * and the solved counter add up. Reads go through a new DataManager on each call, so they show
 * only what was saved, not state held in one object. Clues starting at 10 holds because each test
 * begins with fresh storage.
 */
package com.zennovik.susunkata.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zennovik.susunkata.GameQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The question tables and the progress that the game screen keeps through DataManager.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
	/**
	 * JUnit builds a new test instance for each method, so each test writes through its own
	 * manager.
	 */
	private final DataManager data = new DataManager(RuntimeEnvironment.getApplication());

	private static List<GameQuestion> questions(int level) {
		return new DataManager(RuntimeEnvironment.getApplication()).getRandomQuestion(level);
	}

	/**
	 * Returns null when no loaded question has the id, which is how a finished question is shown
	 * to be gone.
	 */
	private static String words(int level, int id) {
		for (GameQuestion question : questions(level)) {
			if (question.getId() == id) {
				return question.getWords();
			}
		}
		return null;
	}

	@Test
	public void eachLevelLoadsItsOwnTableUpperCased() {
		assertEquals(100, questions(1).size());
		assertEquals("SUSU|USUS|", words(1, 1));
		assertEquals(103, questions(2).size());
		assertEquals("SAPU|SPA|USAP|SUP|PAUS|SUAP|PUAS|", words(2, 1));
		assertEquals(104, questions(3).size());
		assertEquals("MALAM|ALAM|LAMA|ALA|MAMA|AMAL|", words(3, 1));
		// Level 0 still gives questions: 104 of them, the same count as level 3.
		assertEquals(104, questions(0).size());
		// Loading level 3 first on the same manager leaves a later level-1 load at its full 100.
		data.getRandomQuestion(3);
		assertEquals(100, data.getRandomQuestion(1).size());
	}

	@Test
	public void finishedQuestionsAreSkippedPerLevelByTheirWholeNumber() {
		// Finishing 11 must not hide 1, even though "1" is part of "11".
		data.saveCompleteLevel(1, 11);
		assertNull(words(1, 11));
		assertEquals("SUSU|USUS|", words(1, 1));
		data.saveCompleteLevel(1, 1);
		// Each saved id is written after a pipe, and the string ends with one: 11, then 1, gives
		// "|11|1|".
		assertEquals("|11|1|", data.getCompletLevel(1));
		// Two of level 1's 100 are done, so 98 remain; level 2 keeps its 103 because progress is
		// kept per level.
		assertEquals(98, questions(1).size());
		assertEquals(103, questions(2).size());
	}

	@Test
	public void cluesStartAtTenAndAddUpPointsAreOverwrittenSolvedCountsReset() {
		assertEquals(10, data.getClue());
		// Negative amounts subtract: 10 - 1 + 5 = 14.
		data.addClue(-1);
		data.addClue(5);
		assertEquals(14, data.getClue());

		data.savePoint(7);
		// Points are replaced, not added: 7 then 3 leaves 3, not 10.
		data.savePoint(3);
		assertEquals(3, data.getPoint());

		data.addSolvedCounter(1);
		data.addSolvedCounter(1);
		assertEquals(2, data.getSolvedCounter());
		data.resetSolvedCounter();
		assertEquals(0, data.getSolvedCounter());
	}
}
