package com.android.ad.system;

import android.graphics.Bitmap;

/**
 * Holds one ad from the ad server: its image and the link it opens. Fields stay null until set.
 */
public class AdData {
	private Bitmap img;
	private String url;

	public Bitmap getImg() {
		return img;
	}

	/**
	 * Keeps the caller's bitmap itself, so later changes to it show here.
	 */
	public void setImg(Bitmap img) {
		this.img = img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
