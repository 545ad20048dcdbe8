package com.evlevio.bestpayclient.network.bean.response;

/**
 * Base of the beans read from a mapi reply's "result" object. It declares no keys: its subclasses
 * use names of their own.
 */
public class CommonResponse {
}
