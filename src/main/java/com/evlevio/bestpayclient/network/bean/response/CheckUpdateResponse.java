/*
 * Reply bean for a mapi result object; it declares no keys of its own.
 */
package com.evlevio.bestpayclient.network.bean.response;

public class CheckUpdateResponse extends CommonResponse {
}
