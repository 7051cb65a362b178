/*
 * Holds, in final fields, one user's name, stored credential and permission strings, each read
 * through a getter.
 */
package com.test.shiro.entity;

import java.util.Set;

/**
 * user from LoginService, DefaultRealm's principal; loginPasswd is the stored hash
 * */
public class UserEntity {

    private final String loginName;

    private final String loginPasswd;

    private final Set<String> permission;

    public UserEntity(String loginName, String loginPasswd, Set<String> permission) {
        this.loginName = loginName;
        this.loginPasswd = loginPasswd;
        this.permission = permission;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginPasswd() {
        return loginPasswd;
    }

    /**
     * Returns the set given to the constructor itself, not a copy, so every caller shares it.
     */
    public Set<String> getPermission() {
        return permission;
    }
}
