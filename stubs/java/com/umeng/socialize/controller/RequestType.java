// Stand-in for Umeng share's request type, which is not served.
package com.umeng.socialize.controller;

public enum RequestType {
    SOCIAL
}
