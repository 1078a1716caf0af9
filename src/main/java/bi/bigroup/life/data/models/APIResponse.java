package bi.bigroup.life.data.models;

import bi.bigroup.life.data.network.exceptions.APIException;

/**
 * API response json
 *
 * @param <T> The nested data object type required by each response
 */
@SuppressWarnings("unused")
public class APIResponse<T> {
    public T data;

    /**
     * Extract data object
     *
     * @return nested T object
     * @throws APIException declared for API errors
     */
    public T extractData() throws APIException {
        return data;
    }
}
