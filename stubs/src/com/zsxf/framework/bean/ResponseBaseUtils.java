/* Stand-in for the maker's framework (not served): the content server sends answers unwrapped. */
package com.zsxf.framework.bean;

public class ResponseBaseUtils {
    public static String getRealResponse(String response) { return response; }
}
