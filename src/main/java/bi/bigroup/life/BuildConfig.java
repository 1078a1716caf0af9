package bi.bigroup.life;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "bi.bigroup.life";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodDev";
  public static final int VERSION_CODE = 70;
  public static final String VERSION_NAME = "3.7.6-prod-dev";
  public static final boolean IS_DEBUG = false;
  public static final String URL_BASE = "https://life.example/";
  public static final String FLAVOR_dev = "dev";
  public static final String FLAVOR_prod = "prod";
  public static final String FILE_PROVIDER = "bi.bigroup.life.fileprovider";
}
