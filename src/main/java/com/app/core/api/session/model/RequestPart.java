package com.app.core.api.session.model;

/** A part of the age change request: the age to show. */
public class RequestPart {
    private Long value;

    public void setValue(Long value) { this.value = value; }
}
