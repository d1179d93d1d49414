/*
 * Holds the home layout choice in a mutable static that starts as TEMPLATELEFTRIGHT.
 */
package net.dravator.main.common;

public class Appconfig {
	public static AppHomeTemplate homeTemplate = AppHomeTemplate.TEMPLATELEFTRIGHT;

	public enum AppHomeTemplate {
		TEMPLATELEFTRIGHT, TEMPLATESIDE
	}
}
