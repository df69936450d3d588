package com.teltator.pokimall.common.event;

/** The app came back from the background. */
public class AppForegroundEvent {
}
