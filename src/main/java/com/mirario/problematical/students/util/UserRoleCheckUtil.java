package com.mirario.problematical.students.util;

import com.mirario.problematical.students.enums.UserRoleEnum;

import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.utils.Func;

/**
 * 当前用户角色校验
 */
public enum UserRoleCheckUtil {
    INSTANCE;

    /**
     * The signed-in user's roles (comma-separated role aliases) hold the tutor alias.
     */
    public boolean isUserTutor() {
        return Func.toStrList(AuthUtil.getUserRole()).contains(UserRoleEnum.TUTOR.getRoleAlias());
    }
}
