/*
 * Reads and deletes user profile values, and reads and writes a home-lead flag, all in the private
 * "user_info" preferences file. Each call looks the file up again through prefs, and this class
 * caches nothing. A missing key returns a default: an empty string for text, 0 for ids and levels.
 */
package net.dravator.temp.file;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesDao {
	/**
	 * The file name never changes, so every method works on one shared store.
	 */
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
	}

	private static void remove(Context context, String key) {
		// commit writes synchronously and blocks until the write finishes.
		prefs(context).edit().remove(key).commit();
	}

	public static String getUserName(Context context) {
		return prefs(context).getString("userName", "");
	}

	public static int getUserId(Context context) {
		return prefs(context).getInt("userId", 0);
	}

	public static String getUserEmail(Context context) {
		return prefs(context).getString("email", "");
	}

	public static int getUserLevel(Context context) {
		return prefs(context).getInt("level", 0);
	}

	public static String getUserHead(Context context) {
		return prefs(context).getString("imgUrl", "");
	}

	public static String getUserPhone(Context context) {
		return prefs(context).getString("mobile", "");
	}

	public static void removeUserName(Context context) {
		remove(context, "userName");
	}

	public static void removeUserId(Context context) {
		remove(context, "userId");
	}

	public static void removeUserEmail(Context context) {
		remove(context, "email");
	}

	public static void removeUserPhone(Context context) {
		remove(context, "mobile");
	}

	public static void removeUserLevel(Context context) {
		remove(context, "level");
	}

	public static void removeUserHead(Context context) {
		remove(context, "imgUrl");
	}

	/**
	 * Stays false until saveHomeLead stores a value.
	 */
	public static boolean getHomeLead(Context context) {
		return prefs(context).getBoolean("homeLead", false);
	}

	public static void saveHomeLead(Context context, boolean homeLead) {
		// Committed to disk, so the flag survives restarts.
		prefs(context).edit().putBoolean("homeLead", homeLead).commit();
	}
}
