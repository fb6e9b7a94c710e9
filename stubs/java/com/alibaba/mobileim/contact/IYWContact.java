// Stands in for the Alibaba IM contact: the app only names the type (the stand-in's pushes carry none).
package com.alibaba.mobileim.contact;

public interface IYWContact {
}
