/*
 * Carries the evaluation prompt built by AdTools.initEvaluate: whether to show it, plus its title
 * and button text.
 */
package com.android.ad.system;

public class EvaluateData {
	// 是否显示评价窗口
	private boolean isShowEvaluate;
	/**
	 * Filled from index 1 of the evaluation array; the button title comes from index 2.
	 */
	private String evaluateTitle;
	private String evaluateButtonTitle;

	public boolean isShowEvaluate() {
		return isShowEvaluate;
	}

	public void setShowEvaluate(boolean isShowEvaluate) {
		this.isShowEvaluate = isShowEvaluate;
	}

	public String getEvaluateTitle() {
		return evaluateTitle;
	}

	public void setEvaluateTitle(String evaluateTitle) {
		this.evaluateTitle = evaluateTitle;
	}

	public String getEvaluateButtonTitle() {
		return evaluateButtonTitle;
	}

	public void setEvaluateButtonTitle(String evaluateButtonTitle) {
		this.evaluateButtonTitle = evaluateButtonTitle;
	}

}
