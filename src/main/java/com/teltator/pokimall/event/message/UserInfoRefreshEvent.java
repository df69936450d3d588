package com.teltator.pokimall.event.message;

/** The account data should be loaded again. */
public class UserInfoRefreshEvent {
}
