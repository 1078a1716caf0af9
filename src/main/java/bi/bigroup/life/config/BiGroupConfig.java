package bi.bigroup.life.config;

public class BiGroupConfig {

    /**
     * Site base URL; the system property "bi.base_url" points it at another server
     */
    public static final String BASE_URL = System.getProperty("bi.base_url", "https://life.example/");

    /**
     * API base URL
     */
    public static final String API_BASE_URL = BASE_URL + "api/";

    /**
     * Chat server (REST and socket); the system property "bi.chat_url" points it at another server
     */
    public static final String CHAT_URL = System.getProperty("bi.chat_url", "http://203.0.113.22:8002");

    /**
     * Server of the chat media gallery's files; the system property "bi.chat_media_url" points it at another server
     */
    public static final String CHAT_MEDIA_URL = System.getProperty("bi.chat_media_url", "http://203.0.113.10:8002");
}
