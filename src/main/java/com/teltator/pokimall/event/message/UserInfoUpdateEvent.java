package com.teltator.pokimall.event.message;

/** The account data was updated. */
public class UserInfoUpdateEvent {
}
