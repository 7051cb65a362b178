/*
 * Spring configuration that wires a DefaultRealm with a SHA-256 HashedCredentialsMatcher into a
 * DefaultSecurityManager, and also exposes a LoginService read from a properties resource.
 */
package com.test.shiro.config;

import com.test.shiro.constant.DefaultLoginService;
import com.test.shiro.constant.LoginService;

import java.io.IOException;

import org.apache.shiro.authc.credential.HashedCredentialsMatcher;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.mgt.SecurityManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ShiroConfig {

    @Bean
    public LoginService loginService() throws IOException {
        // The constructor reads the classpath file, so a missing or unreadable file makes context
        // startup fail.
        return new DefaultLoginService();
    }

    /**
     * stored hash: SHA-256 hex of the login name followed by the password
     * */
    @Bean
    public DefaultRealm defaultRealm() {
        DefaultRealm realm = new DefaultRealm();
        // The matcher hashes the submitted password and compares it with the stored credentials,
        // which by default it expects hex-encoded.
        realm.setCredentialsMatcher(new HashedCredentialsMatcher("SHA-256"));
        return realm;
    }

    /**
     * Spring passes in the defaultRealm bean, so the manager uses that same realm and its matcher.
     */
    @Bean
    public SecurityManager securityManager(DefaultRealm defaultRealm) {
        return new DefaultSecurityManager(defaultRealm);
    }
}
