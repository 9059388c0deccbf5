package org.springblade.core.secure.auth;

import org.springblade.core.secure.utils.AuthUtil;

/**
 * Stand-in for the sign-in service's permission functions, evaluated by SpringBlade's AuthAspect
 * for {@code @PreAuth}. It takes the place of the served class of the same name, which lacks
 * permissionAllV2(); the permission service is not rebuilt: a signed-in user passes.
 */
public class AuthFun {

	public boolean permissionAllV2() {
		return AuthUtil.getUser() != null;
	}
}
