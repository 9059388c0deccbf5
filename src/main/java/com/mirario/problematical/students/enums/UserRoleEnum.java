/*
 * Lists the three user roles, each pairing a lower-case underscore alias such as "dept_manager"
 * with a display name, both set once in the constructor and exposed through getters.
 */
package com.mirario.problematical.students.enums;

public enum UserRoleEnum
{
    TUTOR("tutor", "辅导员"),
    DEPT_MANAGER("dept_manager", "学院管理员"),
    STUDENT_WORKER("student_worker", "学工处管理员");

    private String roleAlias;
    private String roleName;

    UserRoleEnum(String roleAlias, String roleName)
    {
        this.roleAlias = roleAlias;
        this.roleName = roleName;
    }

    public String getRoleAlias()
    {
        return roleAlias;
    }

    public String getRoleName()
    {
        return roleName;
    }
}
