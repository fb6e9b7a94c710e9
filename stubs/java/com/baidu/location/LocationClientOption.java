// Stands in for Baidu's LocationClientOption: the option is accepted; the stand-in's fix always carries the address.
package com.baidu.location;

public class LocationClientOption {
    public void setIsNeedAddress(boolean needAddress) {
    }
}
