package com.android.ad.system;

public class HttpUtils {
	/**
	 * GETs the url as AdTools.getImage does and returns the body as UTF-8 text. Null when the
	 * response code is not 200 or on any failure.
	 */
	public static String getJsonContent(String urlPath) {
		try {
			byte[] data = AdTools.getImage(urlPath);
			if (data != null) {
				// Always decodes as UTF-8, whatever charset the response declares.
				return new String(data, "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
