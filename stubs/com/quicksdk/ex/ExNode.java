/*
 * Stand-in for QuickSDK's error nodes: the call in which a channel's error arose.
 */
package com.quicksdk.ex;

public enum ExNode {
	INIT, LOGIN, LOGOUT, SET_GAME_ROLE_INFO, PAY, EXIT
}
