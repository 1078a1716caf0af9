/*
 * Wraps a version string; getVersion passes it through StringUtils.replaceNull, while setVersion
 * stores values unchanged.
 */
package bi.bigroup.life.data.models;

import bi.bigroup.life.utils.StringUtils;

@SuppressWarnings("unused")
public class AppVersion {
    public String version;

    public String getVersion() {
        return StringUtils.replaceNull(version);
    }

    public void setVersion(String value) {
        version = value;
    }

}
