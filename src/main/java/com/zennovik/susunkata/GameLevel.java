/*
 * Integer codes for the three difficulty levels, sent as the GAME_LEVEL intent extra.
 */
package com.zennovik.susunkata;

public class GameLevel
{
    public static final int EASY = 1;
    public static final int INTERMEDIETE = 2;
    public static final int HARD = 3;
}
