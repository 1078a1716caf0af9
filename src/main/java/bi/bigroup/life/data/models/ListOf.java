package bi.bigroup.life.data.models;

import bi.bigroup.life.utils.StringUtils;

import java.util.List;

/**
 * List model with a total item count
 *
 * @param <T> item type
 */
@SuppressWarnings("unused")
public class ListOf<T> {
    public List<T> list;
    public Integer count;

    /**
     * count is boxed and can be null, so it is read through StringUtils.getOkInt. list is exposed
     * raw.
     */
    public Integer getCount() {
        return StringUtils.getOkInt(count);
    }

}
