package com.evlevio.bestpayclient.network.account.bean.response;

import com.evlevio.bestpayclient.network.bean.response.ResponseBase;

/**
 * 支付密码检查接口的响应参数
 */
public class CheckPaymentPwdResponse extends ResponseBase {

}
