/*
 * Static helpers that read and write game values in one private SharedPreferences file, keyed by
 * the constants declared here. Writes use apply, which stores the value in memory at once and
 * writes it to disk in the background. resetGame clears every key with commit, which writes before
 * returning.
 */
package com.zennovik.susunkata;

import android.content.Context;
import android.content.SharedPreferences;

public class GameSettings {	
	public static final String APP_TITLE  = "Susun Kata";
	/**
	 * APP_NAME is the name of the preferences file, not the displayed title, so changing it would
	 * lose all saved progress.
	 */
	private static final String APP_NAME     = "#olahkata";
	public static final String PACKAGE_NAME  = "com.zennovik.susunkata";
	
	//store achievement data
	public static final String ACHIEVEMENT_LEVEL = "achievement";
	
	public static final String TOTAL_GAME_POINT = "total_game_point";
	public static final String UNLOCK_SUB_LEVEL = "unlock_sub_level";
	public static final String UNLOCK_LEVEL = "unlock_level";
	public static final String COMPLETE_LEVEL = "complete_level";
	
	//ads clue existing
	public static final String CLUE_KEY = "clue_key";
	public static final String SOLVED_COUNTER = "solved_count";
	
	public static int getIntValue(Context con,String key,int defaultValue){
		SharedPreferences preferences =  preferences(con);
		return preferences.getInt(key, defaultValue);
	}
	
	public static String getStringValue(Context con,String key,String defaultValue){
		SharedPreferences preferences =  preferences(con);
		return preferences.getString(key, defaultValue);
	}
	
	public static boolean getBooleanValue(Context con,String key,boolean defaultValue){
		SharedPreferences preferences =  preferences(con);
		return preferences.getBoolean(key, defaultValue);
	}
	/**
	 * Reads the same stored int as getIntValue.
	 */
	public static int getIntegerValue(Context con,String key,int defaultValue){
		SharedPreferences preferences =  preferences(con);
		return preferences.getInt(key, defaultValue);
	}
	
	public static void saveStringValue(Context con,String key,String value){
		SharedPreferences.Editor edit = preferences(con).edit();
		edit.putString(key, value);
		edit.apply();
	}
	public static void saveBooleanValue(Context con,String key,boolean value){
		SharedPreferences.Editor edit = preferences(con).edit();
		edit.putBoolean(key, value);
		edit.apply();
	}
	public static void saveIntegerValue(Context con,String key,int value){
		SharedPreferences.Editor edit = preferences(con).edit();
		edit.putInt(key, value);
		edit.apply();
	}	
	private static SharedPreferences preferences(Context context){
		return context.getSharedPreferences(APP_NAME,Context.MODE_PRIVATE);
	}
	public static void resetGame(Context context){
		preferences(context).edit().clear().commit();
	}
}
