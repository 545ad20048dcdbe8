/*
 * Holds one message's title, time and body as plain strings; Serializable, so instances can be put
 * into Intent extras or a Bundle.
 */
package com.galtaria.eloan.baseh5plugin.model;

import java.io.Serializable;

/**
 * 消息中心的一条消息
 */
public class MessageModel implements Serializable {
	private String messagetitle;
	private String messagetime;
	private String messagecontext;

	public String getMessagetitle() {
		return messagetitle;
	}

	public void setMessagetitle(String messagetitle) {
		this.messagetitle = messagetitle;
	}

	public String getMessagetime() {
		return messagetime;
	}

	public void setMessagetime(String messagetime) {
		this.messagetime = messagetime;
	}

	public String getMessagecontext() {
		return messagecontext;
	}

	public void setMessagecontext(String messagecontext) {
		this.messagecontext = messagecontext;
	}
}
