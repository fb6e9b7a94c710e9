// Stands in for the Alibaba IM contact: the sender of a pushed message.
package com.alibaba.mobileim.contact;

public interface IYWContact {
    String getUserId();
}
