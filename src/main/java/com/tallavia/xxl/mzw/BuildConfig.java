package com.tallavia.xxl.mzw;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
