/*
 * An empty class with no fields or methods.
 */
package com.weldevel.factory.sections.auth;

public class LoginContract {
}
