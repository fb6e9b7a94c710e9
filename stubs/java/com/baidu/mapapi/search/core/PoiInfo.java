// Stands in for Baidu's search PoiInfo: the app only names the type.
package com.baidu.mapapi.search.core;

public class PoiInfo {
}
