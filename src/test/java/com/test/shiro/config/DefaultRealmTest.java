/*
 * Tests logins against the Spring-configured SecurityManager. A valid user should get only their
 * listed permissions. A wrong password, an unknown or empty name, and a non-password token should
 * each raise a distinct Shiro exception. The results depend on the entries in users.properties.
 */
package com.test.shiro.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.apache.shiro.authc.BearerToken;
import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authc.pam.UnsupportedTokenException;
import org.apache.shiro.mgt.SecurityManager;
import org.apache.shiro.subject.Subject;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class DefaultRealmTest {

    /**
     * JUnit builds a new instance per test method, so each test gets its own context and an
     * unauthenticated Subject.
     */
    private final Subject subject = new Subject.Builder(new AnnotationConfigApplicationContext(ShiroConfig.class).getBean(SecurityManager.class)).buildSubject();

    @Test
    public void loginGrantsUserPermissions() {
        subject.login(new UsernamePasswordToken("guest", "guest123"));
        assertTrue(subject.isPermitted("user:view"));
        // Expects the guest entry to list user:view but not user:edit.
        assertFalse(subject.isPermitted("user:edit"));
    }

    @Test
    public void badLoginsFail() {
        // admin exists, but guest123 does not hash to its stored value, so the matcher rejects it.
        assertThrows(IncorrectCredentialsException.class, () -> subject.login(new UsernamePasswordToken("admin", "guest123")));
        assertThrows(UnknownAccountException.class, () -> subject.login(new UsernamePasswordToken("nobody", "guest123")));
        // An empty name is expected to fail as an unknown account, not to match any entry.
        assertThrows(UnknownAccountException.class, () -> subject.login(new UsernamePasswordToken("", "guest123")));
        // A BearerToken is not a UsernamePasswordToken, so the realm is expected not to support it
        // and the manager rejects it before any lookup.
        assertThrows(UnsupportedTokenException.class, () -> subject.login(new BearerToken("guest")));
    }
}
