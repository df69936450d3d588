package com.teltator.pokimall.common.event;

/** Asks the screen on top to show the app-wide notice dialog. */
public class AlertNoticeEvent {
}
