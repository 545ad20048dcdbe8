/*
 * Reply bean that reads only ResponseBase's ERRORCODE and ERRORMSG keys.
 */
package com.evlevio.bestpayclient.network.bean.response;

public class GetResetPassSmsResponse extends ResponseBase {
}
