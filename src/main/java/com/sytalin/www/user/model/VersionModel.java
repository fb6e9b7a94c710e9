/*
 * A version record with an app code, a version string, content and a download path.
 */
package com.sytalin.www.user.model;

public class VersionModel {

    public String content;
    public String downloadPath;
    public String appCode;
    public String appVersion;
}
