package com.android.ad.system;

import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
	/**
	 * GETs the url and returns its body as UTF-8 text. Null when the response code is not 200 or
	 * on any failure.
	 */
	public static String getJsonContent(String urlPath) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(urlPath).openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			if (conn.getResponseCode() == 200) {
				return new String(AdTools.read(conn.getInputStream()), "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
