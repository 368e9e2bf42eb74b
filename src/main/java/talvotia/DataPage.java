package talvotia;

/**
 * A dynamic page that shows one instance of its entity.
 */
public class DataPage extends DynamicPage {
}
