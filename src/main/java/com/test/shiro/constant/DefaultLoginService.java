/*
 * Loads a properties resource that maps each user name to a comma-separated line: the stored hash,
 * then the permissions. A lookup turns that line into a UserEntity.
 */
package com.test.shiro.constant;

import com.test.shiro.entity.UserEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

/**
 * users from users.properties; the realm's matcher checks the password
 * */
public class DefaultLoginService implements LoginService {

    private final Properties users = new Properties();

    public DefaultLoginService() throws IOException {
        try (InputStream in = getClass().getResourceAsStream("/users.properties")) {
            users.load(in);
        }
    }

    @Override
    public UserEntity getSystemUser(String username, String password) {
        String line = users.getProperty(username);
        // Unknown names yield null.
        if (null == line) {
            return null;
        }
        String[] fields = line.split(",");
        // For a line "abc,user:view,user:list" this gives hash "abc" and permissions {user:view,
        // user:list}; a line with no comma gives an empty permission set.
        return new UserEntity(username, fields[0], new HashSet<>(Arrays.asList(fields).subList(1, fields.length)));
    }
}
