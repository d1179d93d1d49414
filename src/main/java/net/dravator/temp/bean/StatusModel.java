/*
 * Holds a msg string that has only a getter.
 */
package net.dravator.temp.bean;

public class StatusModel {
	private String msg;

	public String getMsg() {
		return msg;
	}
}
