/*
 * Chat event carrying a type, an IM conversation and a draft text. Event has no setters, so its
 * fields can only be filled through Builder. Builder's setters chain, and build copies its current
 * values into a new Event.
 */
package com.solrovik.ballstarproject.jgim;

import cn.jpush.im.android.api.model.Conversation;

/**
 * 聊天事件：类型、会话和草稿，用 Builder 创建后经 EventBus 发出
 */
public class Event {

    private EventType type;
    private Conversation conversation;
    private String draft;

    public EventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getDraft() {
        return draft;
    }

    public static class Builder {
        private EventType type;
        private Conversation conversation;
        private String draft;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        public Builder setDraft(String draft) {
            this.draft = draft;
            return this;
        }

        /**
         * Each call creates a fresh Event, so one Builder can produce several. Parts that were
         * never set stay null.
         */
        public Event build() {
            Event event = new Event();
            event.type = type;
            event.conversation = conversation;
            event.draft = draft;
            return event;
        }
    }
}
