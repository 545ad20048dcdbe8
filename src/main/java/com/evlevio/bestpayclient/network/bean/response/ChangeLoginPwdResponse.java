/*
 * Adds no members, so it exposes only what CommonResponse declares.
 */
package com.evlevio.bestpayclient.network.bean.response;

public class ChangeLoginPwdResponse extends CommonResponse {

}
