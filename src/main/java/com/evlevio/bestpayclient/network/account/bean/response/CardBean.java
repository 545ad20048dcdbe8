package com.evlevio.bestpayclient.network.account.bean.response;

/**
 * A list element; nothing reads its fields yet.
 */
public class CardBean {
}
