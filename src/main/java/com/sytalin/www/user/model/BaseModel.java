/*
 * A generic response envelope: status fields plus two payload slots, data and result, both of type
 * T.
 */
package com.sytalin.www.user.model;

import java.io.Serializable;

/**
 * Java serialization of an instance throws NotSerializableException if the object held in data or
 * result is not itself Serializable.
 */
public class BaseModel<T> implements Serializable {
    public int errorCode;
    public int status;
    public String msg;
    public String cartId;
    public T data;
    public T result;

}
