package talvotia;

/**
 * A page whose content does not come from an entity.
 */
public class StaticPage extends Page {
}
