/*
 * Holds a list of log entries, each with Content and Time strings.
 */
package com.sytalin.www.user.model;

import java.util.ArrayList;

public class WuLiuModel {

    public ArrayList<LogBean> log;

    public static class LogBean {

        public String Content;
        public String Time;
    }
}
