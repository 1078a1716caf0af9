package bi.bigroup.life.config;

public class BiGroupConfig {

    /**
     * Site base URL
     */
    public static final String BASE_URL = "https://life.example/";

    /**
     * API base URL
     */
    public static final String API_BASE_URL = BASE_URL + "api/";
}
