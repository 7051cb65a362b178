/*
 * Builds the Spring context from ShiroConfig and makes a Subject on its SecurityManager. It logs
 * in with the first two arguments, then prints whether each remaining argument is a granted
 * permission. A failed login prints only the exception's simple class name and stops.
 */
package com.test.shiro;

import com.test.shiro.config.ShiroConfig;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.mgt.SecurityManager;
import org.apache.shiro.subject.Subject;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * start: login with args[0] and password args[1], then check each further permission
 * */
public class Application {

    public static void main(String[] args) {
        // Try-with-resources closes the context on every exit, including the early return after a
        // failed login.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ShiroConfig.class)) {
            Subject subject = new Subject.Builder(context.getBean(SecurityManager.class)).buildSubject();
            try {
                // With fewer than two arguments the array access throws before any login happens.
                subject.login(new UsernamePasswordToken(args[0], args[1]));
            } catch (AuthenticationException e) {
                System.out.println("login failed: " + e.getClass().getSimpleName());
                return;
            }
            System.out.println("login succeeded: " + args[0]);
            // Starts at 2 because the first two arguments are the credentials, so "guest guest123
            // user:view" checks only user:view.
            for (int i = 2; i < args.length; i++) {
                System.out.println(args[i] + ": " + subject.isPermitted(args[i]));
            }
        }
    }
}
