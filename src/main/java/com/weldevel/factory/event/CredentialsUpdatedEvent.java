/*
 * Carries a single public text message about a credentials update.
 */
package com.weldevel.factory.event;

public class CredentialsUpdatedEvent {

    public String message;

    public CredentialsUpdatedEvent(String message) {
        this.message = message;
    }
}
