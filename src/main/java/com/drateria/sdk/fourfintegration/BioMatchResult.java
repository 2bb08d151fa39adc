/*
 * Mutable holder for one match outcome: an authorization flag, an error number, a score and an
 * updated gallery, each read and written through plain accessors without validation.
 */
package com.drateria.sdk.fourfintegration;

public class BioMatchResult {

	private int authorized;
	private int errorNumber;
	private float score;
	/**
	 * The setter keeps the caller's array reference as is.
	 */
	private byte[] updatedGallery;

	public int getAuthorized() {
		return authorized;
	}

	public void setAuthorized(int authorized) {
		this.authorized = authorized;
	}

	public int getErrorNumber() {
		return errorNumber;
	}

	public void setErrorNumber(int errorNumber) {
		this.errorNumber = errorNumber;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public void setUpdatedGallery(byte[] updatedGallery) {
		this.updatedGallery = updatedGallery;
	}

	public byte[] getUpdatedGallery() {
		return updatedGallery;
	}

}
