/*
 * Plain holder for one app's name, icon url, page url and open flag. It has public fields and no
 * logic, so callers set and read them directly.
 */
package com.tencent.wework.setting.model;

/**
 * An application of the enterprise as the settings screens list it: opened as the web page url.
 */
public class AppItemData {
    public String appName;
    public String iconUrl;
    public String url;
    public boolean isOpen;
}
