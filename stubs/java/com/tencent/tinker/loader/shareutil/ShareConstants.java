// Stands in for Tinker's ShareConstants (patch-type flags).
package com.tencent.tinker.loader.shareutil;

public class ShareConstants {
    public static final int TINKER_ENABLE_ALL = 0x7;
}
