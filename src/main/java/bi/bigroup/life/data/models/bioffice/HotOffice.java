/*
 * An empty class that declares no fields and no methods.
 */
package bi.bigroup.life.data.models.bioffice;

public class HotOffice {
}
