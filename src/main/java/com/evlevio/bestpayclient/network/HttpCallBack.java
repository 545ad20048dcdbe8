package com.evlevio.bestpayclient.network;

/**
 * 请求结果回调。An abstract class, not an interface: the request classes read the response type
 * from the callback's generic superclass, so callers pass a direct subclass such as
 * new HttpCallBack<Foo>() {...}.
 */
public abstract class HttpCallBack<T> {

	public abstract void success(T response);

	public abstract void failed(String code, String msg);
}
