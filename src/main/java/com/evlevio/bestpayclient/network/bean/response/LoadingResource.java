package com.evlevio.bestpayclient.network.bean.response;

/**
 * A list element; nothing reads its fields yet.
 */
public class LoadingResource {
}
