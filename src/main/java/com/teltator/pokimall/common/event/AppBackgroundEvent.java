package com.teltator.pokimall.common.event;

/** The app went to the background. */
public class AppBackgroundEvent {
}
