/*
 * Stand-in for the HuoUnion SDK's login answer: the member id and token of the signed-in user.
 */
package com.huosdk.huounion.sdk.domain.pojo;

public class UserToken {
	public String cp_mem_id;
	public String cp_user_token;
}
