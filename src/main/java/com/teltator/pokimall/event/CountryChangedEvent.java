package com.teltator.pokimall.event;

/** 空标记 */
public class CountryChangedEvent {
}
