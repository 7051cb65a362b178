package com.test.shiro.entity;

import java.util.Set;

/**
 * user returned by LoginService and kept as the principal by DefaultRealm
 * */
public class UserEntity {

    private final String loginName;

    /**
     * stored password hash
     * */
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

    public Set<String> getPermission() {
        return permission;
    }
}
