package com.teltator.pokimall.event.message;

/** The app language was changed; open screens recreate themselves. */
public class LanguageChangedEvent {
}
