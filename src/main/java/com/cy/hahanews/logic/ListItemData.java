/*
 * Holds, with getters only, one settings row: left text, right-hand text, and the callback
 * ListClickItem calls with null when the row is tapped.
 */
package com.cy.hahanews.logic;

import com.cy.hahanews.common.ICallBack;

/**
 * 头部title
 * <p>
 * 右边开关状态
 * <p>
 * 点击要执行的方法
 */

public class ListItemData {
    private String head;
    private String rHead;
    private ICallBack iCallBack;

    public ListItemData(String head, String rHead, ICallBack iCallBack) {
        this.head = head;
        this.rHead = rHead;
        this.iCallBack = iCallBack;
    }

    public String getHead() {
        return head;
    }

    public String getrHead() {
        return rHead;
    }

    public ICallBack getiCallBack() {
        return iCallBack;
    }
}
