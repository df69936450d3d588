package com.teltator.pokimall.event.bus;

/** The saved login email or password changed; the login form fills them in again. */
public class CredentialsChangedEvent {
}
