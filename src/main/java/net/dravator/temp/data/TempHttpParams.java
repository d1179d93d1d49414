/*
 * Mutable static settings for other classes; RequestAction builds every request from baseUrl.
 */
package net.dravator.temp.data;

public class TempHttpParams {
	// 接口地址，指向本机的 ApiServer
	public static String baseUrl = "http://localhost:8089/api";
	public static String[] appConfing = { "", "", "", "", "", "wx_app_id" };
}
