/*
 * Callback that receives a single Json result.
 */
package com.cy.hahanews.common;

public interface ICallBack {

	public void result(Json json);
	
}
