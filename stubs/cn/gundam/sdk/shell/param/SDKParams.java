package cn.gundam.sdk.shell.param;

import java.util.HashMap;

/**
 * Stand-in for the UC game SDK, a billing and sign-in service that no registry serves: the named
 * values of a call.
 */
public class SDKParams extends HashMap<String, Object> {
}
