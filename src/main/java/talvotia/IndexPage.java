package talvotia;

/**
 * A dynamic page that lists the instances of its entity.
 */
public class IndexPage extends DynamicPage {
}
