package unnamed;

/**
 * Hears the enterprise application page's helper.
 */
public interface EnterpriseAppMainListener {
}
