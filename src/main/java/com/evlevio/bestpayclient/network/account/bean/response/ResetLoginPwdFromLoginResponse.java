/*
 * Reply bean that reads only ResponseBase's ERRORCODE and ERRORMSG keys.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.evlevio.bestpayclient.network.bean.response.ResponseBase;

public class ResetLoginPwdFromLoginResponse extends ResponseBase {
}
