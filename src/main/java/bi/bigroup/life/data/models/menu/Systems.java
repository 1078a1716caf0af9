package bi.bigroup.life.data.models.menu;

import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.StringUtils;

/**
 * A corporate system listed in the menu: a link (href) with a name and an icon. type groups the
 * list; the screen knows the values "Работа", "Дэшборды", "Чек-листы" and "Активности".
 */
@SuppressWarnings("unused")
public class Systems {

    public String name;
    public String type;
    public String href;
    public String iconStreamId;

    public String getName() {
        return name;
    }

    /**
     * Never null, so it can be compared with equals directly.
     */
    public String getType() {
        return StringUtils.replaceNull(type);
    }

    /**
     * Never null; "" means there is nothing to open.
     */
    public String getHref() {
        return StringUtils.replaceNull(href);
    }

    /**
     * URL of the icon (not the raw stream id), or "" when there is no icon.
     */
    public String getIconStreamId() {
        return StringUtils.isStringOk(iconStreamId) ? Constants.buildStreamUrl(iconStreamId) : "";
    }
}
