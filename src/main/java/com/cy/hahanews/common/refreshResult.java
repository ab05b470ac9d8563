/*
 * Holds one process-wide boolean in a static field, initially false.
 */
package com.cy.hahanews.common;

public class refreshResult {
	private static boolean bl = false;
	public static boolean getRefreshResult() {
		return bl;
	}

	public static void setRefreshResult(boolean bl) {
		refreshResult.bl = bl;
	}
}
