/*
 * Contract for sending one typed request to a URL with headers and handing the typed outcome to a
 * callback.
 */
package com.evlevio.bestpayclient.network;

import java.util.Map;

/**
 * 一次网络请求：发送 request 到 url，结果交给 callBack。
 */
public interface IHttpRequest<RequestType, ResponseType> {

	void httpRequest(String url, RequestType request, Map<String, String> header, HttpCallBack<ResponseType> callBack, int responseType);
}
