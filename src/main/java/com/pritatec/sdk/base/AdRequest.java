/*
 * The immutable value passed to every channel job. The constructor maps null to "", so getters
 * never return null. A layout name of "" matches no layout resource.
 */
package com.pritatec.sdk.base;

/**
 * One ad request from the host: the network's position id, an optional layout name and an optional
 * url. An unset value reads as "".
 */
public final class AdRequest {
    private final String posId;
    private final String layoutName;
    private final String url;

    public AdRequest(String posId, String layoutName, String url) {
        this.posId = posId == null ? "" : posId;
        this.layoutName = layoutName == null ? "" : layoutName;
        this.url = url == null ? "" : url;
    }

    public String getPosId() {
        return posId;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public String getUrl() {
        return url;
    }
}
