// Stands in for the Alibaba IM group (tribe); the stand-in has no groups.
package com.alibaba.mobileim.gingko.model.tribe;

public class YWTribe {
}
