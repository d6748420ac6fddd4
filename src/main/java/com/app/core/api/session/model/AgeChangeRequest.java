package com.app.core.api.session.model;

/** The cloud's age change request: the face picture (Base64), the effect's model and its parts (the age). */
public class AgeChangeRequest {
    private String picPath;
    private String model;
    private RequestPart[] parts;

    public void setPicPath(String picPath) { this.picPath = picPath; }

    public void setModel(String model) { this.model = model; }

    public void setParts(RequestPart[] parts) { this.parts = parts; }
}
