/*
 * Kinds of chat event; draft is the only constant.
 */
package com.solrovik.ballstarproject.jgim;

/**
 * 聊天事件类型
 */
public enum EventType {
    draft
}
