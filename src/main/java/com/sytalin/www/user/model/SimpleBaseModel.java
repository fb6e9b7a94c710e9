/*
 * Holds the error code, status and message of a response with no payload, and copies them into a
 * new raw BaseModel whose result stays unset.
 */
package com.sytalin.www.user.model;

import java.io.Serializable;

/**
 * Envelope without a payload, for BaseModel<Void> responses.
 */
public class SimpleBaseModel implements Serializable {

    public int errorCode;
    public int status;
    public String msg;

    public BaseModel toBaseModel() {
        BaseModel baseModel = new BaseModel();
        baseModel.errorCode = errorCode;
        baseModel.status = status;
        baseModel.msg = msg;
        return baseModel;
    }
}
