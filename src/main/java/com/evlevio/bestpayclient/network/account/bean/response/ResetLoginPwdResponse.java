package com.evlevio.bestpayclient.network.account.bean.response;

import com.evlevio.bestpayclient.network.bean.response.CommonResponse;

/**
 * 重置登录密码接口响应参数
 * @Package: com.evlevio.bestpayclient.network.account.bean.response
 */
public class ResetLoginPwdResponse extends CommonResponse {

}
