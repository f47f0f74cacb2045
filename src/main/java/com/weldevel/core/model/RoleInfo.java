/*
 * Single-method interface; each implementation decides how hasRole matches the role string.
 */
package com.weldevel.core.model;

/**
 * Answers whether a user has a role, e.g. "ROLE_FOREMAN"; a comma separated list asks for any of
 * them.
 */
public interface RoleInfo {

    boolean hasRole(String role);
}
