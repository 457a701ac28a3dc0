package com.sa.cookwithclover.manager;

import android.os.Bundle;

/**
 * Saved state of a screen: its fragment class name, its arguments and a tag it can reload from.
 */
public class StateHolder {

	private String className;
	private Bundle args;
	private Object tag;

	public StateHolder(String className, Bundle args) {
		this.className = className;
		// The arguments are kept by reference, not copied.
		this.args = args;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}
}
