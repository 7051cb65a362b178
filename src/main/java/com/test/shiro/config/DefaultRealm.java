package com.test.shiro.config;

import com.test.shiro.constant.LoginService;
import com.test.shiro.entity.UserEntity;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.util.ByteSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

/**
 * Realm that authenticates username/password logins through LoginService and grants the string
 * permissions carried by the user entity.
 */
public class DefaultRealm extends AuthorizingRealm {

    /**
     * injected lazily, resolved when first needed
     * */
    @Autowired
    @Lazy
    private LoginService loginService;

    /**
     * using defaultRealm, return true when supports UsernamePasswordToken
     *
     * @param token
     * @return boolean
     * */
    @Override
    public boolean supports(AuthenticationToken token) {
        // Accepting only this token type keeps the char[] cast of the credentials valid.
        return token instanceof UsernamePasswordToken;
    }

    /**
     * authentication module
     *
     * @param token
     * @return AuthenticationInfo
     * */
    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) {
        // token including username & password
        // if the token is usernamepasswordtoken, it can use token.getUsername, but authenticationtoken can't
        String username = (String)token.getPrincipal();
        String password = new String((char[]) token.getCredentials());
        if (StringUtils.isEmpty(username)) {
            // Returning null rejects the login, and Shiro treats it as an unknown account.
            return null;
        }
        // authenticate through the login service
        UserEntity user = loginService.getSystemUser(username, password);
        if (null == user || StringUtils.isEmpty(user.getLoginName())) {
            System.out.println("run error:" + (user == null ? null : user.getLoginName()));
            return null;
        }
        // The whole UserEntity becomes the principal for doGetAuthorizationInfo. The credentials
        // matcher checks the submitted password against the stored one, using the login name as
        // salt.
        return new SimpleAuthenticationInfo(user, user.getLoginPasswd(), ByteSource.Util.bytes(user.getLoginName()), getName());
    }

    /**
     * permission module
     *
     * @param principals
     * @return AuthorizationInfo
     * */
    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        // This cast holds only because authentication stored a UserEntity as the principal.
        UserEntity user = (UserEntity) principals.getPrimaryPrincipal();
        // get user permission
        Set<String> permission = user.getPermission();
        SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
        // set permission
        info.setStringPermissions(permission);
        return info;
    }
}
