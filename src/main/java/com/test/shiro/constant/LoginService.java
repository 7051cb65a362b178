/*
 * Declares the user lookup that the realm's authentication step calls.
 */
package com.test.shiro.constant;

import com.test.shiro.entity.UserEntity;

public interface LoginService {

    /**
     * A null result, or one with an empty login name, makes the realm return no authentication
     * info.
     */
    UserEntity getSystemUser(String username, String password);

}
