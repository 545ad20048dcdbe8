package com.evlevio.bestpayclient.network.account.bean.response;

import com.evlevio.bestpayclient.network.bean.response.CommonResponse;

/**
 * 后台验证密保问题接口响应参数
 * @Package: com.evlevio.bestpayclient.network.account.bean.response
 */
public class VerifySecurityQuestionForResetLoginPwdResponse extends CommonResponse {

}
